/*
 * Handles taps on the seat grid, toggling seats between free and selected while capping the
 * selection at two. Each seat is a map in seatList whose "seatTypeName" doubles as its display
 * state. A selected seat is also held in selectedSeatList, and leftSeatCount moves by one per
 * seat. Couple seats change in adjacent pairs. After each change the counter text and both
 * adapters are refreshed.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;
import android.widget.AdapterView;

import com.common.view.ToastUtils;

class SeatClickListener implements AdapterView.OnItemClickListener {
	final MovieSeatsActivity seatsActivity;

	public SeatClickListener(MovieSeatsActivity seatsActivity) {
		this.seatsActivity = seatsActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 只处理可售的座位
		if (seatsActivity.seatList.get(position).get("seatState").equals("0")) {
			if (seatsActivity.seatList.get(position).get("seatTypeName").equals("已选")) {
				// 取消已选座位
				if (seatsActivity.seatList.get(position).get("seatType").equals("1")) {
					// 情侣座需同时取消相邻的另一半
					if (((Boolean) seatsActivity.seatList.get(position).get("isLoverL"))) {
						seatsActivity.seatList.get(position + 1).put("seatTypeName", "情侣座");
						seatsActivity.selectedSeatList.remove(seatsActivity.seatList.get(position + 1));
					} else {
						seatsActivity.seatList.get(position - 1).put("seatTypeName", "情侣座");
						seatsActivity.selectedSeatList.remove(seatsActivity.seatList.get(position - 1));
					}
					seatsActivity.seatList.get(position).put("seatTypeName", "情侣座");
					seatsActivity.selectedSeatList.remove(seatsActivity.seatList.get(position));
					seatsActivity.leftSeatCount += 2;
				} else {
					seatsActivity.seatList.get(position).put("seatTypeName", "可选");
					seatsActivity.selectedSeatList.remove(seatsActivity.seatList.get(position));
					seatsActivity.leftSeatCount += 1;
				}
			} else if (seatsActivity.seatList.get(position).get("seatTypeName").equals("情侣座")) {
				// 情侣座一次选中两个座位
				if (seatsActivity.selectedSeatList.size() > 0) {
					ToastUtils.showShortToast(seatsActivity, "1次最多购买2张！");
					return;
				} else {
					if (((Boolean) seatsActivity.seatList.get(position).get("isLoverL"))) {
						seatsActivity.seatList.get(position + 1).put("seatTypeName", "已选");
						seatsActivity.selectedSeatList.add(seatsActivity.seatList.get(position + 1));
					} else {
						seatsActivity.seatList.get(position - 1).put("seatTypeName", "已选");
						seatsActivity.selectedSeatList.add(seatsActivity.seatList.get(position - 1));
					}
					seatsActivity.seatList.get(position).put("seatTypeName", "已选");
					seatsActivity.selectedSeatList.add(seatsActivity.seatList.get(position));
					seatsActivity.leftSeatCount -= 2;
				}
			} else {
				// Two chosen seats block a third; with one chosen, the tap succeeds and the size
				// becomes 2.
				if (seatsActivity.selectedSeatList.size() == 2) {
					ToastUtils.showShortToast(seatsActivity, "1次最多购买2张！");
					return;
				} else {
					seatsActivity.seatList.get(position).put("seatTypeName", "已选");
					seatsActivity.selectedSeatList.add(seatsActivity.seatList.get(position));
					seatsActivity.leftSeatCount -= 1;
				}
			}
			// 刷新剩余座位数、座位列表和缩略图
			seatsActivity.leftSeatsView.setText(String.format("（剩余%d个座位）", seatsActivity.leftSeatCount));
			seatsActivity.seatAdapter.notifyDataSetChanged();
			seatsActivity.selectedSeatAdapter.notifyDataSetChanged();
			// Message 1 makes SeatsImageHandler capture seatLayout into the thumbnail one second
			// later.
			seatsActivity.handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
