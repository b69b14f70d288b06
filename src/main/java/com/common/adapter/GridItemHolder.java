/*
 * Caches one grid row's icon and title views, together with the GridItemAdapter that created the
 * holder.
 */
package com.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * icon及text控件的缓存类，便于多次加载时复用holder
 */
final public class GridItemHolder {  
	
	public GridItemHolder(GridItemAdapter gridItemAdapter) {
		owner = gridItemAdapter;
	}

	public ImageView icon;    
    public TextView title;

    final GridItemAdapter owner;
}
