/*
 * Host view that also exposes its PermissionFragmentBase delegate. The delegate holds this host in
 * turn, giving a two-way link. The overridden methods keep FragmentHost's signatures and
 * annotations.
 */
package app.permission.host;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.permission.fragment.PermissionFragmentBase;

public
interface
PermissionHost
extends
        FragmentHost
{

	/**
	 * 获取权限代理类
	 */
	PermissionFragmentBase getPermissionDelegate();

	@Override
	Activity getActivity();

	@Override
	void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode);

	@Override
	void startActivity(Intent intent);

	@Override
	void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}
