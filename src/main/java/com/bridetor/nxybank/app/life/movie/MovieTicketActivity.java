/*
 * Movie ticket home screen: shows a cinema header and a list of movies, and sends the city,
 * activity, cinema id and movie list queries. onCreate shows a loading dialog, then sets up the
 * title bar, then the cinema header (which sends the city query), then the movie list adapter.
 * Each query method builds its own HttpRequestManager and hands the response to a callback class
 * constructed with this activity. In each pair of query methods, one variant turns the manager's
 * loading indicator off and the other keeps its default, and the two use different callbacks. A
 * cinema picked in a launched activity is applied in onActivityResult, which then queries that
 * cinema's id.
 */
package com.bridetor.nxybank.app.life.movie;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.AppConfig;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.app.life.movie.adapter.MovieListAdapter;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MovieTicketActivity extends BaseActivity {

	TitleBar titleBar;
	private ListView movieListView;
	private LinearLayout cinemaInfoLayout;
	TextView cinemaNameView;
	TextView cinemaAddressView;

	MovieListAdapter movieAdapter;
	String cinemaName;
	/**
	 * Set in onActivityResult to "1" when the chosen cinema's activityStt is "0", and to "0"
	 * otherwise.
	 */
	String activityFlag;

	Dialog loadingDialog = null;
	ArrayList cityList = new ArrayList();

	List activityList = new ArrayList();
	/**
	 * The same list instance is given to MovieListAdapter, so changes to it show after
	 * notifyDataSetChanged.
	 */
	List movieList = new ArrayList();
	Map cinemaDetails = new HashMap();

	final void requestMovieListWithLoading(List parameters) {
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.setShowLoading(false);
		httpRequest.send(this, "iosMovieListQuery.do", parameters);

		httpRequest
				.setResponseCallback(new MovieListLoadCallback(this));
		// Notifies the adapter right after sending, with movieList as it stands at that moment.
		// movieAdapter must already have been created by initMovieList.
		movieAdapter.notifyDataSetChanged();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightText("订单  ");
		titleBar.setTitle("电影票");

		titleBar.setOnTitleBarClickListener(new MovieTicketTitleListener(
				this));
	}

	final void requestMovieListSilently(List parameters) {
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.send(this, "iosMovieListQuery.do", parameters);

		httpRequest
				.setResponseCallback(new MovieListRefreshCallback(this));
		movieAdapter.notifyDataSetChanged();
	}

	private void initCinemaInfo() {
		cinemaInfoLayout = (LinearLayout) findViewById(ResourceIds.cinemaInfo);
		cinemaNameView = (TextView) findViewById(ResourceIds.cinemaName);
		cinemaAddressView = (TextView) findViewById(ResourceIds.cinemaAddress);
		cinemaInfoLayout
				.setOnClickListener(new CinemaSelectClickListener(this));
		requestCityCode();
	}

	private void initMovieList() {
		movieListView = (ListView) findViewById(ResourceIds.list);
		movieAdapter = new MovieListAdapter(this, movieList);
		movieAdapter
				.setSelectListener(new MatchesLaunchListener(this));
		movieListView.setAdapter(movieAdapter);
		movieListView
				.setOnItemClickListener(new MovieDetailLaunchListener(this));
	}

	private void requestCityCode() {
		List<NameValuePair> parameters = new ArrayList();

		// the branch id is the first four characters
		parameters.add(new BasicNameValuePair("branchId", AppConfig.getAppId()
				.substring(0, 4)));
		HttpRequestManager httpRequest = new HttpRequestManager();
		httpRequest.setShowLoading(false);
		httpRequest.send(this, "iosMovieCityQuery.do", parameters);
		httpRequest.setResponseCallback(new MovieCityCallback(this));
	}

	final void requestActivitiesWithLoading() {
		// An empty parameter list is sent, so the request carries only the service name.
		ArrayList parameters = new ArrayList();
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.setShowLoading(false);
		httpRequest.send(this, "iosMovieActivityQuery.do", parameters);

		httpRequest
				.setResponseCallback(new CityQueryCallback(this));
	}

	final void requestActivitiesSilently() {
		ArrayList parameters = new ArrayList();
		HttpRequestManager httpRequest = new HttpRequestManager();
		httpRequest.send(this, "iosMovieActivityQuery.do", parameters);

		httpRequest
				.setResponseCallback(new ShowingQueryCallback(this));
	}

	final void requestCinemaIdWithLoading() {
		List<NameValuePair> parameters = new ArrayList();
		// The name is read from cinemaNameView, so the header must already show the chosen cinema.
		parameters.add(new BasicNameValuePair("cinemaName", cinemaNameView
				.getText().toString()));
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.setShowLoading(false);
		httpRequest.send(this, "iosCinemaIdQuery.do", parameters);

		httpRequest
				.setResponseCallback(new MovieCinemaSaveCallback(this));
	}

	final void requestCinemaIdSilently() {
		List<NameValuePair> parameters = new ArrayList();
		parameters.add(new BasicNameValuePair("cinemaName", cinemaNameView
				.getText().toString()));
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.send(this, "iosCinemaIdQuery.do", parameters);

		httpRequest
				.setResponseCallback(new MovieCinemaQueryCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request code 0 is handled. Other codes and cancelled results
		// leave the header unchanged.
		if (RESULT_OK == resultCode) {
			if (requestCode == 0) {
				cinemaNameView.setText(data.getStringExtra("cinemaName"));
				cinemaAddressView.setText(data.getStringExtra("cinemaAddress"));

				String stt = data.getStringExtra("activityStt");

				// A null activityStt is treated the same as any value other than "0".
				if (stt != null) {
					if (stt.equals("0")) {
						activityFlag = "1";
					} else {
						activityFlag = "0";
					}
				} else {
					activityFlag = "0";
				}
				// Runs after the header text is set, because the query sends the name read from
				// cinemaNameView.
				requestCinemaIdSilently();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_movie_ticket);

		// The dialog is shown before any view is set up and is kept in loadingDialog. If the
		// helper returns null, showing it is skipped.
		loadingDialog = DialogHelper.createLoadingDialog((Context) this);
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		initTitleBar();
		// initCinemaInfo sends the city query before initMovieList creates movieAdapter. The movie
		// list methods call movieAdapter, so they need initMovieList to have run.
		initCinemaInfo();
		initMovieList();

	}

}
