/*
 * Maps the numeric content-type codes in BaseType to singular and plural names, and hands out the
 * fixed string keys the app uses for its shared preferences. The static initializer fills the two
 * lookup tables once, so every lookup sees the complete tables. getNameForType and
 * getPluralNameForType look up a name from a code, while getTypeForName scans the singular table
 * to go from a name back to a code. The key getters hold no state: each returns a constant string,
 * and most of those strings end in the same event-specific suffix.
 */
package com.allevan.android.goevent.goframework.util;

import android.util.SparseArray;

public class GOUtils {

	/**
	 * Shared Preference name
	 */
    public static final String SHARED_PREFS = "goevent";

    /**
     * Shared Preferences for Notifications
     */
    public static final String NOTIFICATION_PREFS = "notifications";
    
    /**
     * Shared Preferences for the journey
     */
    public static final String JOURNEY = "journey";
    
    /**
     * Shared Preferences for Beacons
     */
    public static final String BEACON_PREFS = "beacons";

    /**
     * The content-type codes are not contiguous: 5 is unused, and the sequence jumps from VENUE =
     * 4 to DATE = 6. Only codes 0 to 4 and 6 to 8 have entries in the name tables below, so
     * UNDEFINED and codes 9 and 10 have no name.
     */
    public interface BaseType {
    	public static final int UNDEFINED = -1;
        
        public static final int EVENT = 0;
        public static final int SHOW = 1;
        public static final int ARTIST = 2;
        public static final int PERFORMANCE = 3;
        public static final int VENUE = 4;
        public static final int DATE = 6;
        public static final int HTML = 7;
        public static final int AD = 8;
        public static final int LIVENATION_AD = 9;
        public static final int OPT_INS = 10; 
        /**
         * Implementers report one of the codes above. Passing it to getNameForType gives the
         * singular name only when that code is mapped.
         */
        public int getBaseType();
    }

    /**
     * These are the singular names stored in typeNames, and they are the only strings that
     * getTypeForName recognizes.
     */
    public interface Name {
        String EVENT = "event";
        String SHOW = "show";
        String ARTIST = "artist";
        String PERFORMANCE = "performance";
        String VENUE = "venue";
        String DATE = "date";
        String HTML = "html";
        String AD = "allevanAd";
    }

    /**
     * The plural forms are stored in pluralTypeNames under the same codes. Nothing looks a code up
     * from them, so "venues" passed to getTypeForName falls back to EVENT.
     */
    public interface PluralName {
        String EVENT = "events";
        String SHOW = "shows";
        String ARTIST = "artists";
        String PERFORMANCE = "performances";
        String VENUE = "venues";
        String DATE = "dates";
        String HTML = "htmls";
        String AD = "ads";
    }    

    /**
     * This table is created at its declaration, which runs before the static block because class
     * initializers execute in textual order. The block then adds its eight entries, one per Name
     * constant.
     */
    private static SparseArray<String> typeNames = new SparseArray<String>();
    /**
     * This table is assigned inside the static block, just before its entries are added. It uses
     * the same keys as typeNames.
     */
    private static SparseArray<String> pluralTypeNames;
    
    static {
        // Initialize the type names.
        typeNames.put(BaseType.EVENT, Name.EVENT);
        typeNames.put(BaseType.SHOW, Name.SHOW);
        typeNames.put(BaseType.ARTIST, Name.ARTIST);
        typeNames.put(BaseType.PERFORMANCE, Name.PERFORMANCE);
        typeNames.put(BaseType.VENUE, Name.VENUE);
        typeNames.put(BaseType.DATE, Name.DATE);
        typeNames.put(BaseType.HTML, Name.HTML);
        typeNames.put(BaseType.AD, Name.AD);
        
        pluralTypeNames = new SparseArray<String>();
        // Initialize the plural names.
        pluralTypeNames.put(BaseType.EVENT, PluralName.EVENT);
        pluralTypeNames.put(BaseType.SHOW, PluralName.SHOW);
        pluralTypeNames.put(BaseType.ARTIST, PluralName.ARTIST);
        pluralTypeNames.put(BaseType.PERFORMANCE, PluralName.PERFORMANCE);
        pluralTypeNames.put(BaseType.VENUE, PluralName.VENUE);
        pluralTypeNames.put(BaseType.DATE, PluralName.DATE);
        pluralTypeNames.put(BaseType.HTML, PluralName.HTML);
        pluralTypeNames.put(BaseType.AD, PluralName.AD);
    }

    /**
     * SparseArray.get returns null for a missing key, so an unmapped code such as UNDEFINED (-1)
     * or 5 yields null rather than an error. Callers must handle that null.
     */
    public static String getNameForType(int type) {
        return typeNames.get(type);
    }
    
    /**
     * This behaves like getNameForType for missing codes: code 4 gives "venues" and code 9 gives
     * null.
     */
    public static String getPluralNameForType(int type) {
    	return pluralTypeNames.get(type);
    }

