// Stand-in for the Aliyun player SDK class of this name: a video id with its play auth.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String region;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
