/*
 * Declares getters for events, counters, properties, extras, metadata and user, session and token
 * strings.
 */
package app.common.util;

import java.util.List;
import java.util.Map;

public interface ConfigSource {
    List getEvents();

    Map getCounters();

    String getUserId();

    Map getProperties();

    String getToken();

    String getSessionId();

    Map getExtras();

    Map getMetaData();
}
