/*
 * Declares what a measurement event sink must supply. It groups identity and version lookups with
 * a clock, two ways of logging a Bundle of extras, and setters for instance id, user id and
 * default event parameters. It also declares user-property queries scoped by origin and package
 * name.
 */
package app.background;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementEventSink {
    String getAppId();

    String getOrigin();

    long getCurrentTime();

    String getFirebaseInstanceId();

    String getAppVersion();

    void logEventWithOrigin(String sessionOrigin, Bundle extras, String TAG);

    void logEventFromSource(String reason, Bundle extras, String TAG);

    void setAppInstanceId(String appInstanceId);

    void setUserId(String userId);

    void setEventParameters(Bundle bundle);

    List getUserProperties(String sessionOrigin, String packageName);

    Map getUserPropertiesMap(String sessionOrigin, String packageName, boolean global);

    int getMaxUserProperties(String packageName);

}
