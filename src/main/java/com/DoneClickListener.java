/*
 * Handles the text dialog's done button. Non-blank text becomes a sticker through createSticker
 * and goes onto the canvas through StickerItemClickListener.addToCanvas. In every case the
 * keyboard is hidden and the dialog is dismissed.
 */
package com;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Puts the typed text on the canvas as a band in the EditText's font, colour and alignment, then
 * hides the keyboard and closes the dialog. Text of only blanks adds nothing.
 */
public class DoneClickListener implements View.OnClickListener {

    protected EditFrameActivity activity;
    private Dialog dialog;

    public DoneClickListener(EditFrameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EditText editText = EditFrameActivity.getEditText(activity);
        // Example: "  " trims to length 0, so no sticker is added, but the keyboard and dialog
        // still close below.
        if (editText.getText().toString().trim().length() > 0) {
            StickerItemClickListener.addToCanvas(activity, createSticker(editText));
        }
        EditFrameActivity.getInputMethodManager(activity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }

    /** The sticker for the typed text: a band styled like editText. */
    protected StickerView createSticker(EditText editText) {
        // Subclasses can return a different StickerView, and onClick calls this only for non-blank
        // text.
        TextStickerView sticker = new TextStickerView(activity);
        // The sticker gets the untrimmed input; trimming only decides whether a sticker is made.
        sticker.textView.setText(editText.getText().toString());
        sticker.textView.setTypeface(editText.getTypeface());
        sticker.textView.setTextColor(editText.getCurrentTextColor());
        sticker.textView.setGravity(editText.getGravity());
        return sticker;
    }
}
