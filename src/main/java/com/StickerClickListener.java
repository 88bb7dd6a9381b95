/*
 * Forwards a click on a canvas sticker to EditFrameActivity.selectItem. The clicked view must
 * implement SelectableItem, or the cast throws ClassCastException.
 */
package com;

import android.view.View;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Makes the clicked sticker the selected item.
 */
public class StickerClickListener implements View.OnClickListener {

    private EditFrameActivity activity;

    public StickerClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditFrameActivity.selectItem(activity, (SelectableItem) v);
    }
}
