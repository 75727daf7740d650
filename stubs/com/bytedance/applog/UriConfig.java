// Stand-in for Rangers AppLog's UriConfig: which report endpoints AppLog would use (nothing is sent).
package com.bytedance.applog;

public class UriConfig {
    public static final UriConfig DEFAULT = new UriConfig();
}
