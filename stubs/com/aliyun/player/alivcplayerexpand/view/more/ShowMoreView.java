// Stand-in for the Aliyun player expand-module view of this name: speed choice, brightness and volume bars, built in code.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class ShowMoreView extends LinearLayout {
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    private static final String[] SPEED_IDS = {"rb_speed_normal", "rb_speed_onequartern", "rb_speed_onehalf", "rb_speed_twice"};
    private static final String[] SPEED_LABELS = {"正常", "1.25X", "1.5X", "2X"};

    private final RadioGroup speedGroup;
    private final SeekBar lightBar;
    private final SeekBar voiceBar;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEED_IDS.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(idOf(context, SPEED_IDS[i]));
            button.setText(SPEED_LABELS[i]);
            speedGroup.addView(button);
            if (SpeedValue.values()[i] == value.getSpeed()) speedGroup.check(button.getId());
        }
        lightBar = new SeekBar(context);
        voiceBar = new SeekBar(context);
        lightBar.setMax(100);
        voiceBar.setMax(100);
        addView(label(context, "倍速"));
        addView(speedGroup);
        addView(label(context, "亮度"));
        addView(lightBar);
        addView(label(context, "音量"));
        addView(voiceBar);
    }

    static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        speedGroup.setOnCheckedChangeListener(listener);
    }

    public void setBrightness(int brightness) {
        lightBar.setProgress(brightness);
    }

    public void setVoiceVolume(float volume) {
        voiceBar.setProgress(Math.round(volume * 100));
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        lightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voiceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }
}
