// Stand-in for the Aliyun player base-module class of this name: asks the app's server, with the stored login token, for a fresh play auth of the video the player last took.
package com.aliyun.player.aliyunplayerbase.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;

import java.io.IOException;

import app.util.HeaderRegistry;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.Prefs;

public class GetAuthInformation {
    public interface OnGetPlayAuthInfoListener {
        void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean);

        void onGetPlayAuthError(String errorMessage);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static String currentVid;

    public static void setCurrentVid(String vid) {
        currentVid = vid;
    }

    public void getVideoPlayAuthInfo(OnGetPlayAuthInfoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.get(System.getProperty("app.baseUrl", "https://app.service.example/api/front")
                + "/curriculum/playAuth").newBuilder().addQueryParameter("videoId", currentVid).build();
        Request.Builder request = new Request.Builder().url(url);
        String token = Prefs.INSTANCE.getToken();
        if (HeaderRegistry.INSTANCE.getHeaderKey() != null && !token.isEmpty()) {
            request.header(HeaderRegistry.INSTANCE.getHeaderKey(), token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onGetPlayAuthError("网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject json = JSON.parseObject(body);
                    JSONObject data = json.getJSONObject("data");
                    if (json.getIntValue("code") == 200 && data != null) {
                        AliyunPlayAuth.PlayAuthBean bean = new AliyunPlayAuth.PlayAuthBean();
                        bean.setPlayAuth(data.getString("playAuth"));
                        main.post(() -> listener.onGetPlayAuthSuccess(bean));
                    } else {
                        String message = json.getString("message");
                        main.post(() -> listener.onGetPlayAuthError(message != null ? message : "获取播放凭证失败"));
                    }
                } catch (RuntimeException e) {
                    main.post(() -> listener.onGetPlayAuthError("获取播放凭证失败"));
                }
            }
        });
    }
}
