/*
 * Shows the chosen movie and cinema from the starting intent and asks iosMoviePlanQuery.do for the
 * showing schedule. The returned sessions are split into date tabs that all share one session
 * list. initTabs wires the TabHost, prepares the empty lists and the ScheduleAdapter, and only
 * then sends the request answered by ScheduleQueryCallback. buildTabs expects featureRecords to
 * hold session maps with a featureTime. It fills groups, adds at most two tabs, selects the second
 * and posts a delayed message to MatchesDelayHandler.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.RemoteBitmapLoader;
import com.common.view.ImageTextButton;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.movie.adapter.ScheduleAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class MovieMatchesActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView movieIcon;
    private TextView cinemaName, cinemaAddress, movieName, movieScore;
    private RatingBar movieRating;
    private Button movieDetailButton;
    TabHost tabHost;
    private ListView tabList;
    ScheduleAdapter scheduleAdapter;
    /**
     * Backs scheduleAdapter; it is created in initList.
     */
    List sessions;

    /**
     * 按日期分组的场次信息
     */
    List groups = new ArrayList();

    /**
     * Session maps whose featureTime starts with a date part before the first space; buildTabs
     * groups them by that part.
     */
    List featureRecords;
    String date;
    String time;

    /**
     * Counts distinct days found by buildTabs, starting at 1 for the first day and capped at 2.
     * Neither it nor groups is reset in buildTabs, so one call per activity is assumed.
     */
    private int dayCount = 1;
    /**
     * Receives message 0 one second after the tabs are built.
     */
    private Handler delayHandler = new MatchesDelayHandler(this);

    /**
     * 格式化电影播放时间，得到显示在TabHost上的日期
     *
     * @param date 电影播放时间字符串，字符串格式为 "YYYY-mm-dd hh:mi:ss"
     * @return 得到显示在TabHost上的日期。例如，2011-08-10播放的电影，在TabHost上的显示为"08月10日"
     */
    private String formatShowDate(String date) {
        // Characters 5 to 6 and 8 to 9 of the date part become the month and day, so a date part
        // shorter than ten characters throws.
        String result = "";
        if (date != null && !"".equals(date)) {
            String[] tmp = date.split(" ");
            result = tmp[0].substring(5, 7) + "月" + tmp[0].substring(8, 10)
                    + "日";
            Date a = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.CHINA);
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.setTime(a);
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            // Tomorrow is computed from the device clock; when the date part equals tomorrow's
            // yyyy-MM-dd, "明天" and two spaces are prefixed.
            if (tmp[0].equals(sdf.format(tomorrow.getTime()))) {
                result = "明天" + "  " + result;
            }
        }
        return result;
    }

    private void loadImage(ImageView imageView, String url, int p) {
        // The last path segment names the image for loadBitmapByUrl, as in the detail screen.
        String[] tmp = url.split("/");
        RemoteBitmapLoader rm = new RemoteBitmapLoader();
        rm.setCallback(new MovieMatchesPosterCallback(this, imageView));
        rm.loadBitmapByUrl(this, url, p, tmp[tmp.length - 1]);
    }


    /**
     * 将"yyyyMMdd"开头的时间字符串转换为"yyyy-MM-dd ..."格式。
     *
     * @param time 待转换的时间字符串
     * @return 转换后的时间；长度不足16时返回null
     */
    final String formatDateTime(String time) {
        // Characters 0 to 3, 4 to 5 and 6 to 7 become year, month and day, and the rest follows
        // after a space; "yyyyMMddHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss".
        String result = null;
        if (time != null && time.length() >= 16) {
            result = time.substring(0, 4) + "-" + time.substring(4, 6) + "-"
                    + time.substring(6, 8) + " " + time.substring(8);
        }
        return result;
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("选择场次");
        titleBar
                .setOnTitleBarClickListener(new MovieMatchesFailCallback(this));
    }

    private void initViews() {
        movieIcon = (ImageView) findViewById(ResourceIds.movieIcon);
        movieName = (TextView) findViewById(ResourceIds.movieName);
        movieScore = (TextView) findViewById(ResourceIds.movieScore);
        cinemaName = (TextView) findViewById(ResourceIds.cinemaName);
        cinemaAddress = (TextView) findViewById(ResourceIds.cinemaAddress);
        movieRating = (RatingBar) findViewById(ResourceIds.movieRating);
        Intent intent = getIntent();
        loadImage(movieIcon, intent.getStringExtra("pathVerticalS"),
                intent.getIntExtra("position", 0));
        movieName.setText(intent.getStringExtra("movieName"));
        movieScore.setText(intent.getStringExtra("score") + "分");
        cinemaName.setText(intent.getStringExtra("cinemaName"));
        cinemaAddress.setText(intent.getStringExtra("cinemaAddress"));
        // 若影片未录入打分，那么应显示为0星级。
        if ("".equals(intent.getStringExtra("hot"))) {
            movieRating.setRating(0f);
            // 若是服务器中有正常的影片打分，那么应该取出实际的分值。
        } else {

            // A missing or non-numeric hot value throws here.
            movieRating.setRating(Float.valueOf(intent.getStringExtra("hot")));
        }
    }

    private void initDetailButton() {
        movieDetailButton = (Button) findViewById(ResourceIds.movieDetail);
        // The button's handler receives this activity.
        movieDetailButton.setOnClickListener(new MovieDetailButtonClickListener(
                this));
    }

    private void initTabs() {
        tabHost = (TabHost) findViewById(ResourceIds.tabhost);
        // setup must run before any tab is added to a TabHost found by findViewById.
        tabHost.setup();
        tabHost.setOnTabChangedListener(new MovieTabChangeListener(this));
        // initList runs before queryPlans so the adapter and featureRecords exist before any reply
        // arrives.
        initList();
        queryPlans();
    }

    /**
     * 根据后台返回的数组和天数，拼合ui上的数据和控件；
     */
    @SuppressWarnings("unchecked")
    final void buildTabs() {
        // Records are walked in order, and a new group starts whenever the date part changes, so
        // each day forms one group only if the records are sorted by time. Dates A, A, B give
        // groups [[A, A], [B]] and dayCount 2.
        List list = new ArrayList();
        String date = null;
        if (featureRecords != null && featureRecords.size() != 0) {
            date = ((String) ((Map) featureRecords.get(0)).get("featureTime"))
                    .split(" ")[0];
            for (int i = 0; i < featureRecords.size(); i++) {
                if (!date.equals(((String) ((Map) featureRecords.get(i))
                        .get("featureTime")).split(" ")[0])) {
                    groups.add(list);
                    list = new ArrayList();
                    date = ((String) ((Map) featureRecords.get(i))
                            .get("featureTime")).split(" ")[0];
                    dayCount++;
                }
                list.add((Map) featureRecords.get(i));
            }
            groups.add(list);

            /**
             * 调整dayCount的取值不能大于2；
             */
            if (dayCount > 2) {
                // Later days stay in groups but get no tab.
                dayCount = 2;
            }
            for (int i = 0; i < dayCount; i++) {
                // Each tab is labelled from the featureTime of its group's first record, and tab
                // tags are "0" and "1".
                ImageTextButton imageTextButton = new ImageTextButton(this,
                        DrawableRes.movie_selected, DrawableRes.movie_normal,
                        formatShowDate(((String) ((Map) ((List) groups.get(i))
                                .get(0)).get("featureTime"))), dayCount);
                TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i));
                tabSpec.setIndicator(imageTextButton);
                // Every tab uses the same content view, the one list filled from sessions.
                tabSpec.setContent(ResourceIds.tab);
                // 添加一个选项卡
                tabHost.addTab(tabSpec);
            }
            // With two days this selects the second tab; with one day, index 1 is out of range and
            // TabHost keeps the first tab.
            tabHost.setCurrentTab(1);
            // The delayed message goes to MatchesDelayHandler one second after the tabs are built.
            delayHandler.sendEmptyMessageDelayed(0, 1000);
        } else if (featureRecords.size() == 0) {
            // The toast appears only for an empty record list.
            ToastUtils.showShortToast(this, "当日没有可以查询到的影讯记录！");
        }
    }

    private void initList() {
        // This ListView is also the content of every tab added in buildTabs.
        tabList = (ListView) findViewById(ResourceIds.tab);
        sessions = new ArrayList();
        featureRecords = new ArrayList();
        scheduleAdapter = new ScheduleAdapter(this, sessions);
        tabList.setAdapter(scheduleAdapter);
        // Session selections are handled by MovieMatchesItemClickListener with this activity.
        scheduleAdapter.setSelectListener(new MovieMatchesItemClickListener(this));
    }

    /**
     * Forwards the cinema and movie extras from the intent as request parameters; a missing extra
     * is sent as a null value.
     */
    private void queryPlans() {
        Intent intent = getIntent();
        List params = new ArrayList();
        params.add(new BasicNameValuePair("cinemaId", intent
                .getStringExtra("cinemaId")));
        params.add(new BasicNameValuePair("actor", intent
                .getStringExtra("actor")));
        params.add(new BasicNameValuePair("director", intent
                .getStringExtra("director")));
        params.add(new BasicNameValuePair("movieType", intent
                .getStringExtra("movieType")));
        params.add(new BasicNameValuePair("movieLength", intent
                .getStringExtra("movieLength")));
        params.add(new BasicNameValuePair("pathVerticalS", intent
                .getStringExtra("pathVerticalS")));
        params.add(new BasicNameValuePair("movieId", intent
                .getStringExtra("movieId")));
        params.add(new BasicNameValuePair("country", intent
                .getStringExtra("country")));
        params.add(new BasicNameValuePair("hot", intent.getStringExtra("hot")));
        params.add(new BasicNameValuePair("has3D", intent.getStringExtra("has3D")));
        params.add(new BasicNameValuePair("movieName", intent.getStringExtra("movieName")));
        params.add(new BasicNameValuePair("publishTime", intent.getStringExtra("publishTime")));
        params.add(new BasicNameValuePair("currentDate", intent.getStringExtra("currentDate")));
        params.add(new BasicNameValuePair("cinemaFlag", intent.getStringExtra("cinemaFlag")));
        HttpRequestManager req = new HttpRequestManager();
        req.send(this, "iosMoviePlanQuery.do", params);
        req.setResponseCallback(new ScheduleQueryCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_movie_matches);
        initTitleBar();
        initViews();
        initDetailButton();
        // initTabs runs last because it sends the schedule request, which needs the views above to
        // be ready.
        initTabs();
    }
}
