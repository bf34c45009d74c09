// Stand-in for the JShare SDK class of this name: the account a sign-in gives.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private final String openid;

    public AccessTokenInfo(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
