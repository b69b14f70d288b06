/*
 * Shows the cinemas passed in by the starting intent under a "选择影院" title bar. onCreate sets the
 * layout first, then the title bar, then the list. Item clicks go to MovieCinemaItemClickListener
 * and title bar taps to CinemaQueryListener, and both listeners are given this activity.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.movie.adapter.CinemaListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.List;
import java.util.Map;

public class MovieCinemaActivity extends BaseActivity {

    private TitleBar titleBar;
    private ListView cinemaList;
    private CinemaListAdapter adapter;
    /**
     * Package-private list of cinema rows, the same list handed to the adapter.
     */
    List<Map<String, String>> cinemas;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("选择影院");
        titleBar.setOnTitleBarClickListener(new CinemaQueryListener(this));
    }

    private void initViews() {
        cinemaList = (ListView) findViewById(ResourceIds.list);
        Intent intent = getIntent();
        // The extra cinemaList is a parcelable array list whose first element is itself the list
        // of cinema maps; a missing or empty extra throws here.
        cinemas = (List) intent.getParcelableArrayListExtra("cinemaList").get(0);
        adapter = new CinemaListAdapter(this,cinemas);
        cinemaList.setAdapter(adapter);
        // Item clicks are handled with a reference back to this activity.
        cinemaList.setOnItemClickListener(new MovieCinemaItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_movie_cinema);
        initTitleBar();
        initViews();
    }
}
