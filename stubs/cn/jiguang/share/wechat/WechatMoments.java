// Stand-in for the JShare SDK class of this name: the WeChat Moments platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    public WechatMoments() {
        super(Name);
    }
}