    /**
     * Reverse lookup by a linear scan. SparseArray keeps its keys in ascending order, so if two
     * codes shared a name the lower code would win.
     */
    public static int getTypeForName(String name) {
        // Each stored value is compared with equals, and no stored value is null, so a null name
        // matches nothing. Tracing "venue": the keys in index order are 0, 1, 2, 3, 4, and index 4
        // holds "venue", so key 4 (VENUE) is returned.
        int max = typeNames.size();

        for (int i = 0; i < max; i++) {
            if (typeNames.valueAt(i).equals(name)) {
                return typeNames.keyAt(i);
            }
        }

        // Any unmatched name, including null and the plural forms, maps to EVENT (0), not
        // UNDEFINED. As a result, callers cannot tell an unknown name from "event" by the returned
        // code alone.
        return BaseType.EVENT;
    }

    /**
     * Each getter returns a fixed key. If a returned string is changed, values already saved under
     * the old string will no longer be found under the new one.
     */
    public static String getApplicationVersionKey() {
        return "application_version_charlestonwinefood-2020";
    }

    public static String getFirstFavoriteAnimationPerformed() {
        return "favorite_reminder_animation_performed_charlestonwinefood-2020";
    }

    public static String getCameraPermissionKey() {
        return "photo_permission_charlestonwinefood-2020";
    }

    public static String getCameraIsSetKey() {
        return "photo_permission_is_set_charlestonwinefood-2020";
    }

    public static String getNotifcationIsSetKey() {
        return "notification_is_set_charlestonwinefood-2020";
    }

    public static String getOptInsKey() {
        return "opt_ins_notifications";
    }

    public static String getNotification() {
        return "notification_charlestonwinefood-2020";
    }

    public static String getShareFavoritesKey() {
        return "share_favorites_charlestonwinefood-2020";
    }

    public static String getLocationPermissionKey() {
        return "location_permission_charlestonwinefood-2020";
    }

    public static String getLocationIsSetKey() {
        return "location_permission_is_set_charlestonwinefood-2020";
    }

    public static String getTermOfUseKey() {
        return "termsofuse_charlestonwinefood-2020";
    }

    public static String getPushTargetKey() {
        return "push_target_charlestonwinefood-2020";
    }

    public static String getFiendsFavoritePrefsKey() {
        return "friends_favorites_prefs_key_charlestonwinefood-2020";
    }

    public static String getFavoriteKey() {
        return "favorites_charlestonwinefood-2020";
    }

    public static String getJourneyShowsRemovedKey() {
        return "journey_shows_removed_charlestonwinefood-2020";
    }

    public static String getJourneyShowsIds() {
        return "journey_shows_charlestonwinefood-2020";
    }

    public static String getJourneyEventsKey() {
        return "journey_events_charlestonwinefood-2020";
    }

    public static String getShowclixKey() {
        return "showclix_charlestonwinefood-2020";
    }

    public static String getShowclixAccountInfoKey() {
        return "showclix_account_info";
    }

    public static String getGcUser() {
        return "gc_user_charlestonwinefood-2020";
    }

    public static String getAlertTimeKey() {
        return "alert_time_before_charlestonwinefood-2020";
    }

    public static String getColocatorDisable() {
        return "colocatorDisable_charlestonwinefood-2020";
    }

    public static String getSpotifyRefreshToken() {
        return "spotifyRefreshToken_charlestonwinefood-2020";
    }

    public static String getSpotifyAccessToken() {
        return "spotifyAccessToken_charlestonwinefood-2020";
    }

    public static String getSpotifyTokenExpiration() {
        return "spotifyTokenExpiration_charlestonwinefood-2020";
    }

    public static String getSpotifyClientAccessToken() {
        return "spotifyClientAccessToken_charlestonwinefood-2020";
    }

    public static String getSpotifyClientTokenExpiration() {
        return "spotifyClientTokenExpiration_charlestonwinefood-2020";
    }

    public static String getDeezerVipLoungeFormCompleted() {
        return "deezerVipLoungeFormCompleted_charlestonwinefood-2020";
    }

    public static String getDeezer() {
        return "deezer_charlestonwinefood-2020";
    }

    public static String getOrderingHistory() {
        return "ordering_history_charlestonwinefood-2020";
    }

    public static String getDeezerPopupShown() {
        return "deezer_popup_shown_charlestonwinefood-2020";
    }

    public static String getConsent() {
        return "consent_charlestonwinefood-2020";
    }

    public static String getFanjourneySubscribeKey() {
        return "fanjourney_subscribe_charlestonwinefood-2020";
    }

    public static String getBatteryLastAlertDate() {
        return "last_alert_date_charlestonwinefood-2020";
    }

    public static String getNewPushMetrics() {
        return "new_push_metrics_charlestonwinefood-2020";
    }

