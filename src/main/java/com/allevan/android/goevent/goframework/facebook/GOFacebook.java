package com.allevan.android.goevent.goframework.facebook;

import android.app.Activity;
import android.content.Context;

import com.allevan.stubs.facebook.FacebookSignIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Facebook session: signs the user in and tells the registered listeners.
 */
public class GOFacebook {

    public interface FacebookUserListener {
        void onUserConnected(Context context);

        void onUserDisconnected(Context context);

        void onUserNotConnected(Context context);
    }

    /**
     * Runs once a session is asked for: sessionOpened then permissionsEnsured or
     * permissionsDenied, or sessionClosed when the sign-in fails.
     */
    public interface FacebookSessionTask {
        void sessionOpened(Context context);

        void sessionClosed(Context context);

        void permissionsDenied(Context context);

        void permissionsEnsured(Context context);
    }

    /** What the Facebook-based features read: the profile, the likes and the friends. */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "user_likes", "user_friends");

    /** Each listener with the activity that it was registered from, told in that order. */
    private static final Map<FacebookUserListener, Activity> userListeners = new LinkedHashMap<>();

    public static boolean isConnected() {
        return FacebookSignIn.isSignedIn();
    }

    public static void registerUserListener(Activity activity, FacebookUserListener listener) {
        userListeners.put(listener, activity);
    }

    public static void execute(Activity activity, FacebookSessionTask task) {
        Set<String> granted = FacebookSignIn.signIn(activity, READ_PERMISSIONS);
        if (granted == null) {
            task.sessionClosed(activity);
        } else {
            task.sessionOpened(activity);
            if (granted.containsAll(READ_PERMISSIONS)) {
                task.permissionsEnsured(activity);
            } else {
                task.permissionsDenied(activity);
            }
        }
        for (Map.Entry<FacebookUserListener, Activity> entry : new ArrayList<>(userListeners.entrySet())) {
            if (granted == null) {
                entry.getKey().onUserNotConnected(entry.getValue());
            } else {
                entry.getKey().onUserConnected(entry.getValue());
            }
        }
    }
}
