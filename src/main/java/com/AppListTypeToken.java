package com;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of a stored app list, for Gson.
 */
public class AppListTypeToken extends TypeToken<ArrayList<AppItem>> {
}
