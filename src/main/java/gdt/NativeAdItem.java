/*
 * Holds one GDT native ad's data plus flags that NativeAdItemListener sets from the ad's events.
 */
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded GDT native ad. */
public class NativeAdItem {
    public boolean loaded;
    public NativeAdItemListener listener;
    public NativeUnifiedADData data;
    public boolean exposed;
    public boolean clicked;
}
