/*
 * Enumerates named settings and gives each one typed read, write and delete access to
 * ServiceMessenger.preferences, with the constant's name() as the key. That preferences object
 * must be set before any accessor runs, because every accessor checks it and throws
 * NullPointerException when it is null. Getters return a fixed fallback when the key is absent:
 * null for strings, zero for numbers and true for booleans. Setters given null remove the key
 * instead of writing, and every write goes through apply().
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import helpers.ServiceMessenger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keys are the constant names exactly as spelled, so renaming a constant leaves values stored
 * under the old name unread, and smartAdsScenario is stored under that mixed-case key.
 */
public enum AppSettings {
    FOREIGN_SMART,
    CONNECTION_COUNT,
    CLICK_TO_CON,
    FORCE_LIMIT,

    INTERSTITIAL_SMART_CONNECT_AD_UNIT,
    INT_SMART_CON_ACTIVE,
    INT_SMART_CON_INTERVAL,
    INTERSTITIAL_SMART_DISCONNECT_AD_UNIT,
    INT_SMART_DISCONNECT_ACTIVE,
    INT_SMART_DISCONNECT_INTERVAL,
    IS_FIRST_TIME_LAUNCH,
    IS_FIRST_CONNECTION,
    UNIQUE_DEVICE_ID,
    FCM_TOKEN,
    TELEGRAM_ADDRESS,
    INSTAGRAM_ADDRESS,
    YOUTUBE_ADDRESS,
    GOOGLE_PLAY_LINK,
    EMAIL_ADDRESS,
    POLICY_LINK,
    ABOUT_LINK,
    SHOW_ADMOB_ADS,
    SHOW_PERSONAL_ADS,
    PERSONAL_ADS_TITLE,
    PERSONAL_ADS_TEXT,
    PERSONAL_ADS_BANNER,
    PERSONAL_ADS_LINK,
    SHOWED_APP_VERSION_UPDATE,
    CONNECTION_STATUS,
    CONNECTION_TIMER,
    SELECTED_LOCATION,
    SELECTED_LOCATION_SERVER_INDEX,
    LANGUAGE_SELECTED,
    LANGUAGE_LOCALE,
    USER_CONNECTION_LIMIT,
    USER_CONNECTION_LIMIT_INCREASED,
    IS_IRANIAN_USER,
    SMART_ACTIVE,
    LOAD_ADS_BY_VPN,
    INTERSTITIAL_CONNECT_AD_UNIT,
    INT_CON_ACTIVE,
    INTERSTITIAL_DISCONNECT_AD_UNIT,
    INT_DIS_ACTIVE,
    REWARD_INTERSTITIAL_CONNECT_AD_UNIT,
    REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT,
    REW_INT_DIS_ACTIVE,
    REW_INT_CON_ACTIVE,
    REWARD_AD_UNIT,
    REW_ACTIVE,
    BANNER_NATIVE_AD_UNIT_1,
    BANNER_NATIVE_ACTIVE_1,
    BANNER_NATIVE_AD_UNIT_2,
    BANNER_NATIVE_ACTIVE_2,
    BANNER_NATIVE_AD_UNIT_3,
    BANNER_NATIVE_ACTIVE_3,
    APP_OPEN_AD_UNIT,
    APP_OPEN_ACTIVE,
    APP_ID,
    IS_GDPR_ACTIVE,
    IS_CONNECTING_ACTIVITY_NOT_SEEN,
    LAST_UPDATE_TIME,
    UPDATE_TEXT,
    ENGLISH_UPDATE_TEXT,
    CONNECT_DELAY,
    DIS_CONNECT_DELAY,
    IS_IRANIAN_USER_BY_SERVER,
    BANNER_NATIVE1_IN_IRAN,
    BANNER_NATIVE2_IN_IRAN,
    BANNER_NATIVE3_IN_IRAN,
    APP_OPEN_IN_IRAN,
    LOCATION_NAME,
    APP_LAUNCH_COUNT,
    BASE_URL,
    smartAdsScenario,
    APP_VERSION,
    FORCE_UPDATE,
    UPDATE_LINK,
    AUTO_CONNECT,
    SERVER_FIND,
    USER_AUTO_HANDLER,
    AUTO_CONNECT_PING,
    CONNECTION_PING,
    DNS_SERVER;

    /**
     * Built once from values(), so getEntries returns the constants as a read-only list in
     * declaration order.
     */
    private static final EnumEntries<AppSettings> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppSettings> getEntries() {
        return entries;
    }

    public final String getString() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        // Checking contains first lets a missing key yield null rather than the empty-string
        // fallback. A non-string value stored under the same name makes getString throw
        // ClassCastException.
        return ServiceMessenger.preferences.contains(name()) ? ServiceMessenger.preferences.getString(name(), "") : null;
    }

    public final void setString(String value) {
        // Null clears the setting, so a later getString returns null again rather than an empty
        // string.
        if (value != null) {
            Intrinsics.checkNotNull(ServiceMessenger.preferences);
            SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
            editor.putString(name(), value);
            editor.apply();
        } else {
            remove();
        }
    }

    public final float getFloat() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        // An absent key reads as 0.0f, the same as a stored zero; isExist tells the two apart.
        return ServiceMessenger.preferences.contains(name()) ? ServiceMessenger.preferences.getFloat(name(), 0.0f) : 0.0f;
    }

    public final void setFloat(Float value) {
        if (value != null) {
            Intrinsics.checkNotNull(ServiceMessenger.preferences);
            SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
            editor.putFloat(name(), value.floatValue());
            editor.apply();
        } else {
            remove();
        }
    }

    public final int getInt() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        // As with floats, an absent key and a stored 0 both return 0.
        return ServiceMessenger.preferences.contains(name()) ? ServiceMessenger.preferences.getInt(name(), 0) : 0;
    }

    public final void setInt(Integer value) {
        if (value != null) {
            Intrinsics.checkNotNull(ServiceMessenger.preferences);
            SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
            editor.putInt(name(), value.intValue());
            editor.apply();
        } else {
            remove();
        }
    }

    public final long getLong() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        // An absent key returns 0L, so a never-saved value cannot be told from a stored zero
        // without isExist.
        return ServiceMessenger.preferences.contains(name()) ? ServiceMessenger.preferences.getLong(name(), 0L) : 0L;
    }

    public final void setLong(Long value) {
        if (value != null) {
            Intrinsics.checkNotNull(ServiceMessenger.preferences);
            SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
            editor.putLong(name(), value.longValue());
            editor.apply();
        } else {
            remove();
        }
    }

    public final boolean getBoolean() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        // Unlike the numeric getters, absence defaults to true, so a boolean setting that was
        // never written reads as true.
        return ServiceMessenger.preferences.contains(name()) ? ServiceMessenger.preferences.getBoolean(name(), true) : true;
    }

    public final void setBoolean(Boolean value) {
        if (value != null) {
            Intrinsics.checkNotNull(ServiceMessenger.preferences);
            SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
            editor.putBoolean(name(), value.booleanValue());
            editor.apply();
        } else {
            remove();
        }
    }

    /**
     * True when any value of any type is stored under this constant's name, including one written
     * through a different typed setter.
     */
    public final boolean isExist() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        return ServiceMessenger.preferences.contains(name());
    }

    public final void remove() {
        Intrinsics.checkNotNull(ServiceMessenger.preferences);
        SharedPreferences.Editor editor = ServiceMessenger.preferences.edit();
        editor.remove(name());
        // apply() updates the in-memory map at once and writes to disk later, so a getter called
        // straight afterwards already sees the removal.
        editor.apply();
    }
}
