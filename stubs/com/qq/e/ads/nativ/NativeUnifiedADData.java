// Stand-in for Tencent GDT's NativeUnifiedADData (com.qq.e.union, not on Maven Central): one loaded native ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
