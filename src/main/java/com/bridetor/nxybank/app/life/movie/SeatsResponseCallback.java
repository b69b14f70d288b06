/*
 * Builds the seat screen's data from a seat-map reply. When the decoded "reMessage" reports error
 * "OK", each entry of "seats" becomes a map in seatList and a position-only map in seatCache.
 * Meanwhile seatColumns and seatRows grow to the largest graphCol and graphRow seen, and
 * leftSeatCount counts free seats; refreshSeats then runs. Any other error text is shown as a
 * toast. Lists and counters are added to, never reset here.
 */
package com.bridetor.nxybank.app.life.movie;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.view.ToastUtils;

class SeatsResponseCallback implements JsonCallback {
	final MovieSeatsActivity seatsActivity;

	public SeatsResponseCallback(MovieSeatsActivity seatsActivity) {
		this.seatsActivity = seatsActivity;
	}

	@Override
	public void onJsonReceived(JSONObject message) {
		if (message != null) {
			try {
				String remessage = message.getString("reMessage");
				remessage = URLDecoder.decode(remessage, "utf-8");
				JSONObject seatMessage = new JSONObject(remessage);
				if ("OK".equals(seatMessage.getString("error"))) {
					JSONArray table = seatMessage.getJSONArray("seats");
					for (int i = 0; i < table.length(); i++) {
						JSONObject json = table.getJSONObject(i);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("seatCol", JsonUtils.getJsonString(json, "seatCol"));
						map.put("seatRow", JsonUtils.getJsonString(json, "seatRow"));
						map.put("graphCol", JsonUtils.getJsonString(json, "graphCol"));
						map.put("graphRow", JsonUtils.getJsonString(json, "graphRow"));
						map.put("seatState", JsonUtils.getJsonString(json, "seatState"));
						map.put("seatNo", JsonUtils.getJsonString(json, "seatNo"));
						map.put("seatType", JsonUtils.getJsonString(json, "seatType"));
						map.put("isLoverL", JsonUtils.getJsonBoolean(json, "isLoverL"));
						// The grid size is a maximum, not a count: graphCol values 3, 7 and 5
						// leave seatColumns at 7 if it started lower. A non-numeric value throws
						// NumberFormatException, which neither catch below handles.
						if (Integer.valueOf(JsonUtils.getJsonString(json, "graphCol")) > seatsActivity.seatColumns) {
							seatsActivity.seatColumns = Integer.valueOf(JsonUtils.getJsonString(json, "graphCol"));
						}
						if (Integer.valueOf(JsonUtils.getJsonString(json, "graphRow")) > seatsActivity.seatRows) {
							seatsActivity.seatRows = Integer.valueOf(JsonUtils.getJsonString(json, "graphRow"));
						}
						// Only state "0" seats count as left, getting "情侣座" for type "1" or "可选"
						// otherwise; state "1" gets "已售", and any other state gets no
						// seatTypeName.
						if ("0".equals(JsonUtils.getJsonString(json, "seatState"))) {
							seatsActivity.leftSeatCount += 1;
							// 座位类型为1的时候为情侣座
							if ("1".equals(JsonUtils.getJsonString(json, "seatType"))) {
								map.put("seatTypeName", "情侣座");
							} else {
								map.put("seatTypeName", "可选");
							}
						} else if ("1".equals(JsonUtils.getJsonString(json, "seatState"))) {
							map.put("seatTypeName", "已售");
						}
						seatsActivity.seatList.add(map);
						// seatCache keeps graphCol and graphRow at the same index as the seat's
						// map in seatList.
						Map<String, String> cacheMap = new HashMap<String, String>();
						cacheMap.put("graphCol", JsonUtils.getJsonString(json, "graphCol"));
						cacheMap.put("graphRow", JsonUtils.getJsonString(json, "graphRow"));
						seatsActivity.seatCache.add(cacheMap);
					}
					seatsActivity.refreshSeats();
				} else {
					ToastUtils.showShortToast(seatsActivity, seatMessage.getString("error"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(seatsActivity, "后台数据解析，请联系服务器客服！");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
