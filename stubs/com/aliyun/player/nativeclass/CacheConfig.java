// Stand-in for the Aliyun player SDK class of this name: the cache settings.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
