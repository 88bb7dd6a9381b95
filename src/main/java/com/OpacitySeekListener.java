/*
 * Applies the bar's progress directly to the frame overlay's image alpha.
 */
package com;

import android.widget.SeekBar;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Alpha of the frame overlay, 0 to 255.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    private EditFrameActivity activity;

    public OpacitySeekListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setImageAlpha affects only the drawn frame image: 0 is transparent, 255 opaque and 128
        // about half.
        EditFrameActivity.getFrameImageView(activity).setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
