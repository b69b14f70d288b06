/*
 * Supplies spinner rows from a list whose elements must be CharSequence values, each shown in a
 * TextView from the spinner title layout, while the drop-down list uses the cinema adapter layout
 * set in the constructor. getCount and getItem read the list passed in rather than ArrayAdapter's
 * own storage. Gravity and the right-side drawable are applied only when a row is first inflated,
 * so their setters must run before rows are created to affect them.
 */
package com.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.view.TextHolder;

import java.util.List;

// 创建适配器
public class SpinnerTitleAdapter extends ArrayAdapter {
	private TextHolder holder;
	private int rightDrawable;
	private Boolean selected = false;
	private int gravity = Gravity.CENTER;
	private List data;
	private LayoutInflater inflater;

	public void setRightDrawable(int rightDrawable) {
		this.rightDrawable = rightDrawable;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public SpinnerTitleAdapter(Context context, List data) {
		// Resource 0 and no objects go to ArrayAdapter; every row comes from data through the
		// overrides below.
		super(context, 0);

		this.data = data;
		this.inflater = LayoutInflater.from(context);
		this.setDropDownViewResource(LayoutRes.cinema_adapter);

	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = inflater.inflate(LayoutRes.spinner_title, null);
			holder.textView = (TextView) convertView.findViewById(IdRes.datail_type);

			holder.textView.setGravity(this.gravity);
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					rightDrawable, 0);
			convertView.setTag(holder);// 把holder对象放入convertView缓存中
		} else {
			holder = (TextHolder) convertView.getTag();
			// 从缓存中取出holder，无需再次调用findViewById
		}

		if (selected) {
			holder.textView.setText((CharSequence) data.get(position));
		} else {
			holder.textView.setText((CharSequence) data.get(position));
		}

		return convertView;
	}
	



}
