/*
 * Shows name and number pairs from a cursor as list rows. newView inflates a row and stores a
 * NameNumberViewHolder in its tag, and bindView later reads that tag to fill the row from the
 * current cursor record.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

class NameNumberCursorAdapter extends CursorAdapter {

    /**
     * Built with no context and no cursor, so the list has no rows until a cursor is given to the
     * adapter.
     */
    protected NameNumberCursorAdapter() {
        super(null, null);
    }

    @Override
    public void bindView(View convertView, Context context, Cursor cursor) {
        NameNumberViewHolder convertViewHolder = (NameNumberViewHolder) convertView.getTag();
        // Columns are read by position, with index 1 as the name and index 2 as the number, so the
        // query's column order must match.
        String name = cursor.getString(1);
        String number = cursor.getString(2);
        convertViewHolder.nameView.setText(name);
        convertViewHolder.numberView.setText(number);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View convertView = View.inflate(context, Layout.activity_new_message_item, null);
        NameNumberViewHolder convertViewHolder = new NameNumberViewHolder();
        convertViewHolder.nameView = (TextView) convertView.findViewById(ResourceIds.tv_name);
        convertViewHolder.numberView = (TextView) convertView.findViewById(ResourceIds.tv_number);
        // The tag is what bindView casts back, so every row must come from newView.
        convertView.setTag(convertViewHolder);
        return convertView;
    }
}
