// Stand-in for XXPermissions' IPermission (com.github.getActivity:XXPermissions, not on Maven Central): one requested permission.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface IPermission extends Parcelable {
    /** How long (ms) to wait for the system to report this permission's result. */
    int getResultWaitTime(@NonNull Context context);
}
