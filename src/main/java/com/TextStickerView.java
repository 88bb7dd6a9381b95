/*
 * Widens the base sticker to the full canvas width and adds a padded TextView on a coloured band.
 * The inherited imageView stays, but nothing here sets an image on it.
 */
package com;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.R;

/**
 * A sticker that shows a line of text on a band across the canvas instead of a picture.
 */
public class TextStickerView extends StickerView {

    public TextView textView;

    public TextStickerView(Context context) {
        super(context);
        // Edits the params set by the StickerView constructor, so WRAP_CONTENT height and centre
        // gravity are kept.
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackgroundResource(R.color.text_band);
        // setPadding takes pixels and setTextSize(float) takes sp.
        textView.setPadding(16, 8, 16, 8);
        textView.setTextSize(24);
        addView(textView);
    }
}
