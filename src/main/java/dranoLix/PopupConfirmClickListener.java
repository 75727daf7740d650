package dranoLix;

import android.view.View;

import com.dradedor.ydjkb.popup.CustomConfirmPopup;

import kotlin.jvm.functions.Function0;

/**
 * actionId 0 runs the confirm callback; any other value runs the cancel callback.
 */
public final class PopupConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final CustomConfirmPopup popup;

    public PopupConfirmClickListener(CustomConfirmPopup customConfirmPopup, int i) {
        this.actionId = i;
        this.popup = customConfirmPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.actionId;
        CustomConfirmPopup popup = this.popup;
        switch (i) {
            case 0:
                // The popup is dismissed before the callback runs, and it is still dismissed when
                // the callback is null.
                popup.dismiss();
                Function0 function0 = popup.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                popup.dismiss();
                Function0 function02 = popup.onCancel;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
