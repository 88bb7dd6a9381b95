/*
 * Mirrors the text dialog's input into its preview. On each change, afterTextChanged asks
 * getPreview for the preview and sets the whole current text on it. The two other TextWatcher
 * callbacks do nothing.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;
import com.velvovex.neonlightingtextphoto.R;

/**
 * Copies what is typed in the text dialog into its preview. Register it only on the text
 * dialog's EditText: in the snap dialog the preview is that EditText itself.
 */
public class TextChangeWatcher implements TextWatcher {

    private EditFrameActivity activity;

    public TextChangeWatcher(EditFrameActivity activity) {
        this.activity = activity;
    }

    /**
     * The open dialog's preview: txtEnteredText in the text dialog; the snap dialog has none, so
     * there it is the EditText itself.
     */
    public static TextView getPreview(EditFrameActivity activity) {
        // The search starts from the EditText's root view, so it finds txtEnteredText only inside
        // the window that holds that EditText.
        TextView editText = EditFrameActivity.getEditText(activity);
        TextView preview = (TextView) editText.getRootView().findViewById(R.id.txtEnteredText);
        // Falling back to the EditText means that, in the snap dialog, setting the text from
        // afterTextChanged would notify this watcher again.
        return preview != null ? preview : editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString drops the Editable's spans, so the preview receives plain characters only.
        getPreview(activity).setText(s.toString());
    }
}
