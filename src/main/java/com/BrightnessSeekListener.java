/*
 * Passes the raw progress to EditFrameActivity.setBrightness for the photo and then updates the
 * percent label, on every change, whether from the user or not.
 */
package com;

import android.widget.SeekBar;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Brightness of the photo. Progress 255 of 510 is unchanged; the text shows the change in percent.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    private EditFrameActivity activity;

    public BrightnessSeekListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditFrameActivity.setBrightness(activity, EditFrameActivity.getImageView(activity), progress);
        // Integer division truncates toward zero: progress 510 shows 100%, 0 shows -100%, and 127
        // gives -12800 / 255, shown as -50%.
        EditFrameActivity.getBrightnessPercentText(activity).setText((progress - 255) * 100 / 255 + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
