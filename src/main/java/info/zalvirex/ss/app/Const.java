/*
 * Collects the app's shared fixed values in one place: request codes for activity results and
 * permissions, keys for stored values and intent extras, notification type names, feature and
 * rating numbers, timing and geofence settings, server error message texts, and several sample
 * strings and numbers. Each field is a static final primitive or String built from a constant
 * expression, so javac copies its value into every class that reads it; changing a value here only
 * takes effect in classes that are recompiled.
 */
package info.zalvirex.ss.app;

/**
 * Some constants
 */
public class Const {
  /**
   * A compile-time true, so code branching on it is compiled with only the true branch live.
   */
  public static final boolean USE_NEW_AUTH = true;

  /**
   * The activity request codes run from 9000 to 9998 and are all distinct from each other, so a
   * result handler can tell them apart by code alone. They also fit in the lower 16 bits that
   * androidx FragmentActivity accepts for request codes.
   */
  public static final int REQUEST_CODE_SIGN_IN = 9000;
  public static final int REQUEST_IMAGE_FROM_GALLERY = 9001;
  public static final int REQUEST_IMAGE_FROM_CAMERA = 9002;
  public static final int REQUEST_OPEN_EVENT_PLAYER = 9989;

  public static final int REQUEST_NOTIFICATION = 9991;
  public static final int REQUEST_NEEDED_PERMISSIONS = 9990;
  public static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 9992;
  public static final int REQUEST_APP_SETTINGS = 9993;
  public static final int REQUEST_USER_SETTINGS = 9994;
  public static final int REQUEST_INVITE_USER = 9995;
  public static final int REQUEST_MANAGE_USERS = 9996;
  public static final int REQUEST_PROFILE_USER = 9997;
  public static final int REQUEST_SET_LOCATION = 9998;

  /**
   * The permission request codes 10 to 13 do not overlap the activity request codes above, so one
   * handler can tell a permission result from an activity result by its code.
   */
  public static final int PICK_WIFI_REQUEST_CODE = 10001;
  public static final int REQUEST_BACKGROUND_LOCATION_PERMISSION = 10;
  public static final int REQUEST_LOCATION_PERMISSION = 11;
  public static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 12;
  public static final int REQUEST_CAMERA_PERMISSION = 13;

  /**
   * These keys are matched by exact text, so changing one makes a reader look up a different entry
   * from the one a writer used.
   */
  public static final String DEVICE_ID = "device_id";
  public static final String EVENT_ID = "event_id";
  public static final String DEVICE_MODEL = "device_model";
  public static final String USER_ID_KEY = "user_id_key";
  public static final String IS_ADMIN_KEY = "is_admin_key";
  public static final String FASTEST_INTERVAL_KEY = "FASTEST_INTERVAL_KEY";
  public static final String UPDATE_INTERVAL_KEY = "UPDATE_INTERVAL_KEY";
  public static final String FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY";
  public static final String FIRST_LAUNCH_PERMISSION_SCREEN_KEY = "FIRST_LAUNCH_PERMISSION_SCREEN_KEY";
  public static final String LAST_IGNORED_VERSION_APP_FOR_UPDATE = "LAST_IGNORED_VERSION_APP_FOR_UPDATE";
  public static final String EXTRA_URI_KEY = "extra_uri";
  public static final String KEY_TYPE_LAYOUT_EVENTS = "KEY_TYPE_LAYOUT_EVENTS";
  public static final String COUNT_REQUEST_PERMISSIONS = "COUNT_REQUEST_PERMISSIONS";
  public static final String NEED_SHOW_REQUEST_PERMISSION = "NEED_SHOW_REQUEST_PERMISSION";
  public static final String NEED_SHOW_MESSAGE_WHAT_NEW = "NEED_SHOW_MESSAGE_WHAT_NEW";
  public static final String NEED_SHOW_SCORE_DIALOG = "NEED_SHOW_SCORE_DIALOG";

  public static final String PERMISSION_LOCATION_KEY = "permission_location";
  public static final String PERMISSION_DOZE_MODE_KEY = "permission_doze_mode";
  public static final String PERMISSION_NOTIFICATION_KEY = "permission_notification";

  /**
   * The key name "CURRENT_MODE" is shorter than the field name; the value it is paired with is one
   * of the two strings MANUAL or AUTOMATIC below.
   */
  public static final String CURRENT_LOCATION_HOME_STATUS = "CURRENT_LOCATION_HOME_STATUS";
  public static final String CURRENT_MODE_CHANGED_LOCATION_HOME_STATUS =  "CURRENT_MODE";

  public static final String MANUAL_MODE_CHANGED_LOCATION_HOME_STATUS =  "MANUAL";
  public static final String AUTO_MODE_CHANGED_LOCATION_HOME_STATUS =  "AUTOMATIC";

  /**
   * Notification type names, compared by exact lower-case text.
   */
  public static final String EVENT_NOTIFICATION_TYPE = "event";
  public static final String DEVICE_NOTIFICATION_TYPE = "device";
  public static final String WAKE_UP_NOTIFICATION_TYPE = "wakeup";

  public static final int DEFAULT_CAMERA_ID = 1;
  public static final String KEY_PUSH_TYPE = "pushType";

  /**
   * Two screens numbered 0 and 1.
   */
  public static final int SCREEN_CAMERA_EVENTS = 0;
  public static final int SCREEN_USER_EVENTS = 1;

  public static final int DEFAULT_EVENT_ID = 1;

  public static final String KEY_TIME_REPORT_ERROR_LOAD_EVENT =  "KEY_TIME_REPORT_ERROR_LOAD_EVENT";

