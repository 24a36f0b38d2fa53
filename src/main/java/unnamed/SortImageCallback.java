/*
 * Applies a drawable to the ImageView in one sort grid cell whose tag equals the load key, and
 * ignores the result when the cell has been rebound to another URL or the drawable is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.calbedor.tools.android.DrawableCallback;

final class SortImageCallback implements DrawableCallback {

	private final View itemView;
	
	final SortGridAdapter adapter;
	
	SortImageCallback(SortGridAdapter sortGridAdapter, View itemView) {
		this.adapter = sortGridAdapter;
		this.itemView = itemView;
	}

	@Override
	public void onLoaded(String key, Object data) {
		Drawable drawable = (Drawable) data;
		// The lookup searches the whole cell view and its children for the URL that
		// SortGridAdapter set as the tag.
		ImageView imageView = (ImageView) itemView.findViewWithTag(key);
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}
