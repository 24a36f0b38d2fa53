/*
 * Keeps the icon, title and subtitle views of one list row so XhpmListAdapter can rebind a
 * recycled row without searching it again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class XhpmViewHolder {
	ImageView icon;
	TextView titleView;
	TextView subtitleView;

	final XhpmListAdapter adapter;
	
	XhpmViewHolder(XhpmListAdapter adapter) {
		this.adapter = adapter;
	}
}
