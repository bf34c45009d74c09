// Stand-in for the Aliyun player expand-module view of this name: renders no video; it shows the source and state as text, plays a clock for DURATION_MS and keeps the settings; a play auth older than AUTH_VALID_MS is reported expired when playback resumes.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AliyunVodPlayerView extends FrameLayout {
    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean landscape, AliyunScreenMode mode);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }

    public interface OnInfoListener {
        void onInfo(InfoBean bean);
    }

    public static final long DURATION_MS = 60_000;
    public static final long AUTH_VALID_MS = 100_000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final TextView stateView;
    private final List<TrackInfo> tracks = new ArrayList<>();
    private final Map<TrackInfo.Type, TrackInfo> selectedTracks = new EnumMap<>(TrackInfo.Type.class);

    private VidAuth source;
    private long authTime;
    private long position;
    private boolean playing;
    private boolean completed;
    private boolean autoPlay;
    private boolean autoBitrate;
    private SpeedValue speed = SpeedValue.One;
    private float volume = 1f;
    private int screenBrightness;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private OnCompletionListener completionListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnShowMoreClickListener showMoreClickListener;
    private ControlView.OnTrackInfoClickListener trackInfoClickListener;
    private OnInfoListener infoListener;
    private OnTimeExpiredErrorListener timeExpiredListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ControlView controlView = new ControlView(context);
        controlView.addButton("更多", v -> {
            if (showMoreClickListener != null) showMoreClickListener.showMore();
        });
        controlView.addButton("清晰度", v -> {
            if (trackInfoClickListener != null) trackInfoClickListener.onDefinitionClick(tracksOf(TrackInfo.Type.TYPE_VOD));
        });
        controlView.addButton("码率", v -> {
            if (trackInfoClickListener != null) trackInfoClickListener.onBitrateClick(tracksOf(TrackInfo.Type.TYPE_VIDEO));
        });
        controlView.addButton("音轨", v -> {
            if (trackInfoClickListener != null) trackInfoClickListener.onAudioClick(tracksOf(TrackInfo.Type.TYPE_AUDIO));
        });
        addView(controlView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
    }

    public void setAuthInfo(VidAuth auth) {
        source = auth;
        authTime = SystemClock.uptimeMillis();
        GetAuthInformation.setCurrentVid(auth.getVid());
        tracks.clear();
        tracks.add(new TrackInfo(TrackInfo.Type.TYPE_VOD, "原画"));
        tracks.add(new TrackInfo(TrackInfo.Type.TYPE_VIDEO, "原画"));
        tracks.add(new TrackInfo(TrackInfo.Type.TYPE_AUDIO, "默认音轨"));
        selectedTracks.clear();
        position = 0;
        completed = false;
        setPlaying(autoPlay);
    }

    public void seekTo(int positionMs) {
        position = Math.max(0, Math.min(DURATION_MS, positionMs));
        showState();
    }

    public void reTry() {
        if (source == null) return;
        completed = false;
        setPlaying(autoPlay);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void onResume() {
        if (source == null || completed) return;
        if (SystemClock.uptimeMillis() - authTime > AUTH_VALID_MS && timeExpiredListener != null) {
            stateView.setText("播放凭证已过期");
            timeExpiredListener.onTimeExpiredError();
        } else {
            setPlaying(true);
        }
    }

    public void onStop() {
        setPlaying(false);
    }

    public void onDestroy() {
        setPlaying(false);
        source = null;
    }

    private void setPlaying(boolean play) {
        playing = play;
        handler.removeCallbacks(tick);
        if (play) handler.postDelayed(tick, TICK_MS);
        showState();
    }

    private void tick() {
        if (!playing) return;
        position = Math.min(DURATION_MS, position + Math.round(TICK_MS * speed.value));
        if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        if (position < DURATION_MS) {
            handler.postDelayed(tick, TICK_MS);
            showState();
            return;
        }
        playing = false;
        completed = true;
        showState();
        if (completionListener != null) completionListener.onCompletion();
    }

    private void showState() {
        if (source == null) {
            stateView.setText("暂无视频");
            return;
        }
        String state = completed ? "播放完成" : playing ? "播放中" : "已暂停";
        stateView.setText(String.format(Locale.ROOT, "视频 %s\n%s %s / %s  %sX", source.getVid(), state,
                clock(position), clock(DURATION_MS), speed.value));
    }

    private static String clock(long ms) {
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60_000, ms / 1000 % 60);
    }

    private List<TrackInfo> tracksOf(TrackInfo.Type type) {
        List<TrackInfo> list = new ArrayList<>();
        for (TrackInfo track : tracks) if (track.getType() == type) list.add(track);
        return list;
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        TrackInfo selected = selectedTracks.get(type);
        if (selected != null || (type == TrackInfo.Type.TYPE_VIDEO && autoBitrate)) return selected;
        List<TrackInfo> list = tracksOf(type);
        return list.isEmpty() ? null : list.get(0);
    }

    public void selectTrack(TrackInfo track) {
        if (track == null) return;
        selectedTracks.put(track.getType(), track);
        if (track.getType() == TrackInfo.Type.TYPE_VIDEO) autoBitrate = false;
    }

    public void selectAutoBitrateTrack() {
        autoBitrate = true;
        selectedTracks.remove(TrackInfo.Type.TYPE_VIDEO);
    }

    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
        showState();
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public float getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(float volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    /**
     * This stub fixes the scale mode at 0 and isLoop at false. The player view reports the scale
     * mode and loop setting of its player.
     */
    public int getScaleMode() {
        return 0;
    }

    public boolean isLoop() {
        return false;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        AliyunScreenMode mode = landscape ? AliyunScreenMode.Full : AliyunScreenMode.Small;
        if (mode == screenMode) return;
        screenMode = mode;
        if (orientationChangeListener != null) orientationChangeListener.orientationChange(landscape, mode);
    }

    /**
     * This setter and the four below ignore their argument, so theme, cache config, hardware
     * decoding, danmaku and native log have no effect here. The player view applies them.
     */
    public void setTheme(Theme theme) {
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void hideDanmakuView() {
    }

    public void disableNativeLog() {
    }

    /**
     * No network watch runs here and the next setter drops its listener, so onReNetConnected and
     * onNetUnConnected never fire. The player view reports connectivity changes to that listener.
     */
    public void startNetWatch() {
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        showMoreClickListener = listener;
    }

    /**
     * This stub drops the brightness, tip-click and tips-view back listeners, so they never fire,
     * whereas the player view calls them on those events.
     */
    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
    }

    public void setOnTrackInfoClickListener(ControlView.OnTrackInfoClickListener listener) {
        trackInfoClickListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        timeExpiredListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
