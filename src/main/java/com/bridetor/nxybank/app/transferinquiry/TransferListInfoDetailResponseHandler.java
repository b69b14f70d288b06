package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class TransferListInfoDetailResponseHandler implements JsonCallback
{
    TransferListInfoDetailResponseHandler(TransferListInfoPositionCallback loader)
    {
        this.loader = loader;
    }

    final TransferListInfoPositionCallback loader;

    @Override
    public void onJsonReceived(JSONObject response)
    {
        if (response != null)
        {
            try
            {
                // The new orderState goes into the checked record and its row is redrawn; without
                // orderState the list stays unchanged.
                loader.handler.orderRecord.put("orderState", response.getString("orderState"));
                loader.handler.activity.adapter.notifyDataSetChanged();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
