/*
 * Only sets StartActivity.exitPending to false when run, so running it when no wait is pending
 * changes nothing.
 */
package com;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * Ends the wait for a second back press.
 */
public class ExitResetTask implements Runnable {

    private StartActivity activity;

    public ExitResetTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
