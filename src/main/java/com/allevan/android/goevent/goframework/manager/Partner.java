package com.allevan.android.goevent.goframework.manager;

/**
 * The partner this app is built for, from the app's build settings.
 */
public class Partner {

    /**
     * This app is not an Lne build.
     */
    private static final boolean LNE = false;

    public static boolean isLne() {
        return LNE;
    }
}
