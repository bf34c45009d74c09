// Stand-in for the Aliyun player expand-module view of this name: a row of text buttons under the player.
package com.aliyun.player.alivcplayerexpand.view.control;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;

public class ControlView extends LinearLayout {
    public interface OnTrackInfoClickListener {
        void onDefinitionClick(List<TrackInfo> trackInfos);

        void onBitrateClick(List<TrackInfo> trackInfos);

        void onAudioClick(List<TrackInfo> trackInfos);

        void onSubtitleClick(List<TrackInfo> trackInfos);
    }

    public ControlView(Context context) {
        super(context);
    }

    public void addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
    }
}
