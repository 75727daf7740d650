package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded GDT native ad shown as an express ad. */
public class ExpressAdItem {
    public boolean loaded;
    public ReleasableLoader loader;
    public NativeUnifiedADData nativeAd;
}
