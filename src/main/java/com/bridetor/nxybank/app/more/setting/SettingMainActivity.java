/*
 * Personal settings menu: initList pairs each icon in menuIcons with the title at the same index
 * in menuTitles and puts them in maps under imageView and textView. A SimpleAdapter binds those
 * two keys to the row's image and text views. Taps go to SettingMainItemClickListener, which is
 * built with this activity.
 */
package com.bridetor.nxybank.app.more.setting;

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

/**
 * <p>Title: 个人设置
 */
public class SettingMainActivity extends BaseActivity {
	
	/**
	 * Must keep the same length and order as menuIcons: the loop runs over menuIcons.length and
	 * indexes this array, so a shorter array throws and a longer one leaves titles unshown.
	 */
	public static final String[] menuTitles = { 
		"修改登录密码", "修改交易密码", "修改昵称", "预留信息设置", "账号保护" };
    
	private TitleBar titleBar;
	private ListView listView;

	private SimpleAdapter adapter;
	
	List dataList = new ArrayList();
	
	private int[] menuIcons =  {  
			DrawableRes.setting_xiugaimima,  
			DrawableRes.sec_transactionpassword,  
			DrawableRes.setting_xiugainicheng, 
			DrawableRes.setting_yuliuxinxishezhi, 
			DrawableRes.setting_zhanghaobaohu  }; 
    
	/**
	 * 个人设置头部title
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("个人设置");
		titleBar.setOnTitleBarClickListener(new SettingMainExitListener(this));
	}

	
	private void initList() {
		listView = (ListView) findViewById(ResourceIds.id_financing_listview);
		
		// ListView数据  
        
        for (int i = 0; i < menuIcons.length; i++) {  
            
        	// For i = 2 the map holds setting_xiugainicheng and "修改昵称", which becomes the third
        	// row.
        	Map map = new HashMap();  
            map.put("imageView", menuIcons[i]);
            map.put("textView", menuTitles[i]);
            dataList.add(map);
        }  
          
        /* 
         * 适配器上下文、数据，特殊控件显示用到的参数(布局文 件）、 
         * map中获取数据的关键字(Map.put()函数里面的）、 
         * view(布局文件中的控件) 
         */  
        adapter = new SimpleAdapter(  
                this,  
                dataList,  
                Layout.financing_main_item,  
                new String[] { "imageView", "textView" },  
                new int[] {ResourceIds.imageView , ResourceIds.textView });
          
        // dataList is a field and initList appends to it, so a second call would list every entry
        // twice; it runs once, from onCreate.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingMainItemClickListener(this));
	} 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.setting_main_layout);
		initTitleBar();
		initList();
	}
}
