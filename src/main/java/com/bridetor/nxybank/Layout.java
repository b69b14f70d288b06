/*
 * Holds the layout resource IDs as public int constants, one field per layout name, for other code
 * to read when it refers to a layout. There are no methods, no instances in use and nothing that
 * changes after start-up. The fields come in two forms. The first group is set where it is
 * declared, so its values are compile-time constants. The second group is declared blank and
 * filled in by the single static initializer at the end, which runs once when the class is first
 * initialized. Both groups draw their values from one shared numeric run, so a value in one group
 * fills a gap left in the other.
 */
package com.bridetor.nxybank;

// Layout resource IDs.
public final class Layout {
	/**
	 * Fields in this group are constant variables in the Java sense. A class that reads one gets
	 * the number copied into its own bytecode when it is compiled. Changing a value here therefore
	 * reaches other classes only after they are recompiled too. These fields can also serve as
	 * case labels in a switch, which the blank finals below cannot.
	 */
	public static final int activity_down_load = 2130903051;
	/**
	 * The value 2130903055 falls between activity_electric_charge_info (2130903054) and
	 * activity_electric_charge_main (2130903056), which are assigned in the static block. This
	 * shows that the two groups interleave in one sequence rather than using separate ranges.
	 */
	public static final int activity_electric_charge_inquery_main = 2130903055;
	/**
	 * The value 2130903075 fills the gap between activity_finite_tvfee_varification (2130903074)
	 * and activity_game_confirm_payment (2130903076) in the static block.
	 */
	public static final int activity_flash = 2130903075;
	/**
	 * The value 2130903093 sits between activity_integrated_page (2130903092) and
	 * activity_integrated_page_two (2130903094). The name sorts between those two names, matching
	 * the order of the values.
	 */
	public static final int activity_integrated_page_main = 2130903093;
	/**
	 * The value 2130903126 lies between activity_payee_institution_inquery_result (2130903125) and
	 * activity_payee_institutions_inquery (2130903127), which are both assigned in the static
	 * block.
	 */
	public static final int activity_payee_institution_inquery_result_more = 2130903126;
	/**
	 * The value 2130903136 is the gap between activity_phone_recharge_detail (2130903135) and
	 * activity_phone_recharge_list (2130903137).
	 */
	public static final int activity_phone_recharge_girdview = 2130903136;
	/**
	 * The value 2130903190 sits between activity_sitequery_setting (2130903189) and
	 * activity_success_facetoface (2130903191). The splash_* fields declared below are a separate
	 * run, from 2130903337 to 2130903340.
	 */
	public static final int activity_splash = 2130903190;
	/**
	 * The value 2130903193 falls between activity_tickets (2130903192) and activity_trade_detail
	 * (2130903194) in the static block.
	 */
	public static final int activity_title = 2130903193;
	/**
	 * The value 2130903211 sits between activity_unicom_payment_inquiry_list (2130903210) and
	 * activity_unicom_payment_main (2130903212).
	 */
	public static final int activity_unicom_payment_inquiry_main = 2130903211;
	/**
	 * This name differs by one letter from activity_qrcode_setting, which is assigned 2130903153
	 * in the static block, while this one holds 2130903222. The two names are distinct fields with
	 * different values and cannot stand in for each other.
	 */
	public static final int activtity_qrcode_setting = 2130903222;
	/**
	 * button_format_1 and button_format_5 hold consecutive values, 2130903235 and 2130903236. The
	 * digits in the names do not track the spacing of the values.
	 */
	public static final int button_format_1 = 2130903235;
	public static final int button_format_5 = 2130903236;
	/**
	 * The certificate_* fields take 2130903237 through 2130903239, directly after button_format_5.
	 * check_view then takes 2130903240.
	 */
	public static final int certificate_content = 2130903237;
	public static final int certificate_list = 2130903238;
	public static final int certificate_list_item = 2130903239;
	public static final int check_view = 2130903240;
	/**
	 * This field is separate from cinema_adapter, which the static block sets to 2130903241, one
	 * below this value of 2130903242.
	 */
	public static final int cinema_name_adapter = 2130903242;
	/**
	 * dialog_list (2130903246) sits between dialog_layout (2130903245) and dialog_list_item
	 * (2130903247), both set in the static block.
	 */
	public static final int dialog_list = 2130903246;
	/**
	 * dialog_result (2130903249) and dialog_select (2130903250) fall between dialog_notice
	 * (2130903248) and dialog_select_integrate (2130903251).
	 */
	public static final int dialog_result = 2130903249;
	public static final int dialog_select = 2130903250;
	/**
	 * The fragment_* fields occupy the unbroken run from 2130903264 to 2130903275. They sit
	 * between float_layout (2130903263) and general_activity_inner_transfer_success (2130903276).
	 */
	public static final int fragment_electric_charge_confirmation = 2130903264;
	public static final int fragment_electric_charge_failure = 2130903265;
	public static final int fragment_electric_charge_info = 2130903266;
	public static final int fragment_electric_charge_inquery_main = 2130903267;
	public static final int fragment_electric_charge_main = 2130903268;
	public static final int fragment_electric_charge_payment = 2130903269;
	public static final int fragment_electric_charge_record_detail = 2130903270;
	public static final int fragment_electric_charge_record_list = 2130903271;
	public static final int fragment_electric_charge_success = 2130903272;
	public static final int fragment_payee_institution_inquery_result = 2130903273;
	public static final int fragment_payee_institutions_inquery = 2130903274;
	public static final int fragment_payee_institutions_senior_inquery = 2130903275;
	/**
	 * The value 2130903276 is one below general_scan_result (2130903277), which the static block
	 * assigns.
	 */
	public static final int general_activity_inner_transfer_success = 2130903276;
	/**
	 * The four home_tab_N fields are consecutive, starting one above home_menu_layout
	 * (2130903278). Tab N therefore holds 2130903278 plus N; for example, home_tab_3 is
	 * 2130903281.
	 */
	public static final int home_tab_1 = 2130903279;
	public static final int home_tab_2 = 2130903280;
	public static final int home_tab_3 = 2130903281;
	public static final int home_tab_4 = 2130903282;
	/**
	 * item_bottom (2130903287) falls between item_alias_set (2130903286) and item_card
	 * (2130903288) in the static block.
	 */
	public static final int item_bottom = 2130903287;
	/**
	 * item_grid takes 2130903294 and item_mobile_payment_inquiry takes 2130903296. These values
	 * fill the gaps on either side of item_mobile_payment_free_charge (2130903295).
	 */
	public static final int item_grid = 2130903294;
	public static final int item_mobile_payment_inquiry = 2130903296;
	/**
	 * The three payee_tab_* fields run from 2130903318 to 2130903320. They sit between
	 * payee_slide_view_merge (2130903317) and personal_loan_item (2130903321).
	 */
	public static final int payee_tab_all = 2130903318;
	public static final int payee_tab_inner = 2130903319;
	public static final int payee_tab_outter = 2130903320;
	/**
	 * select_adapter and select_down_adapter take 2130903325 and 2130903326. They follow
	 * scan_result (2130903324) and come just before setting_account_safeguard_layout (2130903327).
	 */
	public static final int select_adapter = 2130903325;
	public static final int select_down_adapter = 2130903326;
	/**
	 * slide_view_merge, spinner_title and spinner_view take 2130903334 to 2130903336. The splash_*
	 * fields continue the run at 2130903337.
	 */
	public static final int slide_view_merge = 2130903334;
	public static final int spinner_title = 2130903335;
	public static final int spinner_view = 2130903336;
	/**
	 * tab_bar (2130903341) and title_bar (2130903344) bracket tab_bar_query and tabar_left_right,
	 * which the static block sets to 2130903342 and 2130903343.
	 */
	public static final int tab_bar = 2130903341;
	public static final int title_bar = 2130903344;
	/**
	 * view_coupon_empty (2130903346) sits between view_coupon_basepager (2130903345) and
	 * view_coupon_list_item (2130903347).
	 */
	public static final int view_coupon_empty = 2130903346;
	public static final int view_null = 2130903349;
	/**
	 * xlistview_header holds 2130903351, the largest value in the class. The smallest is
	 * activity_about_us at 2130903040.
	 */
	public static final int xlistview_footer = 2130903350;
	public static final int xlistview_header = 2130903351;
	/**
	 * From here on, every field is a blank final with no initializer, so none of them is a
	 * compile-time constant. A read from another class goes through the field at run time and, on
	 * first use, causes Layout to be initialized. Java requires each of these to be assigned
	 * exactly once in the static block below. Removing an assignment or adding a second one stops
	 * the class from compiling.
	 */
	public static final int splash_main;
	public static final int splash_one;
	public static final int splash_three;
	public static final int splash_two;
	/**
	 * Declaration order in this group does not decide the values. For example, the splash_* fields
	 * are declared first but get some of the highest values, from 2130903337 to 2130903340.
	 */
	public static final int activity_about_us;
	public static final int activity_account_info;
	public static final int activity_account_inquiry;
	public static final int activity_agricultural;
	public static final int activity_agricultural_inquiry;
	public static final int activity_agricultural_submit;
	public static final int activity_agricultural_success;
	public static final int activity_capture;
	public static final int activity_check_login;
	public static final int activity_coupon;
	public static final int activity_customer_service;
	public static final int activity_electric_charge_confirmation;
	public static final int activity_electric_charge_failure;
	public static final int activity_electric_charge_info;
	public static final int activity_electric_charge_main;
	public static final int activity_electric_charge_payment;
	public static final int activity_electric_charge_record_detail;
	public static final int activity_electric_charge_record_list;
	public static final int activity_electric_charge_success;
	public static final int activity_encoding_qrcode;
	public static final int activity_external_transfer;
	public static final int activity_external_transfer_inquiry;
	public static final int activity_external_transfer_submit;
	public static final int activity_external_transfer_success;
	public static final int activity_finite_tvfee_confirmation;
	public static final int activity_finite_tvfee_detail_result;
	public static final int activity_finite_tvfee_inquiry;
	public static final int activity_finite_tvfee_main;
	public static final int activity_finite_tvfee_payment_detail;
	public static final int activity_finite_tvfee_payment_information;
	public static final int activity_finite_tvfee_payment_record_list;
	public static final int activity_finite_tvfee_result_fail;
	public static final int activity_finite_tvfee_varification;
	public static final int activity_game_confirm_payment;
	public static final int activity_game_confirmation_prepaid;
	public static final int activity_game_main;
	public static final int activity_game_recharge_failure;
	public static final int activity_game_recharge_history_list;
	public static final int activity_game_recharge_inquiry_detail;
	public static final int activity_game_recharge_query_main;
	public static final int activity_game_recharge_success;
	public static final int activity_inner_transfer;
	public static final int activity_inner_transfer_inquiry;
	public static final int activity_inner_transfer_submit;
	public static final int activity_inner_transfer_success;
	public static final int activity_inquiry_open_bank;
	public static final int activity_inquiry_open_bank_result;
	public static final int activity_integrated_confirm;
	public static final int activity_integrated_main;
	public static final int activity_integrated_page;
	public static final int activity_integrated_page_two;
	public static final int activity_integrated_result;
	public static final int activity_inter;
	public static final int activity_inter_inquiry;
	public static final int activity_inter_submit;
	public static final int activity_inter_success;
	public static final int activity_limit_setting;
	public static final int activity_login_activity;
	public static final int activity_main;
	public static final int activity_micronetcard_info;
	public static final int activity_mobile_login;
	public static final int activity_mobile_payment_inquiry_detail;
	public static final int activity_mobile_payment_inquiry_list;
	public static final int activity_mobile_payment_inquiry_main;
	public static final int activity_mobile_payment_main;
	public static final int activity_mobile_payment_result;
	public static final int activity_mobile_payment_second;
	public static final int activity_mobile_payment_third_ok;
	public static final int activity_movie_cinema;
	public static final int activity_movie_detail;
	public static final int activity_movie_matches;
	public static final int activity_movie_seats;
	public static final int activity_movie_ticket;
	public static final int activity_new_message_item;
	public static final int activity_order_detail;
	public static final int activity_order_inquiry;
	public static final int activity_order_list;
	public static final int activity_pay_main;
	public static final int activity_pay_more;
	/**
	 * The name contains two underscores and must be used exactly as written. Its value is
	 * 2130903123, between activity_pay_more (2130903122) and activity_pay_success (2130903124).
	 */
	public static final int activity_pay_result__fail;
	public static final int activity_pay_success;
	public static final int activity_payee_institution_inquery_result;
	public static final int activity_payee_institutions_inquery;
	public static final int activity_payee_institutions_senior_inquery;
	public static final int activity_payee_main;
	public static final int activity_payment;
	public static final int activity_personal_loan_detail;
	public static final int activity_personal_loan_main;
	public static final int activity_phone_data_useage_recharge;
	public static final int activity_phone_recharge_coupon;
	public static final int activity_phone_recharge_detail;
	public static final int activity_phone_recharge_list;
	public static final int activity_phone_recharge_main;
	public static final int activity_phone_recharge_second_main;
	public static final int activity_phone_recharge_select;
	public static final int activity_phone_recharge_success;
	public static final int activity_phone_recharge_third_ok;
	public static final int activity_phone_recharge_unsuccess;
	public static final int activity_phone_select;
	public static final int activity_qq_money_recharge_query_xiangqing_layout;
	public static final int activity_qq_recharge_query;
	public static final int activity_qq_result_fail;
	public static final int activity_qq_result_sucess;
	public static final int activity_qq_varification;
	public static final int activity_qqmoney_recharge;
	public static final int activity_qqmoney_recharge_info;
	public static final int activity_qrcode_pin;
	/**
	 * This field is distinct from the first-group field that differs by one letter. Here the value
	 * is 2130903153, while the other holds 2130903222.
	 */
	public static final int activity_qrcode_setting;
	public static final int activity_rece;
	public static final int activity_registered_inputinquery;
	public static final int activity_registered_network_ok;
	public static final int activity_registered_paydetail;
	public static final int activity_registered_webview;
	public static final int activity_regular_detail;
	public static final int activity_repayment_history_inquery;
	public static final int activity_repayment_history_result;
	public static final int activity_repayment_history_result_detail;
	public static final int activity_repayment_overdue_inquery;
	public static final int activity_repayment_overdue_result;
	public static final int activity_repayment_overdue_result_detail;
	public static final int activity_repayment_plan_inquery;
	public static final int activity_repayment_plan_result;
	public static final int activity_repayment_plan_result_detail;
	public static final int activity_safety_tips;
	public static final int activity_security_account_protection;
	public static final int activity_security_account_protection_other;
	public static final int activity_security_add_delete;
	public static final int activity_security_add_delete_second;
	public static final int activity_security_alias;
	public static final int activity_security_alias_set;
	public static final int activity_security_center_main;
	public static final int activity_security_change_password;
	public static final int activity_security_loss;
	public static final int activity_security_loss_second;
	public static final int activity_security_loss_third;
	public static final int activity_security_reservation_info;
	public static final int activity_set;
	public static final int activity_share_bonos;
	public static final int activity_shares_account;
	public static final int activity_shares_blank_main;
	public static final int activity_shares_main;
	public static final int activity_shares_varification;
	public static final int activity_sitequery_location;
	public static final int activity_sitequery_setting;
	public static final int activity_success_facetoface;
	public static final int activity_tickets;
	public static final int activity_trade_detail;
	public static final int activity_trade_detail_inquiry;
	public static final int activity_trade_list;
	public static final int activity_transaction_password;
	public static final int activity_transfer_detail;
	public static final int activity_transfer_list_info;
	public static final int activity_transfer_main;
	public static final int activity_tuition_confirmation;
	public static final int activity_tuition_inquiry;
	public static final int activity_tuition_inquiry_detail;
	public static final int activity_tuition_list;
	public static final int activity_tuition_main;
	public static final int activity_tuition_result;
	public static final int activity_tuition_result_success;
	public static final int activity_tuition_varification;
	public static final int activity_unicom_payment_inquiry_detail;
	public static final int activity_unicom_payment_inquiry_list;
	public static final int activity_unicom_payment_main;
	public static final int activity_unicom_payment_result;
	public static final int activity_unicom_payment_second;
	public static final int activity_unicom_payment_third_ok;
	public static final int activity_welfare_donation;
	public static final int activity_welfare_donation_detail;
	public static final int activity_welfare_donation_detail_ok;
	public static final int activity_welfare_donation_detail_show;
	public static final int activity_welfare_donation_payment;
	public static final int activity_welfare_donation_result_info;
	/**
	 * The adapter_* fields run from 2130903223 to 2130903231. They pick up right after
	 * activtity_qrcode_setting (2130903222) in the first group.
	 */
	public static final int adapter_cinema_item;
	public static final int adapter_external;
	public static final int adapter_limit;
	public static final int adapter_matches;
	public static final int adapter_movie;
	public static final int adapter_order;
	public static final int adapter_subaccount;
	public static final int adapter_trade;
	public static final int adapter_transfer;
	public static final int banking_bulletin_item;
	public static final int banking_bulletin_layout;
	public static final int banking_bulletin_xiangqing_layout;
	public static final int cinema_adapter;
	public static final int default_info_list_item;
	public static final int dialog_flow_limit;
	public static final int dialog_layout;
	public static final int dialog_list_item;
	public static final int dialog_notice;
	public static final int dialog_select_integrate;
	public static final int financing_card_item;
	public static final int financing_main_item;
	public static final int financing_main_layout;
	/**
	 * The five numbered financing_transitorily_longinquity_layout fields get consecutive values.
	 * Layout N holds 2130903254 plus N; for example, layout3 is 2130903257.
	 */
	public static final int financing_transitorily_longinquity_layout1;
	public static final int financing_transitorily_longinquity_layout2;
	public static final int financing_transitorily_longinquity_layout3;
	public static final int financing_transitorily_longinquity_layout4;
	public static final int financing_transitorily_longinquity_layout5;
	public static final int financing_zhouzhoule_query_layout;
	public static final int financing_zhouzhoule_query_list_item;
	public static final int financing_zhouzhoule_query_list_layout;
	public static final int float_layout;
	public static final int general_scan_result;
	public static final int home_menu_layout;
	public static final int integrate_spinner_item;
	public static final int item_add_delete;
	public static final int item_add_delete_last;
	public static final int item_alias_set;
	public static final int item_card;
	public static final int item_donation_main;
	public static final int item_electric_payment_free_charge;
	public static final int item_finite_list;
	public static final int item_flow_limit;
	public static final int item_game_list;
	public static final int item_mobile_payment_free_charge;
	public static final int item_payee;
	public static final int item_payee_institutions_inquery;
	public static final int item_payee_institutions_inquery_result;
	public static final int item_phone_recharge_list;
	public static final int item_repayment_result;
	public static final int item_repayment_result_common;
	public static final int item_seat;
	public static final int item_security_loss;
	public static final int item_set;
	public static final int item_shares_account;
	public static final int item_shares_bonos;
	public static final int item_shares_main;
	public static final int item_tuition_list;
	public static final int item_unicom_payment_free_charge;
	public static final int loading_dialog;
	public static final int micro_bank_layout;
	public static final int notification_item;
	public static final int payee_add_layout;
	public static final int payee_bank_inquery;
	public static final int payee_modify_layout;
	public static final int payee_slide_view_merge;
	public static final int personal_loan_item;
	public static final int qq_monery_recharge_query_list_item;
	public static final int scan_reset;
	public static final int scan_result;
	public static final int setting_account_safeguard_layout;
	public static final int setting_main_layout;
	public static final int setting_obligate_info_layout;
	public static final int setting_update_key_password_layout;
	public static final int setting_update_name_layout;
	public static final int setting_update_password_layout;
	public static final int site_query_list_item;
	public static final int tab_bar_query;
	public static final int tabar_left_right;
	public static final int view_coupon_basepager;
	public static final int view_coupon_list_item;
	public static final int view_listview_footer;

