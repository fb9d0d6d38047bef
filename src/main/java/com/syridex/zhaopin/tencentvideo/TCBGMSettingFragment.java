/*
 * Builds a background-music screen in code: a label for the current choice, two volume rows, and a
 * list of local songs headed by 无音乐. Every change goes straight into the DraftEditer singleton.
 * The song list is copied from TCBGMRecordManager into mMusic, whose indices are what the draft
 * stores as its position, and showChosen reads the draft back to update the label.
 */
package com.syridex.zhaopin.tencentvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景音乐: the local mp3 songs (from TCBGMRecordManager) with 无音乐 first, and two sliders for
 * the volume of the original sound and of the music. Choices go to the DraftEditer draft; the
 * effect screen keeps them on 确定.
 */
public class TCBGMSettingFragment extends BaseEditFragment {

    private final List<TCBGMInfo> mMusic = new ArrayList<>();
    private TextView mTvChosen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoUtil.init(requireContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Final so the volume setters below can capture it; they write to the draft at once, with
        // no confirm step here.
        final DraftEditer draft = DraftEditer.getInstance();

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, 0);

        mTvChosen = new TextView(getContext());
        mTvChosen.setTextColor(Color.WHITE);
        root.addView(mTvChosen);
        root.addView(volumeRow("原声", draft.getVideoVolume(), new VolumeSetter() {
            @Override
            public void set(float volume) {
                draft.setVideoVolume(volume);
            }
        }));
        root.addView(volumeRow("背景音", draft.getBgmVolume(), new VolumeSetter() {
            @Override
            public void set(float volume) {
                draft.setBgmVolume(volume);
            }
        }));

        // Cleared first because onCreateView runs again when the view is rebuilt, which would
        // otherwise repeat every song.
        mMusic.clear();
        mMusic.addAll(TCBGMRecordManager.getInstance(requireContext()).getAllMusic());
        List<String> names = new ArrayList<>();
        // The extra first row shifts song indices by one relative to list rows.
        names.add("无音乐");
        for (TCBGMInfo info : mMusic) {
            names.add(info.getSongName() + "  " + (info.getFormatDuration() == null ? "" : info.getFormatDuration()));
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 becomes -1, meaning no music; row 3 becomes song index 2.
                chooseMusic(position - 1);
            }
        });
        // Height 0 with weight 1 lets the list take the space the label and sliders leave.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showChosen();
        return root;
    }

    private interface VolumeSetter {
        void set(float volume);
    }

    /**
     * Builds one label-plus-slider row; the setter decides which draft volume the slider writes.
     */
    private View volumeRow(String name, float volume, final VolumeSetter setter) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setTextColor(Color.WHITE);
        row.addView(label);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(100);
        // A volume from 0 to 1 maps to slider steps 0 to 100, so 0.5 shows as 50.
        bar.setProgress(Math.round(volume * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags are stored; step 37 is stored as 0.37.
                    setter.set(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /** index into the song list; -1 for no music. */
    private void chooseMusic(int index) {
        DraftEditer draft = DraftEditer.getInstance();
        // Out-of-range indices, including -1, clear the music and its times together, so no old
        // path or length remains.
        if (index < 0 || index >= mMusic.size()) {
            draft.setBgmPath(null);
            draft.setBgmPos(-1);
            draft.setBgmDuration(0);
            draft.setBgmStartTime(0);
            draft.setBgmEndTime(0);
        } else {
            TCBGMInfo info = mMusic.get(index);
            draft.setBgmPath(info.getPath());
            draft.setBgmPos(index);
            draft.setBgmDuration(info.getDuration());
            // A new song is used whole: start at 0 and end at its full length.
            draft.setBgmStartTime(0);
            draft.setBgmEndTime(info.getDuration());
        }
        showChosen();
    }

    private void showChosen() {
        DraftEditer draft = DraftEditer.getInstance();
        int pos = draft.getBgmPos();
        // Falls back to 无 when the stored position is no longer inside the current song list, for
        // example after songs were removed.
        if (draft.getBgmPath() == null || pos < 0 || pos >= mMusic.size()) {
            mTvChosen.setText("背景音乐: 无");
        } else {
            mTvChosen.setText("背景音乐: " + mMusic.get(pos).getSongName());
        }
    }
}
