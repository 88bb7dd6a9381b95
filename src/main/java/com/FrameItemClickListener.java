/*
 * Shows the bitmap at the tapped position of EditFrameActivity.frames on the frame overlay.
 */
package com;

import android.view.View;
import android.widget.AdapterView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Puts the tapped frame on the frame overlay.
 */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {

    private EditFrameActivity activity;

    public FrameItemClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid order must match frames, and the overlay's colour filter and alpha are ImageView
        // settings, so they carry over to the new frame.
        EditFrameActivity.getFrameImageView(activity).setImageBitmap(EditFrameActivity.frames.get(position));
    }
}
