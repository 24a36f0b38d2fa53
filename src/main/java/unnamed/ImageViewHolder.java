/*
 * Caches the ImageView of one image grid cell; one holder is created per inflated cell.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageViewHolder {
	ImageView imageView;

	final ImageGridAdapter adapter;
	
	protected ImageViewHolder(ImageGridAdapter listAdapter) {
		this.adapter = listAdapter;
	}
}
