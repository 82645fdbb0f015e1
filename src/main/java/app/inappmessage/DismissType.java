/*
 * Enumerates four dismiss types, UNKNOWN_DISMISS_TYPE first, at ordinal 0.
 */
package app.inappmessage;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
