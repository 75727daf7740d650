package androidx.room

import android.view.View

/**
 * Dispatches a one-argument call to one of several actions, chosen by [caseIndex].
 */
class DispatchingFunction1(val action: Function0<*>, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // Room's own lambda over a SQLiteConnection: Room is not part of this app.
            0 -> throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
            // Cases 1, 2 and any other index ignore the view and only run action, returning Unit.
            // The argument is still cast, so a non-View value throws.
            1 -> {
                val view: View = arg as View
                action.invoke()
                return kotlin.Unit
            }
            2 -> {
                val view: View = arg as View
                action.invoke()
                return kotlin.Unit
            }
            else -> {
                val view: View = arg as View
                action.invoke()
                return kotlin.Unit
            }
        }
    }
}
