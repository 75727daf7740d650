// Stand-in for Tencent GDT's NativeADEventListener (com.qq.e.union, not on Maven Central).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
