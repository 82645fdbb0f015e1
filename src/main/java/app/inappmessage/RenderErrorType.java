/*
 * Enumerates four render error types, UNSPECIFIED_RENDER_ERROR first, at ordinal 0.
 */
package app.inappmessage;

public enum RenderErrorType {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
}
