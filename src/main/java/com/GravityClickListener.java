/*
 * Steps the preview's horizontal alignment through three states kept in the activity's textOption,
 * using GRAVITIES and IMAGES as parallel arrays indexed by that option.
 */
package com;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;
import com.velvovex.neonlightingtextphoto.R;

/**
 * Cycles the text alignment left, centre, right (textOption 0, 1, 2) in the dialog's preview and
 * shows the matching image on the gravity button. The given TextView is not part of the dialog.
 */
public class GravityClickListener implements View.OnClickListener {

    /**
     * The index order here must match IMAGES and the 0, 1, 2 meaning of textOption.
     */
    private static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private static final int[] IMAGES = {R.drawable.text_gravity_left, R.drawable.text_gravity_center,
            R.drawable.text_gravity_right};

    private EditFrameActivity activity;
    private ImageView gravityButton;

    public GravityClickListener(EditFrameActivity activity, ImageView gravityButton, TextView textView) {
        this.activity = activity;
        this.gravityButton = gravityButton;
        // A new dialog starts left aligned, so the cycle starts again from left.
        EditFrameActivity.setTextOption(activity, 0);
    }

    @Override
    public void onClick(View v) {
        // Example: option 2 gives (2 + 1) % 3 = 0, back to left, and a tap from 0 goes to 1,
        // centre.
        int option = EditFrameActivity.setTextOption(activity, (EditFrameActivity.getTextOption(activity) + 1) % 3);
        // CENTER_VERTICAL is added on every tap, so only the horizontal part cycles.
        TextChangeWatcher.getPreview(activity).setGravity(GRAVITIES[option] | Gravity.CENTER_VERTICAL);
        gravityButton.setImageResource(IMAGES[option]);
    }
}
