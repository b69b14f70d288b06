/*
 * Turns the seats chosen on the seat screen into the next ordering step. On click it checks that
 * at least one seat is selected. It then copies the show details from the seat screen's own Intent
 * into a new Bundle, adds the selected seats, and opens one of two ticket screens. The stored
 * "isNewCard" preference picks the screen, so the same Bundle keys are handed to both.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;

class ConfirmSeatsClickListener implements View.OnClickListener {
	final MovieSeatsActivity seatsActivity;

	public ConfirmSeatsClickListener(MovieSeatsActivity seatsActivity) {
		this.seatsActivity = seatsActivity;
	}
	
	@Override
	public void onClick(View view) {
		// 未选择座位时提示
		if (seatsActivity.selectedSeatList.size() == 0) {
			ToastUtils.showShortToast(seatsActivity, "请选择座位！");
		} else {
			// Each string extra is forwarded under the key it arrived with; an absent extra comes
			// back from getStringExtra as null and is put as null rather than skipped.
			Intent intent = seatsActivity.getIntent();
			Bundle bundle = new Bundle();
			bundle.putString("movieName", intent.getStringExtra("movieName"));
			bundle.putString("cinemaName", intent.getStringExtra("cinemaName"));
			bundle.putString("movieTime", intent.getStringExtra("movieTime"));
			bundle.putString("screenType", intent.getStringExtra("screenType"));
			bundle.putString("language", intent.getStringExtra("language"));
			bundle.putString("standardPrice", intent.getStringExtra("standardPrice"));
			bundle.putString("cinemaFlag", intent.getStringExtra("cinemaFlag"));
			bundle.putString("planId", intent.getStringExtra("planId"));
			bundle.putString("activityFlag", intent.getStringExtra("activityFlag"));
			bundle.putString("cinemaId", intent.getStringExtra("cinemaId"));
			bundle.putString("movieId", intent.getStringExtra("movieId"));
			bundle.putString("actNo", intent.getStringExtra("actNo"));
			AppLog.info("movie", "MovieSeatsActivity传递到后面的cinemaId是什么啊: " + intent.getStringExtra("cinemaId"));
			AppLog.info("movie", "MovieSeatsActivity传递到后面的movieId是什么啊: " + intent.getStringExtra("movieId"));
			AppLog.info("movie", "MovieSeatsActivity传递到后面的activityFlag是什么啊: " + intent.getStringExtra("activityFlag"));
			AppLog.info("movie", "MovieSeatsActivity传递到后面的standardPrice是什么啊: " + intent.getStringExtra("standardPrice"));
			// 将已选座位列表包装成集合放入Bundle
			ArrayList arrayList = new ArrayList();
			// The selectedSeatList object itself becomes the single element, so "selectedSeats"
			// holds a one-element list whose entry is the whole selection.
			arrayList.add(seatsActivity.selectedSeatList);
			bundle.putParcelableArrayList("selectedSeats", arrayList);
			PreferenceStore pm = new PreferenceStore(seatsActivity);
			int isNewCard = pm.getInt("isNewCard");
			// Only the stored value 1 leads to TicketsNewActivity; any other value leads to
			// TicketsActivity.
			if(isNewCard==1){
				ActivityRouter.startActivityWithBundle(seatsActivity, TicketsNewActivity.class, bundle);
			}else{
			ActivityRouter.startActivityWithBundle(seatsActivity, TicketsActivity.class, bundle);
			}
		}
	}
}
