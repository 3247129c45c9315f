package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

/**
 * The app's colours. The onboarding only asks for the manager.
 */
public class GOColorManager {

    public static GOColorManager from(Context context) {
        return new GOColorManager();
    }
}
