// Stand-in for the JShare SDK class of this name: sign-in gives an account derived from the platform and this install; share checks its params; no network.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;
    private static final int SHARE_TYPE_IMAGE = 2;

    private static Context context;

    public static void init(Context context) {
        JShareInterface.context = context.getApplicationContext();
    }

    /**
     * Any of the three known platform names counts as valid here once init has run. The SDK
     * instead checks whether that platform's client app is installed.
     */
    public static boolean isClientValid(String name) {
        return context != null && platform(name) != null;
    }

    /**
     * Unlike the SDK, this contacts no platform app or server: the openid is derived from the name
     * and an install id kept in preferences.
     */
    public static void authorize(String name, AuthListener listener) {
        Platform platform = platform(name);
        String openid = openid(name);
        post(() -> listener.onComplete(platform, ACTION_AUTHORIZING, new AccessTokenInfo(openid)));
    }

    public static void getUserInfo(String name, AuthListener listener) {
        Platform platform = platform(name);
        String label = Wechat.Name.equals(name) ? "微信用户" : "QQ用户";
        String nickname = label + openid(name).substring(0, 4);
        post(() -> listener.onComplete(platform, ACTION_USER_INFO, new UserInfo(nickname, null)));
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = platform(name);
        if (params.shareType == SHARE_TYPE_IMAGE && (params.imagePath == null || !new File(params.imagePath).isFile())) {
            post(() -> listener.onError(platform, ACTION_SHARE, 1,
                    new IllegalArgumentException("image not found: " + params.imagePath)));
        } else {
            post(() -> listener.onComplete(platform, ACTION_SHARE, new HashMap<>()));
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static Platform platform(String name) {
        if (QQ.Name.equals(name)) return new QQ();
        if (Wechat.Name.equals(name)) return new Wechat();
        if (WechatMoments.Name.equals(name)) return new WechatMoments();
        return null;
    }

    private static String openid(String name) {
        SharedPreferences prefs = context.getSharedPreferences("jshare", Context.MODE_PRIVATE);
        String install = prefs.getString("install", null);
        if (install == null) {
            install = UUID.randomUUID().toString();
            prefs.edit().putString("install", install).apply();
        }
        byte[] key = (name + "/" + install).getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(key).toString().replace("-", "").toUpperCase();
    }
}
