// Stand-in for XXPermissions' PermissionFragmentSupport (com.github.getActivity:XXPermissions, not on Maven Central): the support Fragment that hosts a permission request.
package com.hjq.permissions.fragment.impl.support;

import androidx.fragment.app.Fragment;

public class PermissionFragmentSupport extends Fragment {
}
