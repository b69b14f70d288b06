/*
 * Builds the financing menu screen. onCreate sets the layout, sets up the title bar, and fills a
 * list whose rows pair each icon in iconIds with the label at the same index in
 * transferTypeLabels. Taps on a row go to FinancingMainItemClickListener.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancingMainActivity extends BaseActivity {

    private ListView listView;
    List items = new ArrayList();
    private SimpleAdapter adapter;
    /**
     * Public because the transfer screen looks up its title here by indexing with its flag, so the
     * first four entries must keep the order of flags 0 to 3.
     */
    public static final String[] transferTypeLabels = {"活期转定期", "定期转活期", "活期转周周乐", "周周乐转活期", "周周乐查询"};
    private int[] iconIds = {DrawableRes.huoqi_dingqi, DrawableRes.dingqi_huoqi,
            DrawableRes.huoqi_zhouzhoule, DrawableRes.zhouzhoule_huoqi, DrawableRes.zhouzhoule_chaxun};

    private TitleBar titleBar;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("理财业务");
        titleBar.setOnTitleBarClickListener(new MainBackCallback(this));
    }


    private void initListView() {
        listView = (ListView) findViewById(ResourceIds.id_financing_listview);
        // The loop bound comes from iconIds, so both arrays need the same length; a longer iconIds
        // would throw ArrayIndexOutOfBoundsException on the label lookup. The keys "imageView" and
        // "textView" match the from-array below, which binds them to the row's image and text
        // views.
        for (int i = 0; i < iconIds.length; i++) {
            Map map = new HashMap();
            map.put("imageView", iconIds[i]);
            map.put("textView", transferTypeLabels[i]);
            items.add(map);
        }
        adapter=new SimpleAdapter(this, items, Layout.financing_main_item,
                new String[]{"imageView", "textView"},
                new int[]{ResourceIds.imageView, ResourceIds.textView});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FinancingMainItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because both init methods find their views with
        // findViewById.
        setContentView(Layout.financing_main_layout);

        initTitleBar();
        initListView();
    }

}
