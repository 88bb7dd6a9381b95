/*
 * Fetches the context's default SharedPreferences once, at construction, and exposes them as a
 * public field.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the app's default SharedPreferences.
 */
public class PrefsHolder {

    public SharedPreferences preferences;

    public PrefsHolder(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
