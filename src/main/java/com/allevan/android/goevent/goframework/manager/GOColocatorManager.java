/*
 * Tells whether the boolean resource switches the colocator service on; the manager only holds the
 * context it is made from.
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import com.allevan.charlestonwinefood.R;

/**
 * The colocator service, available when the app's configuration turns it on.
 */
public class GOColocatorManager {

    private final Context context;

    private GOColocatorManager(Context context) {
        this.context = context;
    }

    public static GOColocatorManager from(Context context) {
        return new GOColocatorManager(context);
    }

    public boolean isAvailable() {
        // A null context reads as unavailable.
        return context != null && context.getResources().getBoolean(R.bool.colocator_available);
    }
}
