/*
 * Shows the seat map for one screening. The header comes from intent extras, and a seat query is
 * sent with the cinemaFlag and planId extras. The seat grid, the selected-seat grid and a dimmed
 * thumbnail image are then set up. refreshSeats pads seatList to a full rows-by-columns grid,
 * using seatCache as the index of grid positions, sizes the grid from the seat drawable, and posts
 * a delayed message to the handler. captureView renders a view into a one-sixth scale bitmap held
 * in the thumbnail field. The title, click, touch, layout and response classes each receive this
 * activity, which is how they reach its non-private fields.
 */
package com.bridetor.nxybank.app.life.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.CustomGridView;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.app.life.movie.adapter.SeatAdapter;
import com.bridetor.nxybank.app.life.movie.adapter.SeatGridAdapter;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("ClickableViewAccessibility")
public class MovieSeatsActivity extends BaseActivity {

	CustomGridView seatGrid;
	private CustomGridView selectedSeatGrid;
	SeatGridAdapter seatAdapter;
	SeatAdapter selectedSeatAdapter;
	/**
	 * Seat maps in grid order. After refreshSeats it holds one map per grid cell, row by row, with
	 * placeholder maps for cells that have no seat.
	 */
	List<Map> seatList;
	List selectedSeatList;
	/**
	 * Keys holding only graphCol and graphRow, each at the same index as the matching entry of
	 * seatList. refreshSeats finds cells with contains and indexOf, which compare maps by content,
	 * so an entry with any extra key never matches.
	 */
	List seatCache;
	private LinearLayout bottomBar;
	private TitleBar titleBar;
	private TextView movieNameView, movieTimeView, movieAddressView;
	TextView leftSeatsView;
	LinearLayout seatLayout;
	ImageView thumbnailBg;
	private ButtonView selectButton;
	/**
	 * Grid size in cells. While both are 0, refreshSeats builds an empty grid and a zero-size
	 * layout.
	 */
	int seatColumns = 0;
	int seatRows = 0;
	int leftSeatCount = 0;
	/**
	 * Last result of captureView. It is recycled at the start of each new capture, so an earlier
	 * returned bitmap must not be used after the next call.
	 */
	private Bitmap thumbnail = null;

	Handler handler = new SeatsImageHandler(this, this);

	Bitmap captureView(View seatZoom) {

		// Frees the previous thumbnail before allocating a full-size bitmap, so only one capture's
		// pixels are held at a time.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
			thumbnail = null;
			System.gc();
		}

		Bitmap bitmap = null;

