// Stand-in for the Aliyun player expand-module view of this name: one radio button per track (video tracks add "auto"), built in code.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;

public class TrackInfoView extends RadioGroup {
    public interface OnDefinitionChangedListener {
        void onDefinitionChanged(TrackInfo trackInfo);
    }

    public interface OnBitrateChangedListener {
        void onBitrateChanged(TrackInfo trackInfo, int checkedId);
    }

    public interface OnAudioChangedListener {
        void onAudioChanged(TrackInfo trackInfo);
    }

    private final SparseArray<TrackInfo> tracks = new SparseArray<>();

    public TrackInfoView(Context context) {
        super(context);
    }

    public void setTrackInfoLists(List<TrackInfo> trackInfos) {
        removeAllViews();
        tracks.clear();
        if (!trackInfos.isEmpty() && trackInfos.get(0).getType() == TrackInfo.Type.TYPE_VIDEO) {
            addButton(ShowMoreView.idOf(getContext(), "auto_bitrate"), "自动");
        }
        for (TrackInfo track : trackInfos) {
            int id = generateViewId();
            tracks.put(id, track);
            addButton(id, track.getDescription());
        }
    }

    private void addButton(int id, String text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        addView(button);
    }

    public void setCurrentTrackInfo(TrackInfo current) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.valueAt(i) == current) check(tracks.keyAt(i));
        }
    }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListener listener) {
        setOnCheckedChangeListener((group, id) -> listener.onDefinitionChanged(tracks.get(id)));
    }

    public void setOnBitrateChangedListener(OnBitrateChangedListener listener) {
        setOnCheckedChangeListener((group, id) -> listener.onBitrateChanged(tracks.get(id), id));
    }

    public void setOnAudioChangedListener(OnAudioChangedListener listener) {
        setOnCheckedChangeListener((group, id) -> listener.onAudioChanged(tracks.get(id)));
    }
}
