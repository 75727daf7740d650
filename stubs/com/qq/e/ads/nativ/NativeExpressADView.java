// Stand-in for Tencent GDT's NativeExpressADView (com.qq.e.union, not on Maven Central).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
