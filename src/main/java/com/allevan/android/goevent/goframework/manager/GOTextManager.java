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

    /** The texts file, read once: it ships with the app and does not change. */
    private static Properties texts;

    private GOTextManager() {
    }

    /**
     * Returns null for a null context.
     */
    public static synchronized GOTextManager from(Context context) {
        if (context == null) {
            return null;
        }
        if (texts == null) {
            Properties loaded = new Properties();
            try (Reader reader = new InputStreamReader(context.getAssets().open(TEXTS_FILE), StandardCharsets.UTF_8)) {
                loaded.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + TEXTS_FILE, e);
            }
            texts = loaded;
        }
        return new GOTextManager();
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
