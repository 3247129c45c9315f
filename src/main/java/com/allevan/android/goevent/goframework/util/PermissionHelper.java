package com.allevan.android.goevent.goframework.util;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Checks and requests runtime permissions for an activity. The activity hands the system's answer
 * on to {@link #onRequestPermissionsResult}, which tells the listener of that request.
 */
public class PermissionHelper {

    public enum PermissionCode {
        LOCATION(1);

        private final int requestCode;

        PermissionCode(int requestCode) {
            this.requestCode = requestCode;
        }
    }

    public static abstract class RequestPermissionListener {

        private final PermissionCode permissionCode;

        public RequestPermissionListener(PermissionCode permissionCode) {
            this.permissionCode = permissionCode;
        }

        public abstract void moreExplanationsNeeded(String permission, int requestCode);

        public abstract void onRequestPermissionsGranted(int requestCode, String[] allPermissions, int[] grantResults);

        public abstract void onRequestPermissionsRefused(int requestCode, String[] allPermissions, int[] grantResults);

        /**
         * Called just before the system is asked for the permission.
         */
        public void onRequestPermissions() {
        }
    }

    /**
     * For callers that only need to know when the permission is requested.
     */
    public static class SimpleRequestPermissionListener extends RequestPermissionListener {

        public SimpleRequestPermissionListener(PermissionCode permissionCode) {
            super(permissionCode);
        }

        @Override
        public void moreExplanationsNeeded(String permission, int requestCode) {
        }

        @Override
        public void onRequestPermissionsGranted(int requestCode, String[] allPermissions, int[] grantResults) {
        }

        @Override
        public void onRequestPermissionsRefused(int requestCode, String[] allPermissions, int[] grantResults) {
        }
    }

    /** The listener of each request that waits for its answer, by request code. */
    private static final SparseArray<RequestPermissionListener> pendingRequests = new SparseArray<>();

    private final FragmentActivity activity;

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public boolean isPermissionGranted(String permission) {
        return activity != null && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldShowMoreExplanations(String permission) {
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * The same as the four-argument form, with explain and request.
     */
    public void checkPermission(String permission, RequestPermissionListener listener) {
        checkPermission(permission, listener, true, true);
    }

    /**
     * Tells the listener at once when the permission is granted. Else, with explain and a rationale
     * due, asks for more explanations; else, with request, asks the system for the permission.
     */
    public void checkPermission(String permission, RequestPermissionListener listener, Boolean explain, Boolean request) {
        int requestCode = listener.permissionCode.requestCode;
        if (isPermissionGranted(permission)) {
            listener.onRequestPermissionsGranted(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        } else if (explain && shouldShowMoreExplanations(permission)) {
            listener.moreExplanationsNeeded(permission, requestCode);
        } else if (request) {
            listener.onRequestPermissions();
            pendingRequests.put(requestCode, listener);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * The system's answer to a request, handed on by the activity.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RequestPermissionListener listener = pendingRequests.get(requestCode);
        if (listener == null) {
            return;
        }
        pendingRequests.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onRequestPermissionsGranted(requestCode, permissions, grantResults);
        } else {
            listener.onRequestPermissionsRefused(requestCode, permissions, grantResults);
        }
    }
}
