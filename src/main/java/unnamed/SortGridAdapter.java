/*
 * Binds SortEntity items to grid cells that show an image and a title, reusing inflated cells
 * through a SortViewHolder kept in the view tag. Each cell's ImageView is tagged with the entity's
 * image URL and a SortImageCallback is handed to DrawableLoader, so a drawable delivered later
 * lands only in the cell still showing that URL.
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
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.module.SortEntity;
import com.calbedor.tools.android.DrawableLoader;

import java.util.List;

public final class SortGridAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List items = null; 
	private GridView gridView;
	private DrawableLoader imageLoader;
	/**
	 * This is a field rather than a local, so after each getView it refers to the holder of the
	 * cell just bound.
	 */
	SortViewHolder holder;
	
	public SortGridAdapter(Context context, List items, GridView gridview) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.gridView = gridview;
		// ApiUrls.imageCacheDir is read only once here, so it needs its value before the adapter
		// is created.
		imageLoader = new DrawableLoader(ApiUrls.imageCacheDir);
	}
	
	@Override
	public int getCount() {
		// items must not be null.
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
		SortEntity entity = (SortEntity) items.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.sortitem_layout, null);
			holder = new SortViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.sortImg);
			holder.titleView = (TextView) convertView.findViewById(R.id.sortTitle);
			
			convertView.setTag(holder);
		} else {
			holder = (SortViewHolder) convertView.getTag();
		}
		
		// The tag is set before the load so that a recycled cell no longer matches its previous
		// URL, and an older callback cannot overwrite it.
		holder.imageView.setTag(entity.getImgUrl());
		Drawable drawable = null;
		if (imageLoader != null) {
			drawable = imageLoader.load(entity.getImgUrl(), 
				new SortImageCallback(this, convertView));
		} else {
			drawable = ImageUtility.getDrawable(entity.getImgUrl(), null);
		}
		// A null drawable shows the default icon, which also clears any image a recycled cell
		// still holds.
		if (drawable == null) {
			holder.imageView.setImageResource(R.drawable.default_image_icon);
		} else {
			holder.imageView.setImageDrawable(drawable);
		}
		// The title is set on every bind, because a recycled cell still shows its previous title.
		holder.titleView.setText(entity.getTitle());
		return convertView;
	}
}
