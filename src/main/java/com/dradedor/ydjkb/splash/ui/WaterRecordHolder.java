/*
 * Holds a final reference to the WaterRecordActivity passed at construction and nothing else.
 */
package com.dradedor.ydjkb.splash.ui;

public final class WaterRecordHolder {
    public final WaterRecordActivity activity;

    public WaterRecordHolder(WaterRecordActivity activity) {
        this.activity = activity;
    }
}
