// Stand-in for Tencent GDT's GDTAppDialogClickListener (com.qq.e.union, not on Maven Central).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