		try {
			// Measuring with UNSPECIFIED lets the view take its full wanted size rather than its
			// on-screen size. The layout call then applies that size, so getWidth and getHeight
			// hold it when the bitmap is created.
			seatZoom.measure(
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));
			seatZoom.layout(0, 0, seatZoom.getMeasuredWidth(),
					seatZoom.getMeasuredHeight());
			bitmap = Bitmap.createBitmap(seatZoom.getWidth(),
					seatZoom.getHeight(), Bitmap.Config.ARGB_8888);

		} catch (OutOfMemoryError ex) {
			// On OutOfMemoryError the bitmap stays null and the method returns the thumbnail
			// field, which is null if it was just recycled.
			ex.printStackTrace();
		}

		if (bitmap != null) {

			try {
				Canvas canvas = new Canvas();
				canvas.setBitmap(bitmap);
				seatZoom.draw(canvas);
				// keep a one-sixth scale copy as the thumbnail
				thumbnail = ThumbnailUtils.extractThumbnail(bitmap,
						seatZoom.getWidth() / 6, seatZoom.getHeight() / 6);
				// The full-size bitmap is recycled once the thumbnail is extracted. With a 600 by
				// 300 view, the kept thumbnail is 100 by 50.
				bitmap.recycle();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return thumbnail;
	}

	// "yyyy-MM-dd HH:mm:ss" -> "MM-dd HH:mm", prefixed with a day label
	private String formatShowTime(String originTime) {

		// Null or empty input gives an empty string. Any other input needs a space, a date part
		// longer than five characters and a time part of at least five, or split and substring
		// throw.
		if (originTime == null || "".equals(originTime)) {
			return "";
		}

		String timeStr = "";
		String[] origins = originTime.split(" ");
		// Drops the first five characters of the date part and keeps the first five of the time
		// part, since "HH:mm:ss".length() - 3 is 5, so the seconds are cut.
		timeStr = origins[0].substring(5) + " "
				+ origins[1].substring(0, "HH:mm:ss".length() - 3);

		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		// The date part is compared as text with today and with now plus 24 hours, both formatted
		// yyyy-MM-dd. A match adds the today or tomorrow label, and any other date gets no label.
		if (origins[0].equals(format.format(date))) {
			timeStr = "今天  " + timeStr;
		} else if (origins[0].equals(format.format(new Date(date.getTime()
				+ 24L * 60 * 60 * 1000)))) {
			timeStr = "明天" + "  " + timeStr;
		}

		return timeStr;
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("选座");
		titleBar.setOnTitleBarClickListener(new SeatsBackCallback(this));
	}

	private void initViews() {

		movieNameView = (TextView) findViewById(ResourceIds.movieName);
		movieTimeView = (TextView) findViewById(ResourceIds.movieTime);
		movieAddressView = (TextView) findViewById(ResourceIds.movieAdress);
		leftSeatsView = (TextView) findViewById(ResourceIds.leftSeats);

		Intent intent = getIntent();
		movieNameView.setText(intent.getStringExtra("movieName"));
		movieTimeView.setText(formatShowTime(intent.getStringExtra("movieTime")));
		movieAddressView.setText(intent.getStringExtra("hallName") + " 银幕");
		// The seat request is sent here, before initSeatViews creates seatList, seatCache and the
		// adapters.
		requestSeats();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initSeatViews() {
		thumbnailBg = (ImageView) findViewById(ResourceIds.thumbnailBg);
		thumbnailBg.setBackgroundColor(getResources().getColor(
				ColorRes.c_black));
		thumbnailBg.setAlpha((float) 0.8);

		seatCache = new ArrayList();
		seatLayout = (LinearLayout) findViewById(ResourceIds.seatLayout);
		seatGrid = (CustomGridView) findViewById(ResourceIds.seatId);

		// A transparent selector keeps the grid from drawing the default highlight on touched
		// cells.
		seatGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		seatList = new ArrayList();

		seatAdapter = new SeatGridAdapter(this, seatList);
		seatGrid.setAdapter(seatAdapter);
		seatGrid.setOnItemClickListener(new SeatClickListener(this));
		seatGrid.setOnTouchListener(new SeatTouchListener(this));

		selectedSeatGrid = (CustomGridView) findViewById(ResourceIds.selectedSeats);
		selectedSeatGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		selectedSeatList = new ArrayList();

		selectedSeatAdapter = new SeatAdapter(this, selectedSeatList);
		selectedSeatGrid.setAdapter(selectedSeatAdapter);

		bottomBar = (LinearLayout) findViewById(ResourceIds.bottomBar);
		// The listener is added to bottomBar's view tree observer, so it is called on global
		// layout passes, not just once.
		bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(
				new SeatLayoutListener(this));
	}

	@SuppressWarnings("unchecked")
	final void refreshSeats() {

		leftSeatsView.setText(String.format("（剩余%d个座位）", leftSeatCount));

		List tempList = new ArrayList();

		// fill grid positions without a seat with empty placeholders
		if (seatList.size() <= seatRows * seatColumns) {

			// Walks every cell row by row. Cell (row i, column j) maps to index (j - 1) +
			// seatColumns * (i - 1), so with 3 columns, row 2 column 1 is index 3.
			for (int i = 1; i <= seatRows; i++) {
				for (int j = 1; j <= seatColumns; j++) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("graphCol", String.valueOf(j));
					map.put("graphRow", String.valueOf(i));

					// A missing key means the cell has no seat. A placeholder with empty fields
					// goes into seatList and its key into seatCache at the same index, keeping
					// both lists aligned.
					if (!seatCache.contains(map)) {
						Map<String, String> tempMap = new HashMap<String, String>();
						tempMap.put("seatCol", "");
						tempMap.put("seatRow", "");
						tempMap.put("graphCol", String.valueOf(j));
						tempMap.put("graphRow", String.valueOf(i));
						tempMap.put("seatState", "");
						tempMap.put("seatNo", "");
						tempMap.put("seatTypeName", "");
						seatList.add((j - 1) + seatColumns * (i - 1), tempMap);
						seatCache
								.add((j - 1) + seatColumns * (i - 1), map);
					}
					// tempList collects each cell's entry in grid order. If seatList already held
					// more maps than there are cells, this block is skipped and tempList stays
					// empty, so the rebuild below leaves seatList empty.
					tempList.add(seatList.get((j - 1) + seatColumns
							* (i - 1)));
				}
			}
		}
		// seatList is rebuilt from tempList by each cell's position in seatCache. A cell is added
		// only when tempList is longer than that index.
		seatList.clear();
		for (int i = 1; i <= seatRows; i++) {
			for (int j = 1; j <= seatColumns; j++) {

				Map<String, String> map = new HashMap<String, String>();
				map.put("graphCol", String.valueOf(j));
				map.put("graphRow", String.valueOf(i));

				if (tempList != null
						&& tempList.size() > seatCache.indexOf(map)) {
					seatList.add((Map) tempList.get(seatCache.indexOf(map)));
				}
				map.clear();
			}
		}

		seatGrid.setNumColumns(seatColumns);
		BitmapFactory.Options opts = new BitmapFactory.Options();

		// Decoding bounds only reads the drawable's size and densities, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(),
				DrawableRes.seat_enable_l, opts);

		// Scales the width by target density over source density and adds 5 pixels. A 40 pixel
		// image at densities 240 and 160 gives 40 * 240 / 160 + 5 = 65.
		int realWidth = opts.outWidth
				* opts.inTargetDensity
				/ opts.inDensity
				+ 5;
		// The height is scaled the same way, with 2 extra pixels.
		int realHeight = opts.outHeight
				* opts.inTargetDensity
				/ opts.inDensity
				+ 2;

		// Sizes both the outer layout and the grid to columns times cell width by rows times cell
		// height.
		seatLayout.setLayoutParams(new FrameLayout.LayoutParams(seatColumns * realWidth,
				seatRows * realHeight));
		seatGrid.setLayoutParams(new LinearLayout.LayoutParams(realWidth
				* seatColumns, realHeight * seatRows));

		// Message 1 reaches the handler after one second, later than the adapter notification
		// below.
		handler.sendEmptyMessageDelayed(1, 1000);

		seatAdapter.notifyDataSetChanged();
	}

	private void requestSeats() {
		Intent intent = getIntent();

		List<NameValuePair> parameters = new ArrayList();

		// Both values come straight from the intent extras. A missing extra is passed as a null
		// value.
		parameters.add(new BasicNameValuePair("cinemaFlag", intent
				.getStringExtra("cinemaFlag")));
		parameters.add(new BasicNameValuePair("planId", intent
				.getStringExtra("planId")));
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.send(this, "iosQuerySeats.do", parameters);

		httpRequest.setResponseCallback(new SeatsResponseCallback(this));
	}

	private void initSelectButton() {
		selectButton = (ButtonView) findViewById(ResourceIds.movieSelect);
		selectButton
				.setOnClickListener(new ConfirmSeatsClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first, since every init step looks views up by id.
		setContentView(Layout.activity_movie_seats);
		initTitleBar();
		initViews();
		initSeatViews();
		initSelectButton();
	}
}
