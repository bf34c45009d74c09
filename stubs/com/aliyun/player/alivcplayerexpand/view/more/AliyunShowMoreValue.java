// Stand-in for the Aliyun player expand-module class of this name: the values the settings panel starts from.
package com.aliyun.player.alivcplayerexpand.view.more;

public class AliyunShowMoreValue {
    private SpeedValue speed = SpeedValue.One;
    private int volume;
    private int scaleMode;
    private boolean loop;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
