/*
 * Rechecks one transfer when TransferAdapter reports a row position. It points the shared
 * handler's orderRecord at that record and posts the record's orderFlowNo to
 * "iosDubiousTransfer.do". TransferListInfoDetailResponseHandler receives the reply.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.app.transferinquiry.callback.ChangeTypeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class TransferListInfoPositionCallback implements ChangeTypeListener
{
    TransferListInfoPositionCallback(TransferListInfoResponseHandler handler)
    {
        this.handler = handler;
    }

    final TransferListInfoResponseHandler handler;

    @Override
    public void onChangeType(int position)
    {
        // The reply's orderState goes into this record (TransferListInfoDetailResponseHandler).
        handler.orderRecord = (HashMap)handler.activity.transferList.get(position);
        // Unlike the item click listener, position is used as a transferList index directly,
        // without subtracting one.
        List params = new ArrayList();
        params.add(new BasicNameValuePair("orderFlowNo",
                (String)((Map)handler.activity.transferList.get(position)).get("orderFlowNo"))); // 流水号
        // orderRecord is shared by all checks, so a reply writes into whichever record was checked
        // last.
        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(handler.activity, "iosDubiousTransfer.do", params);
        httpRequestManager.setResponseCallback(new TransferListInfoDetailResponseHandler(TransferListInfoPositionCallback.this));
    }
}
