/*
 * Handles clicks on a CustomConfirmPopup button, where actionId decides whether the click confirms
 * or cancels. Either way the popup is dismissed before its callback runs.
 */
package dranoLix;

import android.view.View;

import com.dradedor.ydjkb.popup.CustomConfirmPopup;

import kotlin.jvm.functions.Function0;

public final class PopupConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final CustomConfirmPopup popup;

    public PopupConfirmClickListener(CustomConfirmPopup popup, int actionId) {
        this.actionId = actionId;
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Only actionId 0 confirms; every other value, not just 1, takes the cancel path.
        switch (actionId) {
            case 0:
                popup.dismiss();
                Function0 onConfirm = popup.onConfirm;
                // A null callback is allowed, and the click then only closes the popup.
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            default:
                popup.dismiss();
                Function0 onCancel = popup.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                    return;
                }
                return;
        }
    }
}
