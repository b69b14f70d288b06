/*
 * Holds string resource IDs as fixed int literals, mostly screen titles plus the xlistview hint
 * texts. The values are literals, so each stays right only while the packaged resources give that
 * string the same ID. Together the constants take every value from 0x7f080000 to 0x7f080081
 * exactly once, but declaration order does not follow value order.
 */
package com.common.base;

/** 字符串相关资源ID */
public final class StringRes {
	/**
	 * The first fifteen constants, app_name through title_activity_transfer_detail, run one per
	 * line from 0x7f080000 to 0x7f08000e.
	 */
	public static final int app_name = 0x7f080000;
	public static final int action_settings = 0x7f080001;
	public static final int hello_world = 0x7f080002;
	public static final int title_activity_login_activity = 0x7f080003;
	public static final int title_activity_flash = 0x7f080004;
	public static final int title_activity_account_inquiry = 0x7f080005;
	public static final int title_activity_account_info = 0x7f080006;
	public static final int title_activity_trade_detail = 0x7f080007;
	public static final int title_activity_trade_list = 0x7f080008;
	public static final int title_activity_trade_detail_inquiry = 0x7f080009;
	public static final int selet_account = 0x7f08000a;
	public static final int selet_subaccount = 0x7f08000b;
	public static final int title_activity_transfer_main = 0x7f08000c;
	public static final int title_activity_transfer_list_info = 0x7f08000d;
	public static final int title_activity_transfer_detail = 0x7f08000e;
	/**
	 * Numbering jumps to 0x7f080019 here. The skipped values go to the xlistview strings at the
	 * end of the class (0x7f08000f to 0x7f080015) and the three share constants below (0x7f080016
	 * to 0x7f080018).
	 */
	public static final int title_activity_regular_detail = 0x7f080019;
	public static final int title_activity_inner_transfer = 0x7f08001a;
	public static final int title_activity_inner_transfer_inquiry = 0x7f08001b;
	public static final int title_activity_inner_transfer_submit = 0x7f08001c;
	public static final int title_activity_security_change_password = 0x7f08001d;
	/**
	 * This value, 0x7f080031, sits out of sequence among neighbours in the 0x7f08001e–0x7f08002f
	 * range; lookups go by value, so position in the class has no effect.
	 */
	public static final int title_activity_inner_transfer_success = 0x7f080031;
	public static final int title_activity_security_loss_second = 0x7f08001e;
	public static final int title_activity_external_transfer = 0x7f08001f;
	public static final int title_activity_external_transfer_inquiry = 0x7f080020;
	public static final int title_activity_external_transfer_submit = 0x7f080021;
	public static final int title_activity_external_transfer_success = 0x7f08002f;
	public static final int title_activity_inquiry_open_bank = 0x7f080022;
	public static final int title_activity_inquiry_open_bank_result = 0x7f080023;
	public static final int title_activity_security_center_main = 0x7f080024;
	/**
	 * title_activity_set takes 0x7f080030, between title_activity_external_transfer_success at
	 * 0x7f08002f and title_activity_inner_transfer_success at 0x7f080031.
	 */
	public static final int title_activity_set = 0x7f080030;
	public static final int title_activity_security_loss = 0x7f080026;
	public static final int title_activity_security_add_delete = 0x7f080025;
	public static final int title_activity_security_alias = 0x7f080027;
	public static final int title_activity_security_alias_set = 0x7f080028;
	public static final int title_activity_security_loss_third = 0x7f080029;
	public static final int title_activity_security_add_delete_second = 0x7f08002a;
	public static final int title_activity_welfare_donation = 0x7f08002b;
	public static final int title_activity_welfare_donation_payment = 0x7f08002c;
	public static final int title_activity_welfare_donation_detail_ok = 0x7f08002d;
	public static final int title_activity_welfare_donation_detail = 0x7f08002e;
	/**
	 * These three share constants fill 0x7f080016 to 0x7f080018, the gap left before
	 * title_activity_regular_detail.
	 */
	public static final int title_activity_shares_main = 0x7f080016;
	public static final int title_activity_shares_account = 0x7f080017;
	public static final int title_activity_share_bonos = 0x7f080018;
	public static final int title_activity_welfare_donation_detail_show = 0x7f080032;
	public static final int title_activity_welfare_donation_result_info = 0x7f080033;
	public static final int title_activity_security_reservation_info = 0x7f080034;
	public static final int title_activity_security_account_protection = 0x7f080035;
	public static final int title_activity_security_account_protection_other = 0x7f080036;

