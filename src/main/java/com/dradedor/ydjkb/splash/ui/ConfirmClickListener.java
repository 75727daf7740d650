/*
 * Adapts a no-argument Kotlin function to a dialog click listener: each click runs the callback,
 * whatever the dialog or button, and discards its result.
 */
package com.dradedor.ydjkb.splash.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public ConfirmClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.invoke();
    }
}
