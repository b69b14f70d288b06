/*
 * A two-tab bar inflated from a layout, with a left and a right text view, each given its own
 * click listener object that receives this bar. The setters store colors, backgrounds and the
 * listener, and write titles straight into the tabs. tabIndex starts at 0 and tabStatus at "left",
 * and getTabStatus returns tabStatus as it stands.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.base.LayoutRes;
import com.common.callback.TabBarClickListener;

/**
 * 双标签栏
 * 
 */
public class TabBar extends LinearLayout{
	
	TextView leftTab, rightTab;
	
	TabBarClickListener tabBarClickListener;
	
	int normalBackground ,selectedBackground;
	int normalTextColor, selectedTextColor;
	
	int tabIndex = 0;
	String tabStatus = "left";
	
	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Inflating into this view must come before the findViewById lookups below.
		LayoutInflater.from(context).inflate(LayoutRes.tab_bar, this, true);
		
		leftTab = (TextView) findViewById(IdRes.left);
		rightTab = (TextView) findViewById(IdRes.right);
		leftTab.setOnClickListener(new LeftTabClickListener(this));
		rightTab.setOnClickListener(new RightTabClickListener(this));
	}
	
	/**
	 * 设置文本颜色;
	 * @param normalTextColor
	 * @param selectedTextColor
	 */
	public void setTextColors(int normalTextColor, int selectedTextColor) {
		// Only stored; nothing here applies the colors to the tabs.
		this.normalTextColor = normalTextColor;
		this.selectedTextColor = selectedTextColor;
	}
	/**
	 * 设置标题;
	 * @param leftTitle
	 * @param rightTitle
	 */
	public void setTabTitles(String leftTitle, String rightTitle) {
		this.leftTab.setText(leftTitle);
		this.rightTab.setText(rightTitle);
	}
	/**
	 * 设置背景图片
	 * @param normalBackground
	 * @param selectedBackground
	 */
	public void setBackgrounds(int normalBackground, int selectedBackground) {
		this.normalBackground = normalBackground;
		// Only stored, like the text colors; the current backgrounds are left unchanged.
		this.selectedBackground = selectedBackground;;
	}
	/**
	 * 获取标签状态;
	 * @return left
	 * @return right
	 */
	public String getTabStatus() {
		// Returns "left" until tabStatus is changed elsewhere.
		return this.tabStatus;
	}
	/**
	 * 设置标签监听器;
	 * @param tabBarClickListener
	 */
	public void setOnTabBarClickLisener(TabBarClickListener tabBarClickListener) {
		// Replaces any earlier listener; null is accepted and stored.
		this.tabBarClickListener = tabBarClickListener;
	}
}
