/*
 * Binds a list of SiteInfo objects to list rows. The adapter keeps the given list itself rather
 * than a copy, so getCount and getView see later changes to it. Each row view is inflated once and
 * its child views are cached in a SiteViewHolder stored as the view's tag, so recycled rows skip
 * the lookups.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;

public class SiteListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Items are cast to SiteInfo in getView, so any other type in the list throws
	 * ClassCastException when its row is drawn.
	 */
	private List sites;

	public SiteListAdapter(Context context, List list) {
		this.inflater = LayoutInflater.from(context);
		this.sites = list;
	}

	@Override
	public int getCount() {

		return this.sites.size();
	}

	@Override
	public Object getItem(int position) {

		return this.sites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SiteViewHolder holder;

		if (convertView == null) {
			holder = new SiteViewHolder();

			// With a null parent the item root's layout_ attributes are not applied, and the
			// ListView gives the row default parameters.
			convertView = inflater.inflate(Layout.site_query_list_item, null);
			holder.logoView = (ImageView) convertView
					.findViewById(ResourceIds.id_site_query_imageview);
			holder.nameView = (TextView) convertView
					.findViewById(ResourceIds.id_site_query_siteName);
			holder.phoneView = (TextView) convertView
					.findViewById(ResourceIds.id_site_query_telephoneNo_text);
			holder.hoursView = (TextView) convertView
					.findViewById(ResourceIds.id_site_query_businessTime_text);
			holder.distanceButton = (Button) convertView
					.findViewById(ResourceIds.id_site_query_distance_button);
			holder.addressView = (TextView) convertView
					.findViewById(ResourceIds.id_site_query_siteAddress_text);

			convertView.setTag(holder);

		} else {
			holder = (SiteViewHolder) convertView.getTag();
		}

		holder.nameView
				.setText(((SiteInfo) (this.sites.get(position))).getName());
		holder.phoneView
				.setText(((SiteInfo) (this.sites.get(position))).getTelephone());
		holder.hoursView
				.setText(((SiteInfo) (this.sites.get(position))).getBusinessHours());
		holder.distanceButton.setText(((SiteInfo) (this.sites.get(position)))
				.getDistance() + "m");
		holder.addressView
				.setText(((SiteInfo) (this.sites.get(position))).getAddress());

		return convertView;
	}
}
