/*
 * Hands the tap to StartActivity.openPlayStore and does nothing else, so what happens to the exit
 * dialog is left to that method.
 */
package com;

import android.view.View;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * Exit dialog's Rate: opens the app's store page.
 */
public class DialogRateListener implements View.OnClickListener {

    private StartActivity activity;

    public DialogRateListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStore();
    }
}