	static {
		// The static initializer runs once, when the class is initialized, and fills every blank
		// final declared above. Each statement stores a literal and reads no other field, so
		// reordering the statements would not change any resulting value.
		splash_main = 2130903337;
		splash_one = 2130903338;
		splash_three = 2130903339;
		splash_two = 2130903340;
		// 2130903040 is the lowest ID in the class. Assignments climb from here, mostly in the
		// alphabetical order of the names, apart from the splash_* lines placed first.
		activity_about_us = 2130903040;
		activity_account_info = 2130903041;
		activity_account_inquiry = 2130903042;
		activity_agricultural = 2130903043;
		activity_agricultural_inquiry = 2130903044;
		activity_agricultural_submit = 2130903045;
		activity_agricultural_success = 2130903046;
		activity_capture = 2130903047;
		activity_check_login = 2130903048;
		activity_coupon = 2130903049;
		// activity_customer_service stops at 2130903050 and the next line jumps to 2130903052. The
		// value 2130903051 in between belongs to activity_down_load in the first group.
		activity_customer_service = 2130903050;
		activity_electric_charge_confirmation = 2130903052;
		activity_electric_charge_failure = 2130903053;
		// The skip from 2130903054 to 2130903056 leaves room for
		// activity_electric_charge_inquery_main (2130903055), which is declared with its value in
		// the first group.
		activity_electric_charge_info = 2130903054;
		activity_electric_charge_main = 2130903056;
		activity_electric_charge_payment = 2130903057;
		activity_electric_charge_record_detail = 2130903058;
		activity_electric_charge_record_list = 2130903059;
		activity_electric_charge_success = 2130903060;
		activity_encoding_qrcode = 2130903061;
		activity_external_transfer = 2130903062;
		activity_external_transfer_inquiry = 2130903063;
		activity_external_transfer_submit = 2130903064;
		activity_external_transfer_success = 2130903065;
		activity_finite_tvfee_confirmation = 2130903066;
		activity_finite_tvfee_detail_result = 2130903067;
		activity_finite_tvfee_inquiry = 2130903068;
		activity_finite_tvfee_main = 2130903069;
		activity_finite_tvfee_payment_detail = 2130903070;
		activity_finite_tvfee_payment_information = 2130903071;
		activity_finite_tvfee_payment_record_list = 2130903072;
		activity_finite_tvfee_result_fail = 2130903073;
		// The next value, 2130903075, is taken by activity_flash in the first group. The following
		// assignment therefore starts at 2130903076.
		activity_finite_tvfee_varification = 2130903074;
		activity_game_confirm_payment = 2130903076;
		activity_game_confirmation_prepaid = 2130903077;
		activity_game_main = 2130903078;
		activity_game_recharge_failure = 2130903079;
		activity_game_recharge_history_list = 2130903080;
		activity_game_recharge_inquiry_detail = 2130903081;
		activity_game_recharge_query_main = 2130903082;
		activity_game_recharge_success = 2130903083;
		activity_inner_transfer = 2130903084;
		activity_inner_transfer_inquiry = 2130903085;
		activity_inner_transfer_submit = 2130903086;
		activity_inner_transfer_success = 2130903087;
		activity_inquiry_open_bank = 2130903088;
		activity_inquiry_open_bank_result = 2130903089;
		activity_integrated_confirm = 2130903090;
		activity_integrated_main = 2130903091;
		activity_integrated_page = 2130903092;
		// The value 2130903093, skipped here, belongs to activity_integrated_page_main in the
		// first group.
		activity_integrated_page_two = 2130903094;
		activity_integrated_result = 2130903095;
		activity_inter = 2130903096;
		activity_inter_inquiry = 2130903097;
		activity_inter_submit = 2130903098;
		activity_inter_success = 2130903099;
		activity_limit_setting = 2130903100;
		activity_login_activity = 2130903101;
		activity_main = 2130903102;
		activity_micronetcard_info = 2130903103;
		activity_mobile_login = 2130903104;
		activity_mobile_payment_inquiry_detail = 2130903105;
		activity_mobile_payment_inquiry_list = 2130903106;
		activity_mobile_payment_inquiry_main = 2130903107;
		activity_mobile_payment_main = 2130903108;
		activity_mobile_payment_result = 2130903109;
		activity_mobile_payment_second = 2130903110;
		activity_mobile_payment_third_ok = 2130903111;
		activity_movie_cinema = 2130903112;
		activity_movie_detail = 2130903113;
		activity_movie_matches = 2130903114;
		activity_movie_seats = 2130903115;
		activity_movie_ticket = 2130903116;
		activity_new_message_item = 2130903117;
		activity_order_detail = 2130903118;
		activity_order_inquiry = 2130903119;
		activity_order_list = 2130903120;
		activity_pay_main = 2130903121;
		activity_pay_more = 2130903122;
		activity_pay_result__fail = 2130903123;
		activity_pay_success = 2130903124;
		activity_payee_institution_inquery_result = 2130903125;
		activity_payee_institutions_inquery = 2130903127;
		activity_payee_institutions_senior_inquery = 2130903128;
		activity_payee_main = 2130903129;
		activity_payment = 2130903130;
		activity_personal_loan_detail = 2130903131;
		activity_personal_loan_main = 2130903132;
		activity_phone_data_useage_recharge = 2130903133;
		activity_phone_recharge_coupon = 2130903134;
		activity_phone_recharge_detail = 2130903135;
		// The value 2130903136, skipped before this line, belongs to
		// activity_phone_recharge_girdview.
		activity_phone_recharge_list = 2130903137;
		activity_phone_recharge_main = 2130903138;
		activity_phone_recharge_second_main = 2130903139;
		activity_phone_recharge_select = 2130903140;
		activity_phone_recharge_success = 2130903141;
		activity_phone_recharge_third_ok = 2130903142;
		activity_phone_recharge_unsuccess = 2130903143;
		activity_phone_select = 2130903144;
		activity_qq_money_recharge_query_xiangqing_layout = 2130903145;
		activity_qq_recharge_query = 2130903146;
		activity_qq_result_fail = 2130903147;
		activity_qq_result_sucess = 2130903148;
		activity_qq_varification = 2130903149;
		activity_qqmoney_recharge = 2130903150;
		activity_qqmoney_recharge_info = 2130903151;
		activity_qrcode_pin = 2130903152;
		activity_qrcode_setting = 2130903153;
		activity_rece = 2130903154;
		activity_registered_inputinquery = 2130903155;
		activity_registered_network_ok = 2130903156;
		activity_registered_paydetail = 2130903157;
		activity_registered_webview = 2130903158;
		activity_regular_detail = 2130903159;
		activity_repayment_history_inquery = 2130903160;
		activity_repayment_history_result = 2130903161;
		activity_repayment_history_result_detail = 2130903162;
		activity_repayment_overdue_inquery = 2130903163;
		activity_repayment_overdue_result = 2130903164;
		activity_repayment_overdue_result_detail = 2130903165;
		activity_repayment_plan_inquery = 2130903166;
		activity_repayment_plan_result = 2130903167;
		activity_repayment_plan_result_detail = 2130903168;
		activity_safety_tips = 2130903169;
		activity_security_account_protection = 2130903170;
		activity_security_account_protection_other = 2130903171;
		activity_security_add_delete = 2130903172;
		activity_security_add_delete_second = 2130903173;
		activity_security_alias = 2130903174;
		activity_security_alias_set = 2130903175;
		activity_security_center_main = 2130903176;
		activity_security_change_password = 2130903177;
		activity_security_loss = 2130903178;
		activity_security_loss_second = 2130903179;
		activity_security_loss_third = 2130903180;
		activity_security_reservation_info = 2130903181;
		activity_set = 2130903182;
		activity_share_bonos = 2130903183;
		activity_shares_account = 2130903184;
		activity_shares_blank_main = 2130903185;
		activity_shares_main = 2130903186;
		activity_shares_varification = 2130903187;
		activity_sitequery_location = 2130903188;
		activity_sitequery_setting = 2130903189;
		// The value 2130903190, skipped just before this line, belongs to activity_splash. The
		// value 2130903193, skipped two lines later, belongs to activity_title.
		activity_success_facetoface = 2130903191;
		activity_tickets = 2130903192;
		activity_trade_detail = 2130903194;
		activity_trade_detail_inquiry = 2130903195;
		activity_trade_list = 2130903196;
		activity_transaction_password = 2130903197;
		activity_transfer_detail = 2130903198;
		activity_transfer_list_info = 2130903199;
		activity_transfer_main = 2130903200;
		activity_tuition_confirmation = 2130903201;
		activity_tuition_inquiry = 2130903202;
		activity_tuition_inquiry_detail = 2130903203;
		activity_tuition_list = 2130903204;
		activity_tuition_main = 2130903205;
		activity_tuition_result = 2130903206;
		activity_tuition_result_success = 2130903207;
		activity_tuition_varification = 2130903208;
		activity_unicom_payment_inquiry_detail = 2130903209;
		activity_unicom_payment_inquiry_list = 2130903210;
		// The value 2130903211, skipped here, is activity_unicom_payment_inquiry_main in the first
		// group.
		activity_unicom_payment_main = 2130903212;
		activity_unicom_payment_result = 2130903213;
		activity_unicom_payment_second = 2130903214;
		activity_unicom_payment_third_ok = 2130903215;
		activity_welfare_donation = 2130903216;
		activity_welfare_donation_detail = 2130903217;
		activity_welfare_donation_detail_ok = 2130903218;
		activity_welfare_donation_detail_show = 2130903219;
		activity_welfare_donation_payment = 2130903220;
		activity_welfare_donation_result_info = 2130903221;
		adapter_cinema_item = 2130903223;
		adapter_external = 2130903224;
		adapter_limit = 2130903225;
		adapter_matches = 2130903226;
		adapter_movie = 2130903227;
		adapter_order = 2130903228;
		adapter_subaccount = 2130903229;
		adapter_trade = 2130903230;
		adapter_transfer = 2130903231;
		banking_bulletin_item = 2130903232;
		banking_bulletin_layout = 2130903233;
		banking_bulletin_xiangqing_layout = 2130903234;
		// The values 2130903235 to 2130903240 are taken by the button_format, certificate and
		// check_view fields. The value 2130903242 goes to cinema_name_adapter.
		cinema_adapter = 2130903241;
		default_info_list_item = 2130903243;
		dialog_flow_limit = 2130903244;
		dialog_layout = 2130903245;
		dialog_list_item = 2130903247;
		dialog_notice = 2130903248;
		// Three first-group values fall in the stretch just above: 2130903246 for dialog_list, and
		// 2130903249 and 2130903250 for dialog_result and dialog_select.
		dialog_select_integrate = 2130903251;
		financing_card_item = 2130903252;
		financing_main_item = 2130903253;
		financing_main_layout = 2130903254;
		financing_transitorily_longinquity_layout1 = 2130903255;
		financing_transitorily_longinquity_layout2 = 2130903256;
		financing_transitorily_longinquity_layout3 = 2130903257;
		financing_transitorily_longinquity_layout4 = 2130903258;
		financing_transitorily_longinquity_layout5 = 2130903259;
		financing_zhouzhoule_query_layout = 2130903260;
		financing_zhouzhoule_query_list_item = 2130903261;
		financing_zhouzhoule_query_list_layout = 2130903262;
		float_layout = 2130903263;
		// The jump from 2130903263 to 2130903277 skips the fragment_* run and
		// general_activity_inner_transfer_success, all of which are set where they are declared.
		general_scan_result = 2130903277;
		home_menu_layout = 2130903278;
		// The jump from 2130903278 to 2130903283 skips the four home_tab_N fields.
		integrate_spinner_item = 2130903283;
		item_add_delete = 2130903284;
		item_add_delete_last = 2130903285;
		item_alias_set = 2130903286;
		// The value 2130903287, skipped here, is item_bottom. Further down, 2130903294 and
		// 2130903296 are item_grid and item_mobile_payment_inquiry.
		item_card = 2130903288;
		item_donation_main = 2130903289;
		item_electric_payment_free_charge = 2130903290;
		item_finite_list = 2130903291;
		item_flow_limit = 2130903292;
		item_game_list = 2130903293;
		item_mobile_payment_free_charge = 2130903295;
		item_payee = 2130903297;
		item_payee_institutions_inquery = 2130903298;
		item_payee_institutions_inquery_result = 2130903299;
		item_phone_recharge_list = 2130903300;
		item_repayment_result = 2130903301;
		item_repayment_result_common = 2130903302;
		item_seat = 2130903303;
		item_security_loss = 2130903304;
		item_set = 2130903305;
		item_shares_account = 2130903306;
		item_shares_bonos = 2130903307;
		item_shares_main = 2130903308;
		item_tuition_list = 2130903309;
		item_unicom_payment_free_charge = 2130903310;
		loading_dialog = 2130903311;
		micro_bank_layout = 2130903312;
		notification_item = 2130903313;
		payee_add_layout = 2130903314;
		payee_bank_inquery = 2130903315;
		payee_modify_layout = 2130903316;
		payee_slide_view_merge = 2130903317;
		// The jump from 2130903317 to 2130903321 skips the three payee_tab_* fields.
		personal_loan_item = 2130903321;
		qq_monery_recharge_query_list_item = 2130903322;
		scan_reset = 2130903323;
		scan_result = 2130903324;
		setting_account_safeguard_layout = 2130903327;
		setting_main_layout = 2130903328;
		setting_obligate_info_layout = 2130903329;
		setting_update_key_password_layout = 2130903330;
		setting_update_name_layout = 2130903331;
		setting_update_password_layout = 2130903332;
		site_query_list_item = 2130903333;
		// The values 2130903334 to 2130903341, skipped before this line, belong to
		// slide_view_merge, the spinner fields, the splash_* fields assigned at the top of this
		// block, and tab_bar.
		tab_bar_query = 2130903342;
		tabar_left_right = 2130903343;
		view_coupon_basepager = 2130903345;
		view_coupon_list_item = 2130903347;
		// This is the last assignment, and its value 2130903348 is the highest one set in the
		// static block. The three values above it, up to 2130903351, go to view_null and the two
		// xlistview fields.
		view_listview_footer = 2130903348;
	}
}
