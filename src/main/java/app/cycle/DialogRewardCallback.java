/*
 * Holds the context, alert dialog and no-argument callback that a reward-video callback works
 * with; all three are set once in the constructor and exposed as public final fields.
 */
package app.cycle;

import android.app.AlertDialog;
import android.content.Context;

import com.dream.common.adn.RewardVideoCallback;

import kotlin.jvm.functions.Function0;

/**
 * 广告对话框回调实现
 *
 * 持有上下文、对话框和回调函数
 */
public final class DialogRewardCallback implements RewardVideoCallback
{
	public final Context      context;
	public final AlertDialog  dialog;
	/**
	 * Raw Function0, so no result type is fixed here.
	 */
	public final Function0    callback;

	public DialogRewardCallback(Context context, AlertDialog dialog, Function0 callback)
	{
		this.context = context;
		this.dialog = dialog;
		this.callback = callback;
	}
}
