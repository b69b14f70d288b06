/*
 * Maps a set of names to fixed int identifiers, one public static final field per name; the names
 * describe icons, backgrounds, button and input states, dividers and selectors. The values form
 * one unbroken run of consecutive integers, from 2130837504 (hex 0x7F020000) for about up to
 * 2130837874 (0x7F020172) for zhouzhoule_huoqi, so the 371 fields hold 371 distinct values and any
 * value in that range maps back to exactly one name. There are no methods and no mutable state;
 * callers only read the fields. Because every initializer is a compile-time constant, Java copies
 * the number into each class that reads it when that class is compiled, so a changed value reaches
 * a caller only after the caller is rebuilt.
 */
package com.bridetor.nxybank;

/**
 * Declared final so the table cannot be subclassed; it declares no constructor, so Java supplies a
 * default one, though nothing here needs an instance because every member is static.
 */
public final class DrawableRes {

	/**
	 * The run starts here at 2130837504, which is 0x7F020000, so the low 16 bits of any later
	 * field equal its distance from this value; for example acc_icon_normal on the next line is
	 * 0x7F020001.
	 */
	public static final int about = 2130837504;
	/**
	 * Values follow file position, so inserting a new name anywhere but after the last line while
	 * keeping the run unbroken would shift every later value by one, and classes compiled against
	 * the old numbers would keep the old ones until recompiled.
	 */
	public static final int acc_icon_normal = 2130837505;
	public static final int acc_icon_select = 2130837506;
	public static final int acc_icon_select2 = 2130837507;
	public static final int account_detail = 2130837508;
	public static final int account_in = 2130837509;
	public static final int account_out = 2130837510;
	public static final int add = 2130837511;
	public static final int add_payee = 2130837512;
	public static final int addbankcard = 2130837513;
	/**
	 * The suffixes 03, 06, 09, 13 and 16 belong to the names only and do not shape the IDs, which
	 * still step by one: aditu_03 is 2130837514 and aditu_16 is 2130837518.
	 */
	public static final int aditu_03 = 2130837514;
	public static final int aditu_06 = 2130837515;
	public static final int aditu_09 = 2130837516;
	public static final int aditu_13 = 2130837517;
	public static final int aditu_16 = 2130837518;
	/**
	 * Names sharing a prefix such as alert or alertdialog are adjacent, so their IDs are adjacent
	 * too, here 2130837519 through 2130837524; that adjacency is a side effect of ordering, not
	 * something callers can rely on to compute one ID from another.
	 */
	public static final int alert_input_line = 2130837519;
	public static final int alert_line_gray = 2130837520;
	public static final int alertdialog_bg = 2130837521;
	public static final int alertdialog_bom = 2130837522;
	public static final int alertdialog_mid = 2130837523;
	public static final int alertdialog_top = 2130837524;
	public static final int arrow = 2130837525;
	public static final int arrow_1 = 2130837526;
	public static final int az = 2130837527;
	/**
	 * The lines from bank_account to bank_zs form a block of 33 consecutive values, 2130837528
	 * through 2130837560, that is offsets 0x18 through 0x38 from the first value.
	 */
	public static final int bank_account = 2130837528;
	public static final int bank_bg = 2130837529;
	public static final int bank_bohai = 2130837530;
	public static final int bank_capital = 2130837531;
	public static final int bank_credit = 2130837532;
	public static final int bank_express = 2130837533;
	public static final int bank_finance = 2130837534;
	public static final int bank_gift = 2130837535;
	public static final int bank_gs = 2130837536;
	public static final int bank_guangda = 2130837537;
	public static final int bank_guangfa = 2130837538;
	public static final int bank_hengfeng = 2130837539;
	public static final int bank_huaxia = 2130837540;
	public static final int bank_icon = 2130837541;
	public static final int bank_id = 2130837542;
	public static final int bank_info = 2130837543;
	public static final int bank_jiaotong = 2130837544;
	public static final int bank_js = 2130837545;
	public static final int bank_minsheng = 2130837546;
	public static final int bank_ny = 2130837547;
	public static final int bank_payee = 2130837548;
	public static final int bank_pingan = 2130837549;
	public static final int bank_pufa = 2130837550;
	public static final int bank_query = 2130837551;
	public static final int bank_safe = 2130837552;
	public static final int bank_self = 2130837553;
	public static final int bank_transfer = 2130837554;
	public static final int bank_xingye = 2130837555;
	public static final int bank_yz = 2130837556;
	public static final int bank_zh = 2130837557;
	public static final int bank_zheshang = 2130837558;
	public static final int bank_zhongxin = 2130837559;
	public static final int bank_zs = 2130837560;
	/**
	 * banner1080 and banner10802 differ only by a trailing 2 in the name; their IDs are 2130837561
	 * (0x7F020039) and 2130837562, and nothing in the values ties one to the other.
	 */
	public static final int banner1080 = 2130837561;
	public static final int banner10802 = 2130837562;
	public static final int bg_dialog_selector = 2130837563;
	public static final int bonus_inquiry = 2130837564;
	public static final int btn_code = 2130837565;
	public static final int btn_code_freeze = 2130837566;
	public static final int btn_code_press = 2130837567;
	/**
	 * The btn_ names carry state words such as freeze and press beside the plain btn_code above;
	 * each state is a separate field with its own value, so a caller wanting a state must name
	 * that field directly.
	 */
	public static final int btn_false = 2130837568;
	public static final int btn_getcode_selector = 2130837569;
	public static final int btn_type_1_freeze = 2130837570;
	public static final int button_color_selector = 2130837571;
	public static final int button_selector = 2130837572;
	public static final int card = 2130837573;
	public static final int chuzhang = 2130837574;
	public static final int cinema_change = 2130837575;
	public static final int cinema_narrow = 2130837576;
	public static final int cinema_site = 2130837577;
	public static final int circle_time = 2130837578;
	public static final int click_pot = 2130837579;
	public static final int close = 2130837580;
	public static final int code = 2130837581;
	/**
	 * The common_button family mixes suffix digits and words (common_button2, common_button_bg,
	 * common_button_down2); a digit sorts before an underscore, which is why common_button2 at
	 * 2130837583 comes before common_button_bg at 2130837584.
	 */
	public static final int common_button = 2130837582;
	public static final int common_button2 = 2130837583;
	public static final int common_button_bg = 2130837584;
	public static final int common_button_bg_down = 2130837585;
	public static final int common_button_cheng = 2130837586;
	public static final int common_button_down = 2130837587;
	public static final int common_button_down2 = 2130837588;
	public static final int common_button_down_cheng = 2130837589;
	public static final int common_home_back = 2130837590;
	public static final int common_home_back_down = 2130837591;
	public static final int common_narrow_back = 2130837592;
	public static final int common_narrow_back_down = 2130837593;
	public static final int common_titlebar = 2130837594;
	public static final int confirmcodebg = 2130837595;
	public static final int contact_icon = 2130837596;
	public static final int contacts = 2130837597;
	/**
	 * coupon_10 is 2130837598, offset 94 or 0x5E from the first value, and coupon_50 is the next
	 * integer; the digits in these names play no part in the numbers.
	 */
	public static final int coupon_10 = 2130837598;
	public static final int coupon_50 = 2130837599;
	public static final int coupon_shape = 2130837600;
	public static final int customer_bottom = 2130837601;
	public static final int customer_item = 2130837602;
	public static final int cz = 2130837603;
	public static final int delete = 2130837604;
	public static final int dha1 = 2130837605;
	public static final int dha2 = 2130837606;
	public static final int dhb1 = 2130837607;
	public static final int dhb2 = 2130837608;
	public static final int dialog_notice_bg = 2130837609;
	public static final int dingqi_huoqi = 2130837610;
	public static final int display_detail_icon = 2130837611;
	public static final int donation_bar = 2130837612;
	public static final int donation_detail_icon = 2130837613;
	public static final int donation_icon = 2130837614;
	public static final int donation_list = 2130837615;
	public static final int donation_top = 2130837616;
	public static final int doorpage_left = 2130837617;
	public static final int dotted_line = 2130837618;
	public static final int edge_account = 2130837619;
	public static final int edge_endearment = 2130837620;
	public static final int edge_icon_login = 2130837621;
	public static final int edge_icon_logout = 2130837622;
	public static final int edge_proinfo = 2130837623;
	public static final int edge_psw = 2130837624;
	public static final int edit_delete = 2130837625;
	public static final int edit_icon_disable = 2130837626;
	public static final int edit_icon_enable = 2130837627;
	public static final int electric_icon = 2130837628;
	public static final int flash = 2130837629;
	public static final int flash_tip = 2130837630;
	public static final int fresh = 2130837631;
	public static final int guahao = 2130837632;
	public static final int guan = 2130837633;
	/**
	 * guideview1 through guideview3 hold 2130837634, 2130837635 and 2130837636; the name digits
	 * happen to match the step of one here only because the three names are adjacent.
	 */
	public static final int guideview1 = 2130837634;
	public static final int guideview2 = 2130837635;
	public static final int guideview3 = 2130837636;
	public static final int help = 2130837637;
	public static final int hidden_detail_icon = 2130837638;
	public static final int home_enjoy_life = 2130837639;
	public static final int home_enjoy_life_down = 2130837640;
	public static final int home_menubg_selector = 2130837641;
	public static final int home_mobile_bank = 2130837642;
	public static final int home_mobile_bank_down = 2130837643;
	public static final int home_more_service = 2130837644;
	public static final int home_more_service_down = 2130837645;
	public static final int home_my_love = 2130837646;
	public static final int home_my_love_down = 2130837647;
	public static final int huoqi_dingqi = 2130837648;
	public static final int huoqi_zhouzhoule = 2130837649;
	public static final int huoqu_shouji_code1 = 2130837650;
	public static final int huoqu_shouji_code2 = 2130837651;
	/**
	 * ic_launcher gets 2130837652, offset 148 or 0x94, purely from its position in the run.
	 */
	public static final int ic_launcher = 2130837652;
	public static final int icon_money = 2130837653;
	/**
	 * input_focus, input_line and input_normal are three separate values, 2130837654 to
	 * 2130837656, with no shared field or flag linking a focused variant to its normal one.
	 */
	public static final int input_focus = 2130837654;
	public static final int input_line = 2130837655;
	public static final int input_normal = 2130837656;
	public static final int integrate_btn_bg = 2130837657;
	public static final int integrated_page_button_narmal = 2130837658;
	public static final int integrated_page_button_shot = 2130837659;
	public static final int integrated_page_fail_icon = 2130837660;
	public static final int integrated_page_shuru_normal = 2130837661;
	public static final int integrated_page_shuru_press = 2130837662;
	public static final int integrated_page_shuru_shot_normal = 2130837663;
	public static final int integrated_page_shuru_shot_press = 2130837664;
	public static final int integrated_page_suess_icon = 2130837665;
	public static final int integrated_page_xiala_normal = 2130837666;
	public static final int integrated_page_yanzhengma_normal = 2130837667;
	public static final int item_game = 2130837668;
	public static final int item_security_default = 2130837669;
	public static final int item_security_select = 2130837670;
	public static final int item_shares_icon = 2130837671;
	public static final int kai = 2130837672;
	public static final int keydun = 2130837673;
	public static final int keydun2 = 2130837674;
	public static final int life_electric = 2130837675;
	public static final int life_game = 2130837676;
	public static final int life_mobile_payment = 2130837677;
	public static final int life_movie_tickets = 2130837678;
	public static final int life_payinquiry = 2130837679;
	public static final int life_phone_data_usage_recharge = 2130837680;
	public static final int life_phone_recharge = 2130837681;
	public static final int life_q = 2130837682;
	public static final int life_tuition = 2130837683;
	public static final int life_tv_fee = 2130837684;
	public static final int life_unicom_payment = 2130837685;
	public static final int life_water = 2130837686;
	public static final int life_water_rate = 2130837687;
	public static final int lijitiyan = 2130837688;
	public static final int limit_setting = 2130837689;
	public static final int line = 2130837690;
	public static final int line_blue = 2130837691;
	public static final int line_dashed = 2130837692;
	public static final int line_gray = 2130837693;
	/**
	 * loading is 2130837694, offset 190 or 0xBE from the first value.
	 */
	public static final int loading = 2130837694;
	public static final int loan_money_icon = 2130837695;
	public static final int loan_period_number_icon = 2130837696;
	/**
	 * The login_ block runs from login_bg at 2130837697 to login_user_normal at 2130837706, ten
	 * consecutive values covering background, logo and the focus and normal pairs for code,
	 * password and user.
	 */
	public static final int login_bg = 2130837697;
	public static final int login_card_bg = 2130837698;
	public static final int login_code_focus = 2130837699;
	public static final int login_code_normal = 2130837700;
	public static final int login_logo_bg = 2130837701;
	public static final int login_logo_text = 2130837702;
	public static final int login_psw_focus = 2130837703;
	public static final int login_psw_normal = 2130837704;
	public static final int login_user_focus = 2130837705;
	public static final int login_user_normal = 2130837706;
	public static final int mail_list_icon = 2130837707;
	public static final int menu_add = 2130837708;
	public static final int mimashezhi = 2130837709;
	/**
	 * mm_title_back_btn is followed by its focused, normal and pressed variants, 2130837710
	 * through 2130837713.
	 */
	public static final int mm_title_back_btn = 2130837710;
	public static final int mm_title_back_focused = 2130837711;
	public static final int mm_title_back_normal = 2130837712;
	public static final int mm_title_back_pressed = 2130837713;
	public static final int modifytransactionpassword = 2130837714;
	public static final int money = 2130837715;
	public static final int money_current = 2130837716;
	public static final int money_regular = 2130837717;
	public static final int money_week = 2130837718;
	public static final int more_about = 2130837719;
	public static final int more_client = 2130837720;
	public static final int more_coupons = 2130837721;
	public static final int more_limit = 2130837722;
	public static final int more_notice = 2130837723;
	public static final int more_person = 2130837724;
	public static final int more_safe = 2130837725;
	public static final int more_scan = 2130837726;
	public static final int more_setting = 2130837727;
	public static final int more_wechat = 2130837728;
	public static final int more_wite = 2130837729;
	public static final int movie_bg = 2130837730;
	public static final int movie_btn = 2130837731;
	public static final int movie_button_normal = 2130837732;
	public static final int movie_button_selected = 2130837733;
	public static final int movie_default = 2130837734;
	public static final int movie_normal = 2130837735;
	public static final int movie_phone = 2130837736;
	public static final int movie_search = 2130837737;
	public static final int movie_selected = 2130837738;
	public static final int movie_title = 2130837739;
	public static final int movie_title_line = 2130837740;
	public static final int movieth = 2130837741;
	public static final int narrow_normal = 2130837742;
	public static final int narrow_normal2 = 2130837743;
	public static final int narrow_select = 2130837744;
	public static final int narrow_select2 = 2130837745;
	public static final int nomal_port = 2130837746;
	public static final int normal_bg = 2130837747;
	/**
	 * ok is 2130837748, offset 244 or 0xF4 from the first value.
	 */
	public static final int ok = 2130837748;
	public static final int other_transactionpassword = 2130837749;
	public static final int overdue_detail_inquery_icon = 2130837750;
	public static final int page_indicator_focused = 2130837751;
	public static final int page_indicator_unfocused = 2130837752;
	public static final int pay_numneri_con = 2130837753;
	/**
	 * Each payee_ entry with a _down twin sits just before it, so payee_all and payee_all_down are
	 * 2130837754 and 2130837755; the gap of one comes from ordering alone.
	 */
	public static final int payee_all = 2130837754;
	public static final int payee_all_down = 2130837755;
	public static final int payee_bng = 2130837756;
	public static final int payee_down_bng = 2130837757;
	public static final int payee_inner = 2130837758;
	public static final int payee_inner_down = 2130837759;
	public static final int payee_outer = 2130837760;
	public static final int payee_outer_down = 2130837761;
	public static final int payment = 2130837762;
	public static final int payment_face = 2130837763;
	public static final int payment_face_click = 2130837764;
	public static final int personal_loan_bg = 2130837765;
	public static final int phone1 = 2130837766;
	public static final int phone_normal = 2130837767;
	public static final int phone_select = 2130837768;
	public static final int phone_selected = 2130837769;
	public static final int phonedx = 2130837770;
	public static final int phonelt = 2130837771;
	public static final int phoneyd = 2130837772;
	public static final int progressbar_bg = 2130837773;
	public static final int qq = 2130837774;
	public static final int qr_code_bg = 2130837775;
	public static final int query_shape = 2130837776;
	public static final int radiobtn_selector = 2130837777;
	public static final int receivables = 2130837778;
	public static final int receivables_click = 2130837779;
	public static final int remove_icon_disable = 2130837780;
	public static final int remove_icon_enble = 2130837781;
	public static final int repayment_amount_icon = 2130837782;
	public static final int repayment_date_small_icon = 2130837783;
	public static final int repayment_detail_inquery_icon = 2130837784;
	public static final int repayment_plan_inquery_icon = 2130837785;
	public static final int right_row = 2130837786;
	public static final int ruzhuang = 2130837787;
	public static final int safe_bottom = 2130837788;
	public static final int safe_top = 2130837789;
	public static final int scan_line = 2130837790;
	public static final int search_bar_background = 2130837791;
	/**
	 * The seat_ block pairs several names with an _l variant, such as seat_enable at 2130837795
	 * and seat_enable_l at 2130837796, and ends with seat_tip and seat_title at 2130837801 and
	 * 2130837802.
	 */
	public static final int seat_bg = 2130837792;
	public static final int seat_couples = 2130837793;
	public static final int seat_couples_l = 2130837794;
	public static final int seat_enable = 2130837795;
	public static final int seat_enable_l = 2130837796;
	public static final int seat_selected = 2130837797;
	public static final int seat_selected_l = 2130837798;
	public static final int seat_sold = 2130837799;
	public static final int seat_sold_l = 2130837800;
	public static final int seat_tip = 2130837801;
	public static final int seat_title = 2130837802;
	public static final int sec_transactionpassword = 2130837803;
	/**
	 * The security_ entries with numeric suffixes run from 2130837804 to 2130837809, and
	 * security_account_lock follows because a digit sorts before a letter.
	 */
	public static final int security_03 = 2130837804;
	public static final int security_06 = 2130837805;
	public static final int security_08 = 2130837806;
	public static final int security_10 = 2130837807;
	public static final int security_12 = 2130837808;
	public static final int security_14 = 2130837809;
	public static final int security_account_lock = 2130837810;
	public static final int security_protection = 2130837811;
	public static final int seeting_jiechubaohu = 2130837812;
	public static final int seeting_shedingbaohu = 2130837813;
	public static final int selected_bg = 2130837814;
	public static final int selector_butn_toggle = 2130837815;
	public static final int setting_xiugaimima = 2130837816;
	public static final int setting_xiugainicheng = 2130837817;
	public static final int setting_yuliuxinxishezhi = 2130837818;
	public static final int setting_zhanghaobaohu = 2130837819;
	public static final int shadow = 2130837820;
	public static final int shares_select = 2130837821;
	public static final int shibai = 2130837822;
	public static final int shouxufei = 2130837823;
	public static final int sild_bg_btn = 2130837824;
	public static final int sild_bg_off = 2130837825;
	public static final int sild_bg_on = 2130837826;
	public static final int site_hong = 2130837827;
	public static final int site_icon = 2130837828;
	public static final int site_lan = 2130837829;
	public static final int site_query_juli = 2130837830;
	public static final int sjjb = 2130837831;
	public static final int slide_adv_normal = 2130837832;
	public static final int slide_adv_selected = 2130837833;
	public static final int slide_home_normal = 2130837834;
	public static final int slide_home_selected = 2130837835;
	public static final int spinner_icon = 2130837836;
	public static final int spinner_icon2 = 2130837837;
	public static final int spinner_narrow = 2130837838;
	/**
	 * The tab_ block holds separate normal and select values for left, right and plain tabs plus
	 * tab_selector, 2130837839 through 2130837845.
	 */
	public static final int tab_left_normal = 2130837839;
	public static final int tab_left_select = 2130837840;
	public static final int tab_normal = 2130837841;
	public static final int tab_right_normal = 2130837842;
	public static final int tab_right_select = 2130837843;
	public static final int tab_select = 2130837844;
	public static final int tab_selector = 2130837845;
	public static final int table_item = 2130837846;
	/**
	 * tableblank and tablefill are 2130837847 and 2130837848; table_item before them is 2130837846
	 * because an underscore sorts before a letter.
	 */
	public static final int tableblank = 2130837847;
	public static final int tablefill = 2130837848;
	public static final int ticket_title = 2130837849;
	public static final int time_normal = 2130837850;
	public static final int time_select = 2130837851;
	public static final int title_bar = 2130837852;
	public static final int toastimg = 2130837853;
	public static final int toastimg2 = 2130837854;
	public static final int toggle_selector = 2130837855;
	public static final int trade_credit = 2130837856;
	public static final int trade_debit = 2130837857;
	public static final int transfer_failed = 2130837858;
	public static final int transfer_success = 2130837859;
	public static final int tuichu = 2130837860;
	public static final int tv = 2130837861;
	public static final int two_dimension_code_icon = 2130837862;
	public static final int vdun = 2130837863;
	public static final int wheel_bg = 2130837864;
	public static final int wheel_val = 2130837865;
	/**
	 * x_tabbar is 2130837866; it comes before xiugainicheng because an underscore sorts before a
	 * letter.
	 */
	public static final int x_tabbar = 2130837866;
	public static final int xiugainicheng = 2130837867;
	public static final int xuanze_zhanhu_selector = 2130837868;
	public static final int xzc = 2130837869;
	public static final int xzd = 2130837870;
	public static final int yinying = 2130837871;
	public static final int yuliuxinxi_icon = 2130837872;
	public static final int zhouzhoule_chaxun = 2130837873;
	/**
	 * Last entry: 2130837874 is 0x7F020172, exactly 370 above the first value, which together with
	 * the first gives 371 entries; the first integer past the run is 2130837875, far below the int
	 * maximum of 2147483647.
	 */
	public static final int zhouzhoule_huoqi = 2130837874;
}
