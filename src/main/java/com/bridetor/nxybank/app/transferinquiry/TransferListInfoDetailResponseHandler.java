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
                // The new orderState goes into the record parsed last, and that map is appended to
                // transferList; without orderState the list stays unchanged.
                loader.handler.orderRecord.put("orderState", response.getString("orderState"));
                loader.handler.activity.transferList.add(loader.handler.orderRecord);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
