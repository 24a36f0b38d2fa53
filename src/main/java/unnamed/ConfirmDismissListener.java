/*
 * On click, calls ChatController.endScope with ChatScope.ALL, then dismisses the dialog it was
 * built with.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener
{
	private final AlertDialog dialog;

	ConfirmDismissListener(AlertDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		ChatController.endScope(ChatScope.ALL);
		dialog.dismiss();
	}
}
