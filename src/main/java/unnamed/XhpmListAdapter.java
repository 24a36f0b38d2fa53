/*
 * Binds XHPMEntity items to list rows that hold a type icon, a title and a subtitle made of time
 * and origin. New rows are inflated and their views stored in an XhpmViewHolder tag, while
 * recycled rows reuse that holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.module.XHPMEntity;

import java.util.ArrayList;

public final class XhpmListAdapter extends BaseAdapter {

	Context context;
	ArrayList items;
	
	public XhpmListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return (items == null ? 0 : items.size());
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
		XHPMEntity entity = (XHPMEntity) items.get(position);
		XhpmViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.xhpmitem_layout, null);
			holder = new XhpmViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			convertView.setTag(holder);
		} else {
			holder = (XhpmViewHolder) convertView.getTag();
		}
		// The types "0", "1" and "2" each pick their own mark icon, and any other value sets no
		// icon; getType must not return null.
		if (entity.getType().equals("0")) {
			holder.icon.setImageResource(R.drawable.mark_type);
		} else if (entity.getType().equals("1")) {
			holder.icon.setImageResource(R.drawable.mark_type1);
		} else if (entity.getType().equals("2")) {
			holder.icon.setImageResource(R.drawable.mark_type2);
		}
		holder.titleView.setText(entity.getTitle());
		
		String timeStr = entity.getTime();
		// A missing origin shows a fixed placeholder; for time 10:30 and no origin, the subtitle
		// is 10:30 followed by a space and the placeholder.
		String origin = entity.getOrigin() == null ? "暂无":entity.getOrigin();
		holder.subtitleView.setText(timeStr +" "+ origin );
		return convertView;
	}
	
}
