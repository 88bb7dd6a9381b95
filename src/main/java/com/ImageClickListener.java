/*
 * Calls the activity's onClick with getCanvasFrame's view instead of the photo, so whatever
 * onClick does for that view runs.
 */
package com;

import android.view.View;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * A tap on the photo does what a tap on the empty canvas does.
 */
public class ImageClickListener implements View.OnClickListener {

    private EditFrameActivity activity;

    public ImageClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(EditFrameActivity.getCanvasFrame(activity));
    }
}
