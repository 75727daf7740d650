// Stand-in for Rangers AppLog's InitConfig: the settings AppLog is started with.
package com.bytedance.applog;

public class InitConfig {
    public final String aid;
    public final String channel;
    public UriConfig uriConfig;
    public boolean encryptAndCompress;
    public boolean autoTrackEnabled;
    public boolean logEnable;
    public boolean autoStart;
    public String spName;
    public boolean deferredALinkEnabled;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }
}
