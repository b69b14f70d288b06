/*
 * Holds layout resource IDs as fixed int literals for inflating layouts by ID; each must equal the
 * ID the packaged resources give that layout.
 */
package com.common.base;

/** 布局相关的资源ID */
public final class LayoutRes {

	public final static int title_bar = 0x7f030130;
	public static final int tab_bar = 0x7f03012d;

	public final static int dialog_select = 0x7f0300d2;
	public final static int dialog_list = 0x7f0300ce;
	public final static int dialog_list_item = 0x7f0300cf;
	public final static int dialog_result = 0x7f0300d1;
	public final static int dialog_select_integrate = 0x7f0300d3;
	public final static int item_bottom = 0x7f0300f7;
	public final static int item_grid = 0x7f0300fe;
	public final static int loading_dialog = 0x7f03010f;
	public final static int spinner_title = 0x7f030127;
	public final static int spinner_view = 0x7f030128;

	public final static int cinema_adapter = 0x7f0300c9;

	/**
	 * xlistview_header is declared first, although xlistview_footer has the lower value,
	 * 0x7f030136.
	 */
	public static final int xlistview_header = 0x7f030137;
	public static final int xlistview_footer = 0x7f030136;
	public static final int button_format_1 = 0x7f0300c3;
	public static final int check_view = 0x7f0300c8;

}
