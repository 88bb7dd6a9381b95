/*
 * Finishes EditFrameActivity whichever dialog button it is attached to, since the button index in
 * which is ignored.
 */
package com;

import android.content.DialogInterface;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Leaves the editor without saving.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {

    private EditFrameActivity activity;

    public ExitDialogListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
