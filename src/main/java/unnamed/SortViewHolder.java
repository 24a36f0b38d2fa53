/*
 * Caches the image and title views of one sort grid cell so getView does not need to search for
 * them again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class SortViewHolder {
	ImageView imageView;
	TextView titleView;

	final SortGridAdapter adapter;
	
	protected SortViewHolder(SortGridAdapter listAdapter) {
		this.adapter = listAdapter;
	}
}
