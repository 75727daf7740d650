package gdtadapter;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** GDT reward-video loader: keeps the config of the last load request. */
public class RewardVideoAdLoader {
    public MediationInitConfig config;

    public void load(MediationInitConfig config) {
        this.config = config;
    }
}
