/*
 * Static helpers with no shared state: a connectivity check that initAds also uses, media store
 * queries that turn images into file paths, creation of the save folder, and banner setup. The
 * queries close their cursors and return empty or null results, instead of throwing, when the
 * media store yields no cursor or no row.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velvovex.neonlightingtextphoto.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Network, media store and storage helpers shared by the screens.
 */
public class ConnectionUtils {

    /**
     * Connecting counts as online. A null active network means offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, hence the null check.
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * File paths of the device's images, newest first. Empty when the media store gives no cursor.
     */
    public static ArrayList<String> listImages(Activity activity) {
        ArrayList<String> paths = new ArrayList<String>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        return paths;
    }

    /**
     * A file path for a file or content Uri, or null when the content resolver knows none.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A file Uri already carries the path, so only content Uris need the resolver query.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // Only the first row is read; with no row, path stays null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Makes sure the folder that SaveImageTask writes into exists.
     */
    public static void beforeSave(Activity activity) {
        // mkdirs also creates any missing parents, and its false result when the folder already
        // exists is ignored, so repeated calls are fine.
        new File(Environment.getExternalStorageDirectory() + AppConstants.folderName).mkdirs();
    }

    /**
     * Puts a banner into the screen's gBanner container when online, and hides the container
     * otherwise.
     */
    public static void initAds(Activity activity) {
        RelativeLayout adContainer = (RelativeLayout) activity.findViewById(R.id.gBanner);
        // When offline, no AdView is created and the container is hidden; when online, the
        // container stays as laid out until BannerAdListener sets its visibility.
        if (isOnline(activity)) {
            AdView banner = new AdView(activity);
            banner.setAdSize(AdSize.SMART_BANNER);
            // The ad unit id comes from the admob_banner string resource.
            banner.setAdUnitId(activity.getResources().getString(R.string.admob_banner));
            adContainer.addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
            banner.setAdListener(new BannerAdListener(activity));
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
