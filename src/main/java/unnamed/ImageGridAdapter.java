/*
 * Feeds a grid with one image cell per ImagesEntity, reusing inflated cells through an
 * ImageViewHolder stored as the view tag. Each cell's ImageView is tagged with its image URL so
 * that the ImageLoadCallback handed to DrawableLoader can later find that view by the tag. Until a
 * drawable is available, the default icon is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.module.ImagesEntity;
import com.calbedor.tools.android.DrawableLoader;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items = null; 
	private GridView gridView;
	private DrawableLoader imageLoader;
	/**
	 * This is a field rather than a local, so after each getView it refers to the holder of the
	 * cell bound most recently.
	 */
	ImageViewHolder holder;
	
	public ImageGridAdapter(Context context, List items, GridView gridview) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.gridView = gridview;
		// The loader receives ApiUrls.imageCacheDir as it stands at construction time, so that
		// field needs its value before the adapter is created.
		imageLoader = new DrawableLoader(ApiUrls.imageCacheDir);
	}
	
	@Override
	public int getCount() {
		// items must be non-null; an empty list gives an empty grid.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImagesEntity entity = (ImagesEntity) items.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.imgitem_layout, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageItem);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		
		// The tag must be set before loading: a recycled cell takes on the new URL, so a late
		// callback for its old URL finds no matching view and leaves the new image alone.
		holder.imageView.setTag(entity.getImgUrl());
		Drawable drawable = null;
		if (imageLoader != null) {
			drawable = imageLoader.load(entity.getImgUrl(), 
				new ImageLoadCallback(this, convertView));
		} else {
			drawable = ImageUtility.getDrawable(entity.getImgUrl(), null);
		}
		// A null drawable shows the default icon, which also replaces any stale image a recycled
		// cell still holds.
		if (drawable == null) {
			holder.imageView.setImageResource(R.drawable.default_image_icon);
		} else {
			holder.imageView.setImageDrawable(drawable);
		}
		return convertView;
	}
}
