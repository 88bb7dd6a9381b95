/*
 * Runs AppListLoader.load in doInBackground. Then, on the main thread in onPostExecute, it
 * persists the new lists with saveAppList, points the activity at them and refreshes every page
 * fragment.
 */
package com;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;
import com.velvovex.neonlightingtextphoto.Splash.StartPageFragment;

import java.io.IOException;

/**
 * Loads the feed off the main thread, then stores the lists and shows them on the pages. A failed
 * download changes nothing.
 */
public class LoadAppListTask extends AsyncTask<Void, Void, Boolean> {

    private StartActivity activity;

    public LoadAppListTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            AppListLoader.load();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            StartActivity.saveAppList(activity, StartActivity.mainListKey, StartActivity.mainAppCache);
            StartActivity.saveAppList(activity, StartActivity.backListKey, StartActivity.backAppCache);
            // The activity's lists are replaced before the refresh because AppGridAdapter reads
            // them on every call.
            activity.mainAppList = StartActivity.mainAppCache;
            activity.backAppList = StartActivity.backAppCache;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                ((StartPageFragment) fragment).refresh();
            }
        }
    }
}
