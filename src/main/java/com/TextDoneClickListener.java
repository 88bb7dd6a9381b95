/*
 * Supplies DoneClickListener with the text dialog's sticker factory. createSticker ignores the
 * EditText it is given and builds a picture from the preview view instead.
 */
package com;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's done button: the typed text becomes a picture sticker, drawn from the
 * preview (font, colour, alignment) and cut to its visible pixels.
 */
public class TextDoneClickListener extends DoneClickListener {

    private TextView txtEnteredText;

    public TextDoneClickListener(EditFrameActivity activity, TextView txtEnteredText, Dialog dialog) {
        super(activity, dialog);
        this.txtEnteredText = txtEnteredText;
    }

    @Override
    protected StickerView createSticker(EditText editText) {
        StickerView sticker = new StickerView(activity);
        // The sticker holds a bitmap snapshot, so later edits to the preview never change stickers
        // already on the canvas.
        sticker.imageView.setImageBitmap(EditFrameActivity.trimBitmap(EditFrameActivity.captureView(txtEnteredText)));
        return sticker;
    }
}
