/*
 * Shows one movie's details read from the starting intent, then asks iosMovieDetailQuery.do for
 * more. The poster loads through RemoteBitmapLoader with a MovieDetailPosterCallback that holds
 * the target ImageView. The detail reply goes to MovieDetailIntroCallback, and both callbacks
 * receive this activity. onCreate sets the layout before the title bar and views are looked up.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.RemoteBitmapLoader;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MovieDetailActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView movieIcon;
    private TextView movieName, movieScore, movieOther, movieDirector,
            movieActor, publishTime;
    private RatingBar movieRating;
    /**
     * Package-private, unlike the other views, and given no text in initViews.
     */
    TextView movieContent;

    /**
     * The last path segment of url is passed to loadBitmapByUrl together with the full url, e.g.
     * "a/b/poster.jpg" gives "poster.jpg". p is the intent's position value, 0 when absent. A null
     * url throws at split.
     */
    private void loadImage(ImageView imageView, String url, int p) {

        String[] parts = url.split("/");
        RemoteBitmapLoader rm = new RemoteBitmapLoader();
        rm.setCallback(new MovieDetailPosterCallback(this, imageView));
        rm.loadBitmapByUrl(this, url, p, parts[parts.length - 1]);
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("影片详情");
        // Title bar taps are handled by MovieDetailFailCallback with this activity.
        titleBar.setOnTitleBarClickListener(new MovieDetailFailCallback(this));
    }

    private void initViews() {
        movieIcon = (ImageView) findViewById(ResourceIds.movieIcon);
        movieName = (TextView) findViewById(ResourceIds.movieName);
        movieScore = (TextView) findViewById(ResourceIds.movieScore);
        movieOther = (TextView) findViewById(ResourceIds.movieOther);
        movieDirector = (TextView) findViewById(ResourceIds.movieDirector);
        movieActor = (TextView) findViewById(ResourceIds.movieActor);
        publishTime = (TextView) findViewById(ResourceIds.publishTime);
        movieContent = (TextView) findViewById(ResourceIds.movieContent);
        movieRating = (RatingBar) findViewById(ResourceIds.movieRating);
        Intent intent = getIntent();
        loadImage(movieIcon, intent.getStringExtra("pathVerticalS"),
                intent.getIntExtra("position", 0));
        movieName.setText(intent.getStringExtra("movieName"));
        // A missing score shows as "null分".
        movieScore.setText(intent.getStringExtra("score") + "分");
        // Joined with fixed separators, e.g. length "120", type "动作" and country "美国" give
        // "120分钟-动作-美国"; a missing extra shows as "null".
        movieOther.setText(intent.getStringExtra("movieLength") + "分钟-"
                + intent.getStringExtra("movieType") + "-"
                + intent.getStringExtra("country"));
        // An empty hot gives zero stars. Otherwise the text is parsed as a float, e.g. "3.5" gives
        // 3.5 stars, and a missing or non-numeric value throws.
        if ("".equals(intent.getStringExtra("hot"))) {
            movieRating.setRating(0f);
        } else {

            movieRating.setRating(Float.valueOf(intent.getStringExtra("hot")));
        }
        movieDirector.setText("导演：" + intent.getStringExtra("director"));
        movieActor.setText("主演：" + intent.getStringExtra("actor"));
        publishTime.setText("上映：" + intent.getStringExtra("publishTime"));
        // The request starts only after every view above has been filled from the intent.
        queryMovieDetail();
    }

    @SuppressWarnings("unchecked")
    private void queryMovieDetail() {
        // movieId and cinemaFlag are copied straight from the intent extras.
        List params = new ArrayList();
        params.add(new BasicNameValuePair("movieId", getIntent()
                .getStringExtra("movieId")));
        params.add(new BasicNameValuePair("cinemaFlag", getIntent()
                .getStringExtra("cinemaFlag")));
        HttpRequestManager req = new HttpRequestManager();
        req.send(this, "iosMovieDetailQuery.do", params);
        req.setResponseCallback(new MovieDetailIntroCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_movie_detail);
        initTitleBar();
        initViews();
    }
}