  public static final String KEY_TIME_REPORT_ERROR_OPEN_STREAM =  "KEY_TIME_REPORT_ERROR_OPEN_STREAM";
  public static final long STATUS_ERROR_DIRECTORY = 0;

  public static final long EVENT_TIMEOUT = 600000; // 10 minutes in millis

  public static final float GEOFENCE_RADIUS_IN_METERS =  200;

  /**
   * Intervals in milliseconds: 60 × 1000 = 60000, one minute, and 30 × 1000 = 30000, thirty
   * seconds, so the fastest interval is half the default update interval.
   */
  public static final int UPDATE_INTERVAL_DEFAULT_VALUE = 60 * 1000;
  public static final int FASTEST_INTERVAL_DEFAULT_VALUE = 30 * 1000;

  /**
   * The key is prefixed with the package name, which sets it apart from the shorter plain keys
   * above.
   */
  public static final String GEOFENCES_ADDED_KEY = "info.zalvirex.ss.GEOFENCE_ADDED_KEY";
  public static final String GEO_TAG_LOG = "LOCATION-SERVICES";

  public static final String APP_WIDGET_ACTION_CHANGE_STATUS_HOME = "CHANGE_STATUS_HOME";

  /**
   * Feature types are numbered 1 to 7 with no gaps, starting at 1.
   */
  public static final int FEATURE_TYPE_TUTORIAL = 1;
  public static final int FEATURE_TYPE_SETTINGS = 2;
  public static final int FEATURE_TYPE_SHOW_USER_PROFILE = 3;
  public static final int FEATURE_TYPE_INVITE_USER = 4;
  public static final int FEATURE_TYPE_DELETE_EVENT = 5;
  public static final int FEATURE_TYPE_PROFILE_EDIT_PHOTO = 6;
  public static final int FEATURE_TYPE_PROFILE_EDIT_NAME = 7;

  /**
   * Ratings are zero-based: the number of stars is the value plus one, so SCORE_ONE_STAR is 0 and
   * the five-star constant is 4.
   */
  public static final int SCORE_ONE_STAR = 0;
  public static final int SCORE_TWO_STAR = 1;
  public static final int SCORE_THREE_STAR = 2;
  public static final int SCORE_FOUR_STAR = 3;
  public static final int SCORE_FICE_STAR = 4;

  public static final String PATH_TO_BIG_FILE = "big_file.jpg";
  public static final String PATH_TO_NORMAL_FILE = "normal_file.jpg";
  public static final String INCOMING_SMS = "incoming_sms";
  public static final String KEY_LAT = "KEY_LAT";
  public static final String KEY_LNG = "KEY_LNG";

  public static final String SERVER_ERROR = "Backend Fuckup Exception";
  /**
   * Server error texts held exactly as written; a comparison with equals only matches identical
   * text, including case, spacing and punctuation.
   */
  public static final String SERVER_ERROR_INVALID_DATE = "Invalid lastEventDate";
  public static final String SERVER_ERROR_INVALID_PHONE = "Invalid phone";
  public static final String SERVER_ERROR_INVALID_PHONE_OR_CODE = "Invalid phone/code";
  public static final String SERVER_ERROR_INVALID_EVENT_ID = "Invalid eventId format";
  public static final String SERVER_ERROR_FAVOURITE_EVENT = "Error when set event favourite";
  public static final String SERVER_ERROR_INVALID_USER_ID = "Invalid userId";
  public static final String SERVER_ERROR_INVALID_USER_DATA = "Invalid user data";
  public static final String SERVER_ERROR_USER_NOT_SETTINGS = "User haven't settings";
  public static final String SERVER_ERROR_BALANCE_NOT_UPDATE ="Error when update balance";
  public static final String SERVER_ERROR_VERY_BIG_FILE =  "Your file is very big! Max size 5Mb";
  public static final String SERVER_ERROR_USER_NOT_DEVICES ="User haven't devices";
  public static final String SERVER_ERROR_NOT_FOUND_DEVICE ="No device with $deviceId found";
  public static final String SERVER_ERROR_INVALID_NAME ="Invalid user name";
  public static final String SERVER_ERROR_INVALID_LOCATION_REQUEST = "Invalid location request";

  public static final String CORRECT_JSON = "{ success = true }";
  public static final String INCORRECT_JSON = "{ success = false }";
  public static final String CORRECT_USER_NAME="Vasya";
  public static final String INCORRECT_USER_NAME = "";
  public static final String PHONE_CORRECT = "79999999991";
  public static final String SMS_CORRECT = "7777";
  public static final String PHONE_INCORRECT = "9999";
  public static final String SMS_INCORRECT = "1111";
  public static final String ACCESS_TOKEN_VALUE = "access token hueken";
  public static final String REFRESH_TOKEN_VALUE = "refresh token hueken";
  public static final int CURRENT_USER_ID = 1;
  public static final int EVENT_ID_WITHOUT_VIDEO = 2;
  public static final int COUNT_DIGIT_RIGHT = 6;

  /**
   * The mask has eleven "*" positions (1 + 3 + 3 + 4), each marked by MASK_PHONE_REPLACEMENT, so
   * it holds an eleven-digit number after a leading "+".
   */
  public static final String MASK_PHONE = "+* *** *** ****";
  public static final String MASK_PHONE_REPLACEMENT = "*";

  public static final String ZALVIREX = "Example Company";

  /**
   * Call request status: 0 for success and 1 for failure.
   */
  public static final int STATUSS_CALL_REQUEST_OK = 0;
  public static final int STATUSS_CALL_REQUEST_FAILED = 1;

  /**
   * Carries both a leading and a trailing slash.
   */
  public static final String GALLERY_FOLDER_NAME = "/ss/";
}
