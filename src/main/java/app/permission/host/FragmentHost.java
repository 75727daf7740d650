/*
 * Fragment operations the permission delegates rely on: attachment state, the arguments bundle,
 * the retain flag, permission requests and the owning activity, added to ActivityStarter's
 * activity launching.
 */
package app.permission.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import starter.ActivityStarter;

public
interface
FragmentHost
extends
        ActivityStarter
{

	boolean isAdded();

	boolean isRemoving();

	void setArguments(Bundle bundle);

	Bundle getArguments();

	void setRetainInstance(boolean retain);

	/**
	 * Request codes are annotated to stay within 1..65535.
	 */
	void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode);

	Activity getActivity();

	@Override
	void startActivity(Intent intent);

	@Override
	void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}
