package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.charlestonwinefood.R;

/**
 * The user's account: the account service that the app's configuration names, and the account's
 * settings.
 */
public class GOAccountManager {

    private final Context context;

    private GOAccountManager(Context context) {
        this.context = context;
    }

    public static GOAccountManager from(Context context) {
        return new GOAccountManager(context);
    }

    /**
     * The type of the account provider, as FacebookAuthenticationProvider.getType() gives it.
     */
    public String getServiceType() {
        return context.getString(R.string.account_service_type);
    }

    /**
     * Turns favorite sharing on or off and stores it; with saveNow the value is written before
     * this returns, else in the background.
     */
    public void enableFavoriteSharing(boolean enabled, boolean saveNow) {
        SecureSharedPreferences.Editor editor = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .edit().putBoolean(GOUtils.getShareFavoritesKey(), enabled);
        if (saveNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
