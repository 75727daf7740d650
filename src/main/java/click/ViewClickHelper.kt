/*
 * Gives screens many names for one click binding: every static form and View extension here hands
 * its view and action to bind, which installs a listener that passes the clicked view to action.
 */
package click

import android.view.View

/**
 * The one click helper: every form the screens call runs [action] with the clicked view.
 */
object ViewClickHelper {
    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) {
        // setOnClickListener replaces any earlier listener, so binding a view twice keeps only the
        // last action, and the value action returns is dropped.
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = bind(view, action)

    @JvmStatic
    fun setClick(view: View, action: (View) -> Any?) = bind(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = bind(view, action)
}

fun View.bindClick(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.setClickListener(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.setOnClick(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.onClick(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.click(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.throttleClick(action: (View) -> Any?) = ViewClickHelper.bind(this, action)

fun View.setOnSingleClickListener(action: (View) -> Any?) = ViewClickHelper.bind(this, action)
