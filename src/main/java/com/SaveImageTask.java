/*
 * Saves the editor canvas as a PNG off the main thread, then opens the share screen. The bitmap is
 * captured in onPreExecute, and doInBackground writes it and returns the file path. onPostExecute
 * records that path on EditFrameActivity's static fields and starts ShareImageActivity.
 */
package com;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;
import com.velvovex.neonlightingtextphoto.ShareImageActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the canvas, as shown, as a new PNG in the app's folder, then opens the share screen.
 */
public class SaveImageTask extends AsyncTask<Void, Void, String> {

    private EditFrameActivity activity;
    private Bitmap bitmap;

    public SaveImageTask(EditFrameActivity activity) {
        this.activity = activity;
    }

    /**
     * Views are drawn on the main thread.
     */
    @Override
    protected void onPreExecute() {
        bitmap = EditFrameActivity.getTrimmedFrameBitmap(activity);
    }

    @Override
    protected String doInBackground(Void... params) {
        // The path is the external storage root plus AppConstants.folderName, with the current
        // millisecond count as the file name.
        String path = Environment.getExternalStorageDirectory() + AppConstants.folderName + "/"
                + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // A failed write is rethrown unchecked from the background thread, so onPostExecute
            // never receives a path for it.
            throw new RuntimeException(e);
        }
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        EditFrameActivity.lastSavedName = path;
        EditFrameActivity.lastSavedPath = "file://" + path;
        activity.startActivity(new Intent(activity, ShareImageActivity.class));
    }
}
