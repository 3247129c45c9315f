/*
 * Defines the app's remote URLs as string constants. Production or preproduction hosts are chosen
 * once, when the class initializes, through Build.isServerProductionMode(). Each host root is
 * extended into a shorter base and then into the public paths, so a base must be declared above
 * anything that appends to it. Many paths are templates whose %d and %s slots callers fill with
 * String.format, in the order the placeholders appear.
 */
package com.allevan.android.goevent.goframework.util;

public class GOWebServiceUtils {
    /**
     * This value is evaluated once, when the class loads. Changing the mode afterwards does not
     * change this root or any URL built from it.
     */
    static final private String s3Root = Build.isServerProductionMode() ? "https://event-data.s3.amazonaws.com/" : "https://preprod-event-data.s3.amazonaws.com/";
    static final private String eventBase = s3Root + "samplefestival/2020/";

    /**
     * This is a regular expression, not a format string: \\d+ accepts one or more digits. For
     * example, the format below with 12 produces "schedule_12.sqlite", which this pattern matches.
     */
    static final public String OTA_FILE_SCHEDULE_SQLITE = "schedule_\\d+.sqlite";
    static final public String OTA_FILE_SCHEDULE_SQLIT_FORMAT = "schedule_%d.sqlite";

    static final public String OTA_HOST = eventBase + "YOUR_OTA_APP_ID/latest/";
    static final public String OTA_PATH_FILE_VERSION = OTA_HOST + "version";
    static final public String OTA_PATH_FILE_SCHEDULE_ZIP = OTA_HOST + "schedule.zip";
    /**
     * The template has one %d slot: a version of 3 gives a path ending in "latest/data-v3.zip".
     */
    static final public String OTA_PATH_FILE_DATA_ZIP_FORMAT = OTA_HOST + "data-v%d.zip";

    static final public String TEASER_HOST = eventBase;

    static final public String MAP_HOST = eventBase + "maps/";
    static final public String MAP_PATH_FILE_DATA_ZIP_FORMAT = MAP_HOST + "map-%d.zip";

    static final public String PUSH_BASE_ROOT = Build.isServerProductionMode() ? "https://api2.eventplatform.example/" : "https://preprod-api2.eventplatform.example/";
    static final public String PUSH_API_BASE_PATH = PUSH_BASE_ROOT +  "alerts/android/";
    static final public String PUSH_API_REGISTER_PATH = PUSH_API_BASE_PATH + "register.php";
    static final public String PUSH_API_UNREGISTER_PATH = PUSH_API_BASE_PATH + "unregister.php";

    static final private String api1Root = Build.isServerProductionMode() ? "https://api1.eventplatform.example/" : "https://preprod-api1.eventplatform.example/";

    static final private String photosBase = api1Root + "photos/samplefestival-2020/";
    /**
     * The placeholders are a language code (%d) and then a string. The album template below takes
     * the album string first, then the language code, then a string, so the argument order differs
     * between these templates.
     */
    static final public String PICTURE_PATH_GET_ALBUMS = photosBase + "list/lang-%d/%s/";
    static final public String PICTURE_PATH_GET_ALBUM_PICTURES = photosBase + "album-%s/pictures/list/lang-%d/%s/";
    static final public String PICTURE_PATH_POST_ALBUM_PICTURE = photosBase + "album-%s/pictures/add/%s/";
    /**
     * These length limits are kept beside the picture paths. A title may be four times as long as
     * an author name (200 versus 50).
     */
    static final public int PICTURE_TITLE_MAX_LENGTH = 200;
    static final public int PICTURE_AUTHOR_MAX_LENGTH = 50;

    static final private String videosBase = api1Root + "videos/samplefestival-2020/";
    static final public String VIDEOS_PATH_GET_VIDEOS = videosBase + "list/lang-%d/%s/";

    static final private String newsletterBase = api1Root + "newsletters/samplefestival-2020/";
    static final public String NEWSLETTER_PATH_ADD_EMAIL = newsletterBase + "add/%s/";

