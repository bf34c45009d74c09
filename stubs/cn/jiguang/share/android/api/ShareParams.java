// Stand-in for the JShare SDK class of this name: what a share sends.
package cn.jiguang.share.android.api;

public class ShareParams {
    int shareType;
    String imagePath;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
