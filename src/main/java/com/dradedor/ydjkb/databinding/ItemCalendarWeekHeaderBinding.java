/*
 * Inflates the weekday header cell item_calendar_week_header, whose root is a single TextView, and
 * exposes that TextView as the binding's only view. inflate always ends in bind, which does no
 * child lookups and only casts the root.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradedor.ydjkb.R;

/**
 * 日历星期表头 ViewBinding
 */
public final class ItemCalendarWeekHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemCalendarWeekHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarWeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the header TextView itself; it is added to parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_calendar_week_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarWeekHeaderBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming the argument instead of failing
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the given view is not a TextView.
        TextView textView = (TextView) rootView;
        return new ItemCalendarWeekHeaderBinding(textView);
    }
}
