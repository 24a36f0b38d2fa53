/*
 * Click listener that only dismisses the AlertDialog it was constructed with.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class DismissListener implements View.OnClickListener
{

	private final AlertDialog dialog;
	
	DismissListener(AlertDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
