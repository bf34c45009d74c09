// Stand-in for the Aliyun player base-module class of this name: holds a fresh play auth.
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunPlayAuth {
    public static class PlayAuthBean {
        private String playAuth;

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }
    }
}
