// Stand-in for the Aliyun player SDK enum of this name: the kind of a playback report.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
