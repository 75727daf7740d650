// Stand-in for the GroMore mediation SDK (com.bytedance.sdk.openadsdk.mediation.manager): no ad network here.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
