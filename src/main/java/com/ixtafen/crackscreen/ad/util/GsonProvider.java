/*
 * Shares one Gson, built when the class loads, so every caller parses with the same default
 * settings.
 */
package com.ixtafen.crackscreen.ad.util;

import com.google.gson.Gson;

/**
 * The one Gson instance that the app parses its JSON with.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
