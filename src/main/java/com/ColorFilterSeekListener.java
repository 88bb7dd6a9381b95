/*
 * Tints the photo as the bar moves by setting a new LightingColorFilter on the editor's ImageView
 * at every change.
 */
package com;

import android.graphics.LightingColorFilter;
import android.widget.SeekBar;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Colour filter on the photo, its hue taken from the position as in ColorSeekListener.
 */
public class ColorFilterSeekListener implements SeekBar.OnSeekBarChangeListener {

    private EditFrameActivity activity;

    public ColorFilterSeekListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // LightingColorFilter multiplies each channel by the hue colour's channel and adds 0, so
        // hue 0 (pure red) keeps the red channel and zeroes green and blue.
        EditFrameActivity.getImageView(activity).setColorFilter(
                new LightingColorFilter(ColorSeekListener.hueColor(seekBar, progress), 0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
