package com.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.stub.BankServer;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's own request channel against the stand-in bank server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {
    private final List<JSONObject> replies = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AppDriver.configure();
        BankServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void send(String endpoint, BasicNameValuePair... params) {
        HttpRequestManager manager = new HttpRequestManager();
        manager.setResponseCallback(replies::add);
        List<BasicNameValuePair> list = new ArrayList<>(List.of(params));
        manager.send(activity, endpoint, list);
        new AppDriver().settle();
    }

    @Test
    public void keyHandOverThenEncryptedRequest() throws Exception {
        CodeTables.mode = 1;
        send("padKey");
        assertNull(replies.get(0));
        assertEquals(2, CodeTables.mode);

        send("ipadVersionManage.do", new BasicNameValuePair("deviceType", "3"),
                new BasicNameValuePair("versionId", "0.9"), new BasicNameValuePair("branchId", "61000088"));
        JSONObject reply = replies.get(1);
        assertEquals("0", reply.getString("ec"));
        assertEquals("1.0", reply.getJSONArray("ipadVersion").getJSONObject(0).getString("versionIdReturn"));
    }

    @Test
    public void refusalReachesTheCallbackAsNullWithItsMessageShown() {
        CodeTables.mode = 1;
        send("padKey");
        send("noSuchService.do");
        assertNull(replies.get(1));
        assertEquals(2, replies.size());
        assertEquals(true, ShadowToast.getTextOfLatestToast() != null);
    }
}
