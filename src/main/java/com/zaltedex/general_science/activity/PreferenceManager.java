package com.zaltedex.general_science.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quiz id markers of the question sync, kept in SharedPreferences: lastquidnow is the highest
 * question id after the last sync that added questions, lastquid the one before it.
 */
public class PreferenceManager {

    private static final String PREF_NAME = "quizmarkers";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getLastquidnow(Context context) {
        return prefs(context).getInt("lastquidnow", 0);
    }

    public static void setLastquid(int lastquid, Context context) {
        prefs(context).edit().putInt("lastquid", lastquid).apply();
    }

    public static void setLastquidnow(int lastquidnow, Context context) {
        prefs(context).edit().putInt("lastquidnow", lastquidnow).apply();
    }
}
