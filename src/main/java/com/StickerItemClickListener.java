/*
 * Handles a tap in the sticker list. It builds a StickerView showing the bitmap at the same index
 * of EditFrameActivity.stickers, then hands it to addToCanvas. addToCanvas is static, so any
 * caller holding an already built sticker can place it the same way.
 */
package com;

import android.view.View;
import android.widget.AdapterView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

import java.util.Random;

/**
 * Puts the tapped sticker of the list on the canvas and selects it.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    private EditFrameActivity activity;

    public StickerItemClickListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView sticker = new StickerView(activity);
        // The list position indexes stickers directly, so the list must show the bitmaps in
        // stickers' order.
        sticker.imageView.setImageBitmap(EditFrameActivity.stickers.get(position));
        addToCanvas(activity, sticker);
    }

    /**
     * Adds sticker to the canvas the way onActivityResult does (a random non-negative id kept in
     * mListStickersId, the touch and click listeners), then selects it with its controls shown.
     */
    public static void addToCanvas(EditFrameActivity activity, StickerView sticker) {
        // The id actually stored is whatever setStickerViewId returns for the random value, not
        // the raw random number.
        sticker.setId(EditFrameActivity.setStickerViewId(activity, new Random().nextInt(Integer.MAX_VALUE)));
        activity.mListStickersId.add(sticker.getId());
        // Set before the sticker is added, because StickerView.onTouchEvent calls listener on
        // every touch.
        sticker.listener = new StickerTouchListener(activity);
        sticker.setOnClickListener(new StickerClickListener(activity));
        EditFrameActivity.getCanvasFrame(activity).addView(sticker);
        EditFrameActivity.setCurFocus(activity, sticker);
        EditFrameActivity.selectItem(activity, sticker);
    }
}
