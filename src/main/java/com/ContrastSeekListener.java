/*
 * Rebuilds the activity's shared contrast matrix from the bar, applies it to the photo and updates
 * the percent label.
 */
package com;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Contrast of the photo. Progress 100 of 200 is unchanged; the text shows the change in percent.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {

    private EditFrameActivity activity;

    public ContrastSeekListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int percent = progress - 100;
        // Example: progress 150 gives percent 50 and factor 0.5f, and progress 0 gives -100 and
        // -1f.
        EditFrameActivity.setContrastMatrix(activity.cm, percent / 100f);
        // The ImageView holds a single colour filter, so this replaces any filter
        // ColorFilterSeekListener set, and the reverse.
        EditFrameActivity.getImageView(activity).setColorFilter(new ColorMatrixColorFilter(activity.cm));
        EditFrameActivity.getContrastPercentText(activity).setText(percent + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
