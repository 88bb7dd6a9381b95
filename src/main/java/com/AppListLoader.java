/*
 * Fetches the feed over HttpURLConnection and parses it into a JsonObject. Gson then turns its
 * main and back arrays into AppItem lists. The method does blocking network I/O, so
 * LoadAppListTask calls it on a background thread, and it reports failure only by throwing.
 */
package com;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the more-apps feed, {"main": [apps], "back": [apps]}, into StartActivity's caches.
 */
public class AppListLoader {

    /**
     * Icon paths in the feed are relative to the feed URL. The caches change only after the whole
     * feed has been read.
     */
    public static void load() throws IOException {
        URL feedUrl = new URL(AppConstants.appListUrl);
        HttpURLConnection connection = (HttpURLConnection) feedUrl.openConnection();
        JsonObject feed;
        Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
        try {
            // The finally block closes the reader and disconnects even when parsing throws.
            feed = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
            connection.disconnect();
        }
        Gson gson = new Gson();
        Type type = new AppListTypeToken().getType();
        ArrayList<AppItem> main = gson.fromJson(feed.get("main"), type);
        ArrayList<AppItem> back = gson.fromJson(feed.get("back"), type);
        // all holds the same AppItem objects as main and back, so resolving icons here also
        // updates both lists.
        ArrayList<AppItem> all = new ArrayList<AppItem>(main);
        all.addAll(back);
        for (AppItem item : all) {
            // Example: a relative icon "icons/a.png" resolves against the feed URL's folder,
            // beside apps.json, while an absolute icon URL stays as it is.
            item.icon = new URL(feedUrl, item.icon).toString();
        }
        StartActivity.mainAppCache = main;
        StartActivity.backAppCache = back;
        StartActivity.allAppCache = all;
    }
}
