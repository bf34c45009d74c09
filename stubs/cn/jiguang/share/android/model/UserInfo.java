// Stand-in for the JShare SDK class of this name: the platform account's public profile.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String name;
    private final String imageUrl;

    public UserInfo(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
