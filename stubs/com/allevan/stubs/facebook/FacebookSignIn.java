/*
 * STAND-IN for the Facebook sign-in (its SDK and its servers), which can't be had here. It signs in
 * at once, granting every read permission asked for, with no network and no UI, and keeps the
 * session for the process. GOFacebook is its only caller.
 */
package com.allevan.stubs.facebook;

import android.app.Activity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FacebookSignIn {

    /** The permissions of the open session; null while no user is signed in. */
    private static Set<String> grantedPermissions;

    private FacebookSignIn() {
    }

    public static boolean isSignedIn() {
        return grantedPermissions != null;
    }

    /**
     * Signs in from that activity and returns the granted permissions, or null when the sign-in
     * fails: it needs a live activity to show on.
     */
    public static Set<String> signIn(Activity activity, Collection<String> readPermissions) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        grantedPermissions = Collections.unmodifiableSet(new HashSet<>(readPermissions));
        return grantedPermissions;
    }
}
