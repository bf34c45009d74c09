// Stand-in for the Aliyun player base-module enum of this name: small (portrait) or full screen.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small, Full
}
