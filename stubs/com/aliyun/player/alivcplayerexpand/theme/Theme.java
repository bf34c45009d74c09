// Stand-in for the Aliyun player expand-module enum of this name: the player colour theme.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue
}
