/*
 * Inflates the calendar-day cell layout item_calendar_day and wraps its LinearLayout root. Both
 * inflate overloads lead into bind. bind checks that the dayView, secondView and thirdView
 * TextViews exist before it builds the binding. Only the root is kept in a field, so callers reach
 * the child views through getRoot.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * 日历日期单元格 ViewBinding
 */
public final class ItemCalendarDayBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ItemCalendarDayBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params, and the returned
        // view is the item root rather than the parent; the view is added to parent only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarDayBinding bind(@NonNull View rootView) {
        // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
        // before a single child is checked.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int id;
        // Each step stores the ID it is about to check, so breaking out of the labelled block
        // leaves id naming the first missing view. For example, if dayView is found but secondView
        // is not, id ends as R.id.secondView.
        missingId: {
            id = R.id.dayView;
            TextView dayView = ViewBindings.findChildViewById(rootView, R.id.dayView);
            if (dayView == null) {
                break missingId;
            }

            id = R.id.secondView;
            TextView secondView = ViewBindings.findChildViewById(rootView, R.id.secondView);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.thirdView;
            TextView thirdView = ViewBindings.findChildViewById(rootView, R.id.thirdView);
            if (thirdView == null) {
                break missingId;
            }

            return new ItemCalendarDayBinding(rootLayout);
        }
        // Reached only after a failed lookup; getResourceName turns the int ID into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
