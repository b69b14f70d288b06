/*
 * Caches one bottom row's icon and title views, plus the BottomItemAdapter that built it, as the
 * row's tag.
 */
package com.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * icon及text控件的缓存类，便于多次加载时复用holder
 */
final public class BottomItemHolder
{
    public BottomItemHolder(BottomItemAdapter bottomItemAdapter)
    {
        owner = bottomItemAdapter;
    }

    public ImageView icon;
    public TextView title;
    final BottomItemAdapter owner;

}
