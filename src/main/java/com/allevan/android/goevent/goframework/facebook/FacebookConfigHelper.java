/*
 * Reports which Facebook-based features the boolean resources switch on, and gives each feature's
 * label from the texts. The counts walk every enum constant, so a new constant is counted as soon
 * as it is added. With a null context every feature reads as off and both counts are zero.
 */
package com.allevan.android.goevent.goframework.facebook;

import android.content.Context;

import com.allevan.android.goevent.goframework.manager.GOTextManager;
import com.allevan.charlestonwinefood.R;

/**
 * Which Facebook-based features the app's configuration switches on.
 */
public class FacebookConfigHelper {

    public enum FacebookFeatures {
        /** Sharing favorites with friends (GOUtils.getShareFavoritesKey). */
        FAVORITE_SHARING(R.bool.facebook_favorite_sharing, 106906),
        FRIENDS_FINDER(R.bool.facebook_friends_finder, 106907),
        /** The music recommender reads the user's Facebook likes. */
        MUSIC_RECOMMENDER_LIKES(R.bool.facebook_music_recommender_likes, 106908);

        private final int configId;
        private final int textId;

        FacebookFeatures(int configId, int textId) {
            this.configId = configId;
            this.textId = textId;
        }

        public boolean isActive(Context context) {
            return context != null && context.getResources().getBoolean(configId);
        }

        public String text(Context context) {
            GOTextManager textManager = GOTextManager.from(context);
            // Null when the context is null, since GOTextManager.from returns null then, and also
            // when the texts hold no plain entry for textId.
            return textManager == null ? null : textManager.getString(textId);
        }
    }

    private final Context context;

    public FacebookConfigHelper(Context context) {
        this.context = context;
    }

    public boolean hasAtLeastOneFacebookBasedFeature() {
        return countActiveFeatures() > 0;
    }

    public boolean hasMultipleFacebookBasedFeature() {
        // Two or more features must be on: sharing plus the friends finder gives a count of two
        // and true.
        return countActiveFeatures() > 1;
    }

    public boolean getSharingFeatureIsActive() {
        return FacebookFeatures.FAVORITE_SHARING.isActive(context);
    }

    private int countActiveFeatures() {
        int count = 0;
        for (FacebookFeatures feature : FacebookFeatures.values()) {
            if (feature.isActive(context)) {
                count++;
            }
        }
        return count;
    }
}
