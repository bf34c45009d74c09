// Stand-in for the JShare SDK class of this name: the account and token a sign-in gives.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private final String openid;
    private final String token;

    public AccessTokenInfo(String openid, String token) {
        this.openid = openid;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
