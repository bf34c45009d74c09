// Stand-in for the Aliyun player expand-module enum of this name: the playback speeds.
package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    One(1f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2f);

    public final float value;

    SpeedValue(float value) {
        this.value = value;
    }
}
