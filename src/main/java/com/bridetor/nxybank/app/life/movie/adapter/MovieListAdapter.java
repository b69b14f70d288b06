/*
 * Feeds the movie list, where each element of list is a Map of movie fields bound into a cached
 * MovieViewHolder row. Each bind tags the poster view with its position and starts an asynchronous
 * load. The load's PosterBitmapCallback drops results for rows that have since been recycled. The
 * row's select button reports its position to the MovieSelectListener set through
 * setSelectListener.
 */
package com.bridetor.nxybank.app.life.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.common.base.RemoteBitmapLoader;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.movie.listener.MovieSelectListener;
import com.bridetor.nxybank.common.views.ButtonView;

import java.util.List;
import java.util.Map;

public class MovieListAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    public List list;
    /**
     * Read by MovieClickListener on each click; it stays null until setSelectListener is called.
     */
    MovieSelectListener listener;

    public MovieListAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    // Loads the poster, using the last path segment of the URL as the file name
    private void loadImage(ImageView imageView, String filePath, int position) {
        // split drops trailing empty strings, so "img/posters/p1.jpg" and "img/posters/p1.jpg/"
        // both give p1.jpg as the file name.
        String[] fileNameId = filePath.split("/");
        RemoteBitmapLoader imageLoad = new RemoteBitmapLoader();
        imageLoad.setCallback(new PosterBitmapCallback(this, imageView));
        imageLoad.loadBitmapByUrl(this.context, filePath, position, fileNameId[fileNameId.length - 1]);
    }

    public void setSelectListener(MovieSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MovieViewHolder holder;
        if (view == null) {
            holder = new MovieViewHolder(this);
            view = this.inflater.inflate(Layout.adapter_movie, null);
            holder.iconView = (ImageView) view.findViewById(ResourceIds.movieIcon);
            holder.nameView = (TextView) view.findViewById(ResourceIds.movieName);
            holder.scoreView = (TextView) view.findViewById(ResourceIds.movieScore);
            holder.otherView = (TextView) view.findViewById(ResourceIds.movieOther);
            holder.ratingBar = (RatingBar) view.findViewById(ResourceIds.movieRating);
            holder.selectButton = (ButtonView) view.findViewById(ResourceIds.movieSelect);
            view.setTag(holder);
        } else {
            holder = (MovieViewHolder) view.getTag();
        }
        // The tag is set before the load starts so that PosterBitmapCallback can compare it with
        // the position it was given. A recycled view gets a new tag, and the older load's result
        // is ignored.
        holder.iconView.setTag(Integer.valueOf(i));
        loadImage(holder.iconView, (String) ((Map) this.list.get(i)).get("pathVerticalS"), i);
        holder.nameView.setText((String) ((Map) this.list.get(i)).get("movieName"));
        // String concatenation turns a missing score into the text null followed by the suffix.
        holder.scoreView.setText(((String) ((Map) this.list.get(i)).get("score")) + "分");
        // Example: movieLength 120, movieType Drama and country US give "120分钟-Drama-US".
        holder.otherView.setText(((Map) this.list.get(i)).get("movieLength") + "分钟-" + ((Map) this.list.get(i)).get("movieType") + "-" + ((Map) this.list.get(i)).get("country"));
        // An empty hot value rates zero. Otherwise the text is parsed as a float, so "3.5" sets
        // 3.5 stars and a non-numeric value throws NumberFormatException.
        if ("".equals((String) ((Map) this.list.get(i)).get("hot"))) {
            holder.ratingBar.setRating(0.0f);
        } else {
            holder.ratingBar.setRating(Float.valueOf((String) ((Map) this.list.get(i)).get("hot")).floatValue());
        }
        // A new listener per bind keeps a recycled button pointing at the row now shown, not the
        // row it was first built for.
        holder.selectButton.setOnClickListener(new MovieClickListener(this, i));
        return view;
    }
}
