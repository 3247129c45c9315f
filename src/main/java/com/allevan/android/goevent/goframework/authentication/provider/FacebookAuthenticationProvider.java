package com.allevan.android.goevent.goframework.authentication.provider;

/**
 * The Facebook account provider.
 */
public class FacebookAuthenticationProvider {

    private static final String TYPE = "facebook";

    /**
     * The account service type that names this provider in the app's configuration.
     */
    public static String getType() {
        return TYPE;
    }
}
