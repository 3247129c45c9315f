package com.allevan.android.goevent.goframework.util;

/**
 * The app's build settings.
 */
public class Build {

    /**
     * This app talks to the production servers; false switches GOWebServiceUtils to preprod.
     */
    private static final boolean SERVER_PRODUCTION_MODE = true;

    public static boolean isServerProductionMode() {
        return SERVER_PRODUCTION_MODE;
    }
}