	/**
	 * From here to title_activity_finite_tvfee_payment_detail the values climb by one per line,
	 * 0x7f080037 to 0x7f080053, so a constant inserted mid-block must not reuse any of them.
	 */
	public static final int title_activity_mobile_payment_main = 0x7f080037;
	public static final int title_activity_mobile_payment_second = 0x7f080038;
	public static final int title_activity_mobile_payment_third_ok = 0x7f080039;
	public static final int title_activity_mobile_payment_result = 0x7f08003a;
	public static final int title_activity_mobile_payment_inquiry_main = 0x7f08003b;
	public static final int title_activity_mobile_payment_inquiry_list = 0x7f08003c;
	public static final int title_activity_mobile_payment_inquiry_detail = 0x7f08003d;
	public static final int title_activity_phone_recharge_main = 0x7f08003e;
	public static final int title_activity_phone_recharge_second = 0x7f08003f;
	public static final int title_activity_phone_recharge_thirdok = 0x7f080040;
	public static final int title_activity_phone_recharge_success = 0x7f080041;
	public static final int title_activity_phone_recharge_unsuccess = 0x7f080042;
	public static final int title_activity_phone_recharge_select = 0x7f080043;
	public static final int title_activity_phone_recharge_list = 0x7f080044;
	public static final int title_activity_phone_recharge_detail = 0x7f080045;
	public static final int title_activity_unicom_payment_main = 0x7f080046;
	public static final int title_activity_unicom_payment_inquiry_detail = 0x7f080047;
	public static final int title_activity_unicom_payment_inquiry_list = 0x7f080048;
	public static final int title_activity_unicom_payment_inquiry_main = 0x7f080049;
	public static final int title_activity_unicom_payment_result = 0x7f08004a;
	public static final int title_activity_unicom_payment_second = 0x7f08004b;
	public static final int title_activity_unicom_payment_third_ok = 0x7f08004c;
	public static final int title_activity_tuition_main = 0x7f08004d;
	public static final int title_activity_tuition_result = 0x7f08004e;
	public static final int title_activity_finite_tvfee_main = 0x7f08004f;
	public static final int title_activity_finite_tvfee_detail_result = 0x7f080050;
	public static final int title_activity_finite_tvfee_payment_record_list = 0x7f080051;
	public static final int title_activity_finite_tvfee_inquiry = 0x7f080052;
	public static final int title_activity_finite_tvfee_payment_detail = 0x7f080053;
	/**
	 * payment_information and result_fail are declared in the reverse order of their values,
	 * 0x7f080055 and 0x7f080054.
	 */
	public static final int title_activity_finite_tvfee_payment_information = 0x7f080055;
	public static final int title_activity_finite_tvfee_result_fail = 0x7f080054;
	public static final int title_activity_finite_tvfee_confirmation = 0x7f080056;
	public static final int title_activity_finite_tvfee_varification = 0x7f080057;
	public static final int title_activity_safety_tips = 0x7f080058;
	public static final int title_activity_customer_service = 0x7f08005a;
	public static final int title_activity_about_us = 0x7f080059;
	public static final int title_activity_limit_setting = 0x7f08005b;
	public static final int title_activity_movie_ticket = 0x7f08005c;
	public static final int title_activity_repayment_plan_result = 0x7f08005d;
	public static final int title_activity_repayment_plan_result_detail = 0x7f08005e;
	public static final int title_activity_repayment_history_result = 0x7f08005f;
	public static final int title_activity_repayment_history_result_detail = 0x7f080060;
	public static final int title_activity_repayment_overdue_result = 0x7f080061;
	public static final int title_activity_repayment_overdue_result_detail = 0x7f080062;
	/**
	 * The tuition and movie constants from here share 0x7f080063 to 0x7f08006b in mixed order. For
	 * example, movie_detail takes 0x7f080063, the lowest of them.
	 */
	public static final int title_activity_tuition_result_success = 0x7f080066;
	public static final int title_activity_tuition_confirmation = 0x7f080064;
	public static final int title_activity_tuition_varification = 0x7f080065;
	public static final int title_activity_movie_detail = 0x7f080063;
	public static final int title_activity_tuition_inquiry_detail = 0x7f08006b;
	public static final int title_activity_tuition_inquiry = 0x7f080067;
	public static final int title_activity_tuition_list = 0x7f08006a;
	public static final int title_activity_movie_matches = 0x7f080068;
	public static final int title_activity_movie_seats = 0x7f080069;
	/**
	 * The agricultural constants take 0x7f080079 to 0x7f08007c, above the electric-charge block
	 * below at 0x7f080072 to 0x7f080077 and movie_cinema at 0x7f080078.
	 */
	public static final int title_activity_agricultural = 0x7f080079;
	public static final int title_activity_agricultural_inquiry=0x7f08007a;
	public static final int title_activity_agricultural_submit = 0x7f08007b;
	public static final int title_activity_agricultural_success = 0x7f08007c;
	public static final int title_activity_electric_charge_main=0x7f080072;
	public static final int title_activity_electric_charge_confirmation=0x7f080073;
	public static final int title_activity_electric_charge_info=0x7f080074;
	public static final int title_activity_electric_charge_payment=0x7f080075;
	public static final int title_activity_electric_charge_success=0x7f080076;
	public static final int title_activity_electric_charge_failure=0x7f080077;
	public static final int title_activity_movie_cinema = 0x7f080078;
	/**
	 * The rest of the titles fill the values still open between 0x7f08006c and 0x7f080081. The
	 * order constants at the end count down, from 0x7f080071 to 0x7f08006f.
	 */
	public static final int title_activity_pay_success = 0x7f08006e;
	public static final int title_activity_payment = 0x7f08006d;
	public static final int title_activity_electric_charge_record_detail = 0x7f08007e;
	public static final int title_activity_electric_charge_record_list = 0x7f08007d;
	public static final int title_activity_payee_institutions_inquery = 0x7f08007f;
	public static final int title_activity_payee_institutions_senior_inquery = 0x7f080080;
	public static final int title_activity_payee_institution_inquery_result = 0x7f080081;
	public static final int title_activity_tickets = 0x7f08006c;
	public static final int title_activity_order_detail = 0x7f080071;
	public static final int title_activity_order_list = 0x7f080070;
	public static final int title_activity_order_inquiry = 0x7f08006f;
	
/**
 * The seven xlistview_* strings take 0x7f08000f to 0x7f080015, the slot between
 * title_activity_transfer_detail and the shares block.
 */
public final static int xlistview_header_hint_normal = 0x7f08000f;
	
	/** 相对布局：松开刷新 */
	public final static int xlistview_header_hint_ready = 0x7f080010;
	
	/** 顶部正在刷新 */
	public final static int xlistview_header_hint_loading = 0x7f080011;
	
	/** 最近更新 */
	public final static int xlistview_header_last_time = 0x7f080012;

	
	/**
	 * footer_hint_ready is declared before footer_hint_normal, though its value, 0x7f080014, is
	 * the higher one.
	 */
	public final static int xlistview_footer_hint_ready = 0x7f080014;

	/** 相对布局：更多 */
	public final static int xlistview_footer_hint_normal = 0x7f080013;

	/** 相对布局：载入中 */
	public final static int xlistview_footer_hint_loading = 0x7f080015;
}
