/*
 * Dismisses only the dialog given to its constructor; StartActivity itself is left as it is and
 * keeps running.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * Exit dialog's No: closes the dialog and stays.
 */
public class DialogNoListener implements View.OnClickListener {

    private Dialog dialog;

    public DialogNoListener(StartActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
