/*
 * Calls finish on the StartActivity it holds when tapped; this listener does no other cleanup or
 * confirmation.
 */
package com;

import android.view.View;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * Exit dialog's Yes: leaves the app.
 */
public class DialogYesListener implements View.OnClickListener {

    private StartActivity activity;

    public DialogYesListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
