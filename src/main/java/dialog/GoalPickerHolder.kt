package dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shawnlin.numberpicker.NumberPicker

/** The goal picker's bottom sheet and its NumberPicker, shared by the sheet's buttons. */
class GoalPickerHolder(val index: Int) {
    var dialog: BottomSheetDialog? = null
    var picker: NumberPicker? = null
}
