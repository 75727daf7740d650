package adsdk;

/** Holds the source of the SDK's session data (an app.common.util.ConfigSource) once the host sets it. */
public final class SdkHolder {
    public static final SdkHolder instance = new SdkHolder();

    public Object configSource;
}