    public static String getNewBasicMetrics() {
        return "new_basic_metrics_charlestonwinefood-2020";
    }

    public static String getBluetoothActivatedKey() {
        return "bluetooth_activated_charlestonwinefood-2020";
    }

    public static String getBluetoothIsSetKey() {
        return "bluetooth_is_set_charlestonwinefood-2020";
    }

    public static String getRatingsKey() {
        return "rating_charlestonwinefood-2020";
    }

    public static String getTeaserKey() {
        return "teaser_displayed_charlestonwinefood-2020";
    }

    public static String getRootStateKey() {
        return "root_state_charlestonwinefood-2020";
    }

    public static String getSound() {
        return "sound_charlestonwinefood-2020";
    }

    /**
     * Do not confuse this with getMessagingRegistrationStateKey. That method returns the bare
     * "state", while this one returns a suffixed string.
     */
    public static String getStartingStateKey() {
        return "state_charlestonwinefood-2020";
    }

    public static String getNotificationVibration() {
        return "notification_vibration_charlestonwinefood-2020";
    }

    public static String getNotificationSound() {
        return "notification_sound_charlestonwinefood-2020";
    }

    public static String getOnboardingIsFinishedKey() {
        return "onboarding_is_finished_charlestonwinefood-2020";
    }

    public static String getNotificationPermissionKey() {
        return "notification_permission_charlestonwinefood-2020";
    }

    public static String getLanguage() {
        return "language_charlestonwinefood-2020";
    }

    public static String getOrderingLandingShown() {
        return "ordering_landing_shown_charlestonwinefood-2020";
    }

    public static String getOrderingCurrentBasket() {
        return "ordering_current_basket_charlestonwinefood-2020";
    }

    public static String getFbPlacesOnMapKey() {
        return "fb_places_first_time_charlestonwinefood-2020";
    }
    
   public static String getMetricsFacebookIdentityTimeKey() {
        return "metrics_facebook_identity_time_charlestonwinefood-2020";
    }

    public static String getMetricsFacebookIdKey() {
        return "metrics_facebook_id_charlestonwinefood-2020";
    }

    public static String getMapSearchResultIdKey() {
        return "map_search_result_id_charlestonwinefood-2020";
    }

    public static String getMapSearchResultTypeKey() {
        return "map_search_result_type_charlestonwinefood-2020";
    }

    public static String getDeviceId() {
        return "device_id_charlestonwinefood-2020";
    }

    public static String getAudioQuizBestScore() {
        return "audio_quiz_best_score_charlestonwinefood-2020";
    }

    public static String getMusicRecommenderHasBeenUsed() {
        return "music_recommender_has_been_used_charlestonwinefood-2020";
    }

    public static String getMapPersonalMarkersKey() {
        return "map_personal_markers_charlestonwinefood-2020";
    }

    public static String getMetricsKey() {
        return "metrics_charlestonwinefood-2020";
    }

    public static String getAdvertisingIdKey() {
        return "advertising_id_charlestonwinefood-2020";
    }

    public static String getLocationNeverAskAgain() {
        return "location_never_ask_again";
    }

    /**
     * This key carries the suffix like most of the others, unlike the five messaging keys that
     * follow it, which are short bare names.
     */
    public static String getMessagingPrefs() {
        return "gcm_charlestonwinefood-2020";
    }

    public static String getMessagingRegistrationIdKey() {
        return "registration_id";
    }

    public static String getMessagingRegisteringBackoffKey() {
        return "registering_backoff";
    }

    public static String getMessagingUnregisteringBackoffKey() {
        return "unregistering_backoff";
    }

    public static String getMessagingRegistrationLangKey() {
        return "registration_lang";
    }

    public static String getMessagingRegistrationStateKey() {
        return "state";
    }
    
    /**
     * getGcUser returns a suffixed key, while this method returns the bare "gc_user_id". Because
     * the two strings differ, they address different stored values.
     */
    public static String getGcUserIdKey() {
        return "gc_user_id";
    }

    public static String getFriendsFinderOnboardingStageKey() {
        return "friends_finder_onboarding_stage_charlestonwinefood-2020";
    }

    public static String getFriendsFinderSharingActivated() {
        return "friends_finder_sharing_activated_charlestonwinefood-2020";
    }

    public static String getJourneyIsRunningKey() {
        return "journey_is_running_charlestonwinefood-2020";
    }

    public static String getJourneyIsEnabledKey() {
        return "journey_is_enabled_charlestonwinefood-2020";
    }

    public static String getFriendsFinderMaxFiendsOnMapKey() {
        return "friends_finder_max_friends_on_map_charlestonwinefood-2020";
    }

    public static String getPrivacyAcceptedKey() {
        return "privacy_accepted_charlestonwinefood-2020";
    }

    public static String getFacebookPrefId() {
        return "facebook_charlestonwinefood-2020";
    }
}