    static final public String NEWS_BASE = api1Root + "news/samplefestival-2020/rss/lang-%d/%s/";
    static final public String FORM_URL = api1Root + "forms/%s/form-0/lang-%d/%s/";

    static final private String twitterBase = api1Root + "twitter/samplefestival-2020/list/";
    /**
     * The count of 30 is fixed in the path, not a placeholder, for both the timeline and the
     * search templates.
     */
    static final public String TWITTER_USER_TIMELINE = twitterBase + "userId-%s/limit-30/%s/";
    static final public String TWITTER_SEARCH = twitterBase + "search-%s/limit-30/%s/";

    static final private String api3Root = Build.isServerProductionMode() ? "https://api3.eventplatform.example/" : "https://preprod-api3.eventplatform.example/";
    static final private String accountBase = api3Root + "account/samplefestival-2020";

    static final public String GC_ACCOUNT_LOGIN_BASE = accountBase + "/user/";
    /**
     * The user slot here is %s, whereas the MR templates below use %d.
     */
    static final public String GC_ACCOUNT_FAVORITES_LIST = accountBase + "/user-%s/favorites/list/";
    static final public String GC_ACCOUNT_FAVORITES_UPDATE = accountBase + "/user-%s/favorites/update/";
    static final public String GC_ACCOUNT_FRIENDS_FAVORITES = accountBase + "/user-%s/favorites/friends/";

    static final public String MR_BASE_URL = api3Root + "musicrecommender/samplefestival-2020";
    /**
     * The user slot is %d, so it needs an integer argument. Passing a String makes String.format
     * throw IllegalFormatConversionException.
     */
    static final public String MR_FB_LIKES = MR_BASE_URL + "/user-%d/likes/";
    static final public String MR_USER_RECOMMENDATIONS = MR_BASE_URL + "/user-%d/recommendations/";
    static final public String MR_RECOMMENDATIONS = MR_BASE_URL + "/recommendations/";

    /**
     * The base itself contains a %s, so both paths built from it need the user argument before
     * they can be used.
     */
    static final public String FF_BASE_URL = api3Root + "friendfinder/samplefestival-2020/user/%s/";
    static final public String FF_FRIENDS_LIST = FF_BASE_URL + "friends/";
    static final public String FF_UPDATE_LOCATION = FF_BASE_URL + "location/";

    /**
     * This is the only host here that is not switched by the mode check. It takes two string
     * arguments.
     */
    static final public String USER_STATE_ENDPOINT = "https://user-state.eventplatform.example/%s/states/%s";

    static final private String spotifyBase = api3Root + "spotify/";
    static final public String SPOTIFY_TOKEN_SWAP_FORMAT = spotifyBase + "swap/%s";
    static final public String SPOTIFY_TOKEN_REFRESH_FORMAT = spotifyBase + "refresh/%s";

    static final public String RATING_UPDATE_URL = api3Root + "ratings/samplefestival-2020/";
    static final public String RATING_ADD_URL = RATING_UPDATE_URL + "add/";

    static final public String S3_IMAGES_BASE = Build.isServerProductionMode() ? "https://event-images.s3.amazonaws.com/" : "https://preprod-event-images.s3.amazonaws.com/";
    static final public String S3_IMAGES = S3_IMAGES_BASE + "samplefestival-2020/YOUR_IMAGES_ID/";
    static final public String S3_IMAGE_SCHEDULE = S3_IMAGES + "mobile/%s.jpg";

    /**
     * Outside production this resolves to the same preproduction host as api1Root, so in that mode
     * the alerts and the api1 services share one host.
     */
    static final private String cdnRoot = Build.isServerProductionMode() ? "https://cdn-api1.eventplatform.example/" : "https://preprod-api1.eventplatform.example/";
    static final private String alertsBase = cdnRoot + "alerts/samplefestival-2020/";
    static final public String ALERT_PATH_GET_LIST = alertsBase + "list/lang-%d/%s/";
    static final public String ALERT_PATH_GET_ITEM = alertsBase + "alert-%s/lang-%d/%s/";

}
