/*
 * Adapts a list of BulletinItem objects to rows of the bulletin list, reusing each row's views
 * through a BulletinViewHolder stored in the row's tag. Each row shows the title, the HTML content
 * as plain text with a two-space indent, and the first eight characters of the time formatted as
 * yyyy-MM-dd. The key constants name the extras the detail screen reads.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;

public class BulletinAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied, and every element must be a BulletinItem because getView
	 * casts it.
	 */
	private List items;
    
    public BulletinAdapter(Context context,List list){
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }
    
	@Override
	public int getCount() {
		return items.size();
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
		BulletinViewHolder holder;
		// A new row is inflated and its text views are found once; a recycled row brings its
		// holder back from the tag, so findViewById is not repeated for it.
		if (convertView == null) {
			holder = new BulletinViewHolder();

			convertView = inflater.inflate(Layout.banking_bulletin_item, null);
			
			holder.title = (TextView) convertView.findViewById(ResourceIds.id_messageTitle);
			holder.content = (TextView) convertView.findViewById(ResourceIds.id_messageContent);
			holder.time = (TextView) convertView.findViewById(ResourceIds.id_messageTime);
			convertView.setTag(holder);
		} else {
			holder = (BulletinViewHolder) convertView.getTag();
		}
		holder.title.setText(((BulletinItem)items.get(position)).getMessageTitle());
		holder.content.setText("  "+Html.fromHtml((((BulletinItem)items.get(position)).getMessageContent())));
		String tempDate = ((BulletinItem)items.get(position)).getMessageTime();
		StringBuffer temp = new StringBuffer();
		temp.append(tempDate.substring(0, 4)).append("-")
		.append(tempDate.substring(4, 6)).append("-")
		.append(tempDate.substring(6, 8));
		holder.time.setText(temp);
		return convertView;
	}
	
	static final String MESSAGETITLE = "messageTitle";
	static final String MESSAGETIME = "messageTime";
	static final String MESSAGECONTENT = "messageContent";
}
