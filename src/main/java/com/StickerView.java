/*
 * Shows a sticker as a FrameLayout wrapping one ImageView, centred on the canvas at its content
 * size. Every touch is passed to its StickerTouchListener for dragging. setActive shows or hides a
 * border background to mark selection.
 */
package com;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvovex.neonlightingtextphoto.R;

/**
 * A picture on the editor canvas that is dragged by its listener. Its selection control is an
 * outline drawn as the background.
 */
public class StickerView extends FrameLayout implements SelectableItem {

    public ImageView imageView;
    public StickerTouchListener listener;

    public StickerView(Context context) {
        super(context);
        // Without own layout params the canvas would stretch the sticker over its whole area.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The four pixels of padding leave room for the border background to show around the
        // image.
        setPadding(4, 4, 4, 4);
        imageView = new ImageView(context);
        addView(imageView);
    }

    /** Hands every touch to listener; super still turns a tap into a click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // listener must be set before the first touch, or this throws NullPointerException.
        // addToCanvas sets it before adding the sticker.
        listener.onTouch(this, event);
        return super.onTouchEvent(event);
    }

    public void setControlsHidden(boolean hidden) {
        // Resource id 0 removes the background entirely, so a hidden control leaves no outline.
        setBackgroundResource(hidden ? 0 : R.drawable.sticker_border);
    }

    @Override
    public void setActive(boolean active) {
        setControlsHidden(!active);
    }
}
