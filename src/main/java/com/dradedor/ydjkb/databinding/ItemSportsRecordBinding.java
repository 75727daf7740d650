/*
 * Inflates the sports record list item item_sports_record and wraps its LinearLayout root. bind
 * confirms that six TextViews are present: btn_delete, record_calories, record_date,
 * record_duration, record_hours and record_steps. It fails on the first one that is missing. The
 * found children are not kept in fields, so code that uses this binding reaches them through
 * getRoot.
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
 * 运动记录列表项 ViewBinding
 */
public final class ItemSportsRecordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ItemSportsRecordBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the item itself; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sports_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportsRecordBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked in the order written, so when several are missing the error names the
        // earliest. For example, with record_date and record_steps both absent, id stays
        // R.id.record_date.
        missingId: {
            id = R.id.btn_delete;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.btn_delete) == null) {
                break missingId;
            }

            id = R.id.record_calories;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.record_calories) == null) {
                break missingId;
            }

            id = R.id.record_date;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.record_date) == null) {
                break missingId;
            }

            id = R.id.record_duration;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.record_duration) == null) {
                break missingId;
            }

            id = R.id.record_hours;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.record_hours) == null) {
                break missingId;
            }

            id = R.id.record_steps;
            if (ViewBindings.<TextView>findChildViewById(rootView, R.id.record_steps) == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root that is not a LinearLayout
            // but has all six children therefore throws ClassCastException rather than the
            // missing-view error.
            return new ItemSportsRecordBinding((LinearLayout) rootView);
        }
        // id still holds the ID whose lookup returned null; it is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
