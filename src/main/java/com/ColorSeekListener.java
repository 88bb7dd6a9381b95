/*
 * Recolours the frame overlay as the seek bar moves. It also offers hueColor, which
 * ColorFilterSeekListener reuses so that both bars map a position to the same hue.
 */
package com;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.SeekBar;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Colour of the frame overlay, its hue taken from the position.
 */
public class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    private EditFrameActivity activity;

    public ColorSeekListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    /**
     * Full colour whose hue runs from 0 to 360 degrees along the seek bar.
     */
    public static int hueColor(SeekBar seekBar, int progress) {
        // Example: with getMax() 100, progress 25 gives hue 90 and progress 50 gives hue 180, both
        // at full saturation and value.
        return Color.HSVToColor(new float[]{progress * 360f / seekBar.getMax(), 1, 1});
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // SRC_ATOP paints the colour only over the frame's non-transparent pixels, so the frame
        // keeps its shape and takes a flat colour.
        EditFrameActivity.getFrameImageView(activity).setColorFilter(hueColor(seekBar, progress), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
