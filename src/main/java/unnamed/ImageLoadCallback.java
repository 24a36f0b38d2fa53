/*
 * Sets a loaded drawable on the ImageView inside one grid cell whose tag equals the load key, and
 * does nothing when no view carries that tag or the drawable is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.calbedor.tools.android.DrawableCallback;

final class ImageLoadCallback implements DrawableCallback {

	private final View itemView;
	
	final ImageGridAdapter adapter;
	
	ImageLoadCallback(ImageGridAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	@Override
	public void onLoaded(String key, Object data) {
		Drawable drawable = (Drawable) data;
		// findViewWithTag compares tags with equals, so the key must be the same URL string that
		// ImageGridAdapter.getView set as the tag.
		ImageView imageView = (ImageView) itemView.findViewWithTag(key);
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}
