package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app's texts by numeric id, read from assets/texts.properties, whose keys are
 * "type.id". Plain texts are of type 0.
 */
public class GOTextManager {

    private static final String TEXTS_FILE = "texts.properties";
    private static final int TYPE_TEXT = 0;

    private final Properties texts = new Properties();

    private GOTextManager(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(TEXTS_FILE), StandardCharsets.UTF_8)) {
            texts.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + TEXTS_FILE, e);
        }
    }

    /**
     * Returns null for a null context.
     */
    public static GOTextManager from(Context context) {
        return context == null ? null : new GOTextManager(context);
    }

    /**
     * The plain text with that id, or null when there is none.
     */
    public String getString(int id) {
        return getString(id, TYPE_TEXT, null);
    }

    /**
     * The text of that type with that id, or null when there is none.
     */
    public String getString(int id, int type, Context context) {
        return texts.getProperty(type + "." + id);
    }
}
