/*
 * Maps each text resource name to its Android resource identifier, with package byte 0x7f and type
 * byte 0x08 on every constant and the entry index in the low 16 bits. Unlike LayoutIds, the lines
 * are sorted by name while the indexes are not: app_name holds entry 0x0000 and ok holds 0x00b3,
 * the highest here. Most names are title_activity_ followed by a screen name, and for most of
 * those LayoutIds declares a layout with the same suffix, but the two numbers are unrelated, so a
 * title has to be read through its own constant.
 */
package com.bridetor.nxybank;

/**
 * Every field is a compile-time constant inlined into its callers, so renumbering one here has no
 * effect on already compiled code, and two fields holding one value would clash as switch case
 * labels.
 */
public final class StringIds {
    /**
     * Declared ahead of about_title though its index, 0x99 or 153, is one higher; throughout this
     * class the line order says nothing about the numbers.
     */
    public static final int about_context = 0x7f080099;
    public static final int about_title = 0x7f080098;
    /**
     * action_settings, hello_world, title_activity_login_activity and title_activity_flash hold
     * indexes 1 to 4, right after app_name at 0, though their lines lie far apart.
     */
    public static final int action_settings = 0x7f080001;
    public static final int app_lthf = 0x7f0800a6;
    /**
     * Entry 0x0000, the lowest index of the type; 0x7f080000 is 2131230720 in decimal, positive
     * because the top byte is 0x7f.
     */
    public static final int app_name = 0x7f080000;
    public static final int app_ydhf = 0x7f0800a5;
    public static final int bank_id = 0x7f0800a2;
    public static final int classesdex_crc = 0x7f0800af;
    public static final int code = 0x7f0800ab;
    public static final int dialog_comment = 0x7f0800b1;
    public static final int dialog_not_notice = 0x7f0800b2;
    public static final int dialog_title = 0x7f0800b0;
    public static final int donation_item_name = 0x7f0800a3;
    public static final int financing_name = 0x7f0800a0;
    public static final int finite_tv_title = 0x7f0800aa;
    public static final int finite_tv_title_s = 0x7f0800a4;
    public static final int hello_world = 0x7f080002;
    /**
     * hotline_name, national_hotline_name_phone and hotline_name_phone take 0x9a, 0x9b and 0x9c,
     * an order that differs from the sorted lines.
     */
    public static final int hotline_name = 0x7f08009a;
    public static final int hotline_name_phone = 0x7f08009c;
    /**
     * The numeric suffixes run against the indexes: integrated_text1 is 0xae and integrated_text2
     * is 0xad, so stepping from one id to the next by adding 1 would reach the wrong string.
     */
    public static final int integrated_text1 = 0x7f0800ae;
    public static final int integrated_text2 = 0x7f0800ad;
    public static final int login_welcome = 0x7f08009e;
    public static final int lt_remark = 0x7f0800a8;
    public static final int national_hotline_name_phone = 0x7f08009b;
    public static final int ok = 0x7f0800b3;
    public static final int psw_license = 0x7f0800a9;
    public static final int scan_text = 0x7f0800ac;
    /**
     * selet_account and selet_subaccount sit at 0x0a and 0x0b, consecutive in both order and
     * number.
     */
    public static final int selet_account = 0x7f08000a;
    public static final int selet_subaccount = 0x7f08000b;
    /**
     * Unrelated in number to LayoutIds.about_us: the layout is 0x7f0c0000 and this title is
     * 0x7f080059, so the only link between them is the shared suffix in the names.
     */
    public static final int title_activity_about_us = 0x7f080059;
    public static final int title_activity_account_info = 0x7f080006;
    public static final int title_activity_account_inquiry = 0x7f080005;
    public static final int title_activity_agricultural = 0x7f080079;
    public static final int title_activity_agricultural_inquiry = 0x7f08007a;
    public static final int title_activity_agricultural_submit = 0x7f08007b;
    public static final int title_activity_agricultural_success = 0x7f08007c;
    /**
     * No layout in LayoutIds ends in check_login, so this title has no layout partner by name.
     */
    public static final int title_activity_check_login = 0x7f080097;
    /**
     * The suffix is customer_service while the layout in LayoutIds is named customer, so a search
     * by the full suffix does not pair them.
     */
    public static final int title_activity_customer_service = 0x7f08005a;
    public static final int title_activity_down_load = 0x7f0800a1;
    public static final int title_activity_electric_charge_confirmation = 0x7f080073;
    public static final int title_activity_electric_charge_failure = 0x7f080077;
    public static final int title_activity_electric_charge_info = 0x7f080074;
    public static final int title_activity_electric_charge_inquery_main = 0x7f08008f;
    public static final int title_activity_electric_charge_main = 0x7f080072;
    public static final int title_activity_electric_charge_payment = 0x7f080075;
    public static final int title_activity_electric_charge_record_detail = 0x7f08007e;
    public static final int title_activity_electric_charge_record_list = 0x7f08007d;
    public static final int title_activity_electric_charge_success = 0x7f080076;
    public static final int title_activity_external_transfer = 0x7f08001f;
    public static final int title_activity_external_transfer_inquiry = 0x7f080020;
    public static final int title_activity_external_transfer_submit = 0x7f080021;
    public static final int title_activity_external_transfer_success = 0x7f08002f;
    public static final int title_activity_finite_tvfee_confirmation = 0x7f080056;
    public static final int title_activity_finite_tvfee_detail_result = 0x7f080050;
    public static final int title_activity_finite_tvfee_inquiry = 0x7f080052;
    public static final int title_activity_finite_tvfee_main = 0x7f08004f;
    public static final int title_activity_finite_tvfee_payment_detail = 0x7f080053;
    public static final int title_activity_finite_tvfee_payment_information = 0x7f080055;
    public static final int title_activity_finite_tvfee_payment_record_list = 0x7f080051;
    public static final int title_activity_finite_tvfee_result_fail = 0x7f080054;
    public static final int title_activity_finite_tvfee_varification = 0x7f080057;
    public static final int title_activity_flash = 0x7f080004;
    public static final int title_activity_game_confirm_payment = 0x7f080089;
    public static final int title_activity_game_confirmation_prepaid = 0x7f080088;
    public static final int title_activity_game_main = 0x7f080087;
    public static final int title_activity_game_recharge_failure = 0x7f08008b;
    public static final int title_activity_game_recharge_history_list = 0x7f08008d;
    public static final int title_activity_game_recharge_inquiry_detail = 0x7f08008e;
    public static final int title_activity_game_recharge_query_main = 0x7f08008c;
    public static final int title_activity_game_recharge_success = 0x7f08008a;
    public static final int title_activity_inner_transfer = 0x7f08001a;
    public static final int title_activity_inner_transfer_inquiry = 0x7f08001b;
    public static final int title_activity_inner_transfer_submit = 0x7f08001c;
    public static final int title_activity_inner_transfer_success = 0x7f080031;
    public static final int title_activity_inquiry_open_bank = 0x7f080022;
    public static final int title_activity_inquiry_open_bank_result = 0x7f080023;
    public static final int title_activity_inter = 0x7f080083;
    public static final int title_activity_inter_inquiry = 0x7f080084;
    public static final int title_activity_inter_submit = 0x7f080085;
    public static final int title_activity_inter_success = 0x7f080086;
    public static final int title_activity_limit_setting = 0x7f08005b;
    public static final int title_activity_login_activity = 0x7f080003;
    public static final int title_activity_mobile_payment_inquiry_detail = 0x7f08003d;
    public static final int title_activity_mobile_payment_inquiry_list = 0x7f08003c;
    public static final int title_activity_mobile_payment_inquiry_main = 0x7f08003b;
    public static final int title_activity_mobile_payment_main = 0x7f080037;
    public static final int title_activity_mobile_payment_result = 0x7f08003a;
    public static final int title_activity_mobile_payment_second = 0x7f080038;
    public static final int title_activity_mobile_payment_third_ok = 0x7f080039;
    public static final int title_activity_movie_cinema = 0x7f080078;
    public static final int title_activity_movie_detail = 0x7f080063;
    public static final int title_activity_movie_matches = 0x7f080068;
    public static final int title_activity_movie_seats = 0x7f080069;
    public static final int title_activity_movie_ticket = 0x7f08005c;
    public static final int title_activity_order_detail = 0x7f080071;
    public static final int title_activity_order_inquiry = 0x7f08006f;
    public static final int title_activity_order_list = 0x7f080070;
    public static final int title_activity_pay_main = 0x7f080095;
    public static final int title_activity_pay_success = 0x7f08006e;
    public static final int title_activity_payee_institution_inquery_result = 0x7f080081;
    public static final int title_activity_payee_institutions_inquery = 0x7f08007f;
    public static final int title_activity_payee_institutions_senior_inquery = 0x7f080080;
    public static final int title_activity_payment = 0x7f08006d;
    /**
     * No layout in LayoutIds carries a phone_recharge_ suffix; these eight titles are reached only
     * by their own ids, which fill 0x3e to 0x45 without a gap although their lines are sorted by
     * name.
     */
    public static final int title_activity_phone_recharge_detail = 0x7f080045;
    public static final int title_activity_phone_recharge_list = 0x7f080044;
    public static final int title_activity_phone_recharge_main = 0x7f08003e;
    public static final int title_activity_phone_recharge_second = 0x7f08003f;
    public static final int title_activity_phone_recharge_select = 0x7f080043;
    public static final int title_activity_phone_recharge_success = 0x7f080041;
    public static final int title_activity_phone_recharge_thirdok = 0x7f080040;
    public static final int title_activity_phone_recharge_unsuccess = 0x7f080042;
    public static final int title_activity_phone_select = 0x7f080082;
    /**
     * The five qrcode_ titles take 0x90 to 0x94 and, like the phone_recharge_ ones, have no layout
     * with a matching suffix in LayoutIds.
     */
    public static final int title_activity_qrcode_decode = 0x7f080094;
    public static final int title_activity_qrcode_pin = 0x7f080092;
    public static final int title_activity_qrcode_scan = 0x7f080093;
    public static final int title_activity_qrcode_setting = 0x7f080090;
    public static final int title_activity_qrcode_submit = 0x7f080091;
    public static final int title_activity_rece = 0x7f080096;
    public static final int title_activity_regular_detail = 0x7f080019;
    public static final int title_activity_repayment_history_result = 0x7f08005f;
    public static final int title_activity_repayment_history_result_detail = 0x7f080060;
    public static final int title_activity_repayment_overdue_result = 0x7f080061;
    public static final int title_activity_repayment_overdue_result_detail = 0x7f080062;
    public static final int title_activity_repayment_plan_result = 0x7f08005d;
    public static final int title_activity_repayment_plan_result_detail = 0x7f08005e;
    public static final int title_activity_safety_tips = 0x7f080058;
    public static final int title_activity_security_account_protection = 0x7f080035;
    public static final int title_activity_security_account_protection_other = 0x7f080036;
    public static final int title_activity_security_add_delete = 0x7f080025;
    public static final int title_activity_security_add_delete_second = 0x7f08002a;
    public static final int title_activity_security_alias = 0x7f080027;
    public static final int title_activity_security_alias_set = 0x7f080028;
    public static final int title_activity_security_center_main = 0x7f080024;
    public static final int title_activity_security_change_password = 0x7f08001d;
    public static final int title_activity_security_loss = 0x7f080026;
    public static final int title_activity_security_loss_second = 0x7f08001e;
    public static final int title_activity_security_loss_third = 0x7f080029;
    public static final int title_activity_security_reservation_info = 0x7f080034;
    public static final int title_activity_set = 0x7f080030;
    public static final int title_activity_share_bonos = 0x7f080018;
    public static final int title_activity_shares_account = 0x7f080017;
    public static final int title_activity_shares_main = 0x7f080016;
    public static final int title_activity_tickets = 0x7f08006c;
    public static final int title_activity_trade_detail = 0x7f080007;
    public static final int title_activity_trade_detail_inquiry = 0x7f080009;
    public static final int title_activity_trade_list = 0x7f080008;
    public static final int title_activity_transfer_detail = 0x7f08000e;
    public static final int title_activity_transfer_list_info = 0x7f08000d;
    public static final int title_activity_transfer_main = 0x7f08000c;
    /**
     * The tuition_ titles are split in two runs: main and result hold 0x4d and 0x4e, while the
     * other six lie between 0x64 and 0x6b.
     */
    public static final int title_activity_tuition_confirmation = 0x7f080064;
    public static final int title_activity_tuition_inquiry = 0x7f080067;
    public static final int title_activity_tuition_inquiry_detail = 0x7f08006b;
    public static final int title_activity_tuition_list = 0x7f08006a;
    public static final int title_activity_tuition_main = 0x7f08004d;
    public static final int title_activity_tuition_result = 0x7f08004e;
    public static final int title_activity_tuition_result_success = 0x7f080066;
    public static final int title_activity_tuition_varification = 0x7f080065;
    /**
     * The seven unicom_payment_ titles fill 0x46 to 0x4c; main takes the lowest, 0x46, though it
     * sorts after the three inquiry_ names.
     */
    public static final int title_activity_unicom_payment_inquiry_detail = 0x7f080047;
    public static final int title_activity_unicom_payment_inquiry_list = 0x7f080048;
    public static final int title_activity_unicom_payment_inquiry_main = 0x7f080049;
    public static final int title_activity_unicom_payment_main = 0x7f080046;
    public static final int title_activity_unicom_payment_result = 0x7f08004a;
    public static final int title_activity_unicom_payment_second = 0x7f08004b;
    public static final int title_activity_unicom_payment_third_ok = 0x7f08004c;
    public static final int title_activity_welfare_donation = 0x7f08002b;
    public static final int title_activity_welfare_donation_detail = 0x7f08002e;
    public static final int title_activity_welfare_donation_detail_ok = 0x7f08002d;
    public static final int title_activity_welfare_donation_detail_show = 0x7f080032;
    public static final int title_activity_welfare_donation_payment = 0x7f08002c;
    public static final int title_activity_welfare_donation_result_info = 0x7f080033;
    public static final int url_name = 0x7f08009d;
    public static final int welcome_context = 0x7f08009f;
    /**
     * Header and footer hints form one run of seven, 0x0f to 0x15, with the header ones numbered
     * first even though footer sorts first by name.
     */
    public static final int xlistview_footer_hint_loading = 0x7f080015;
    public static final int xlistview_footer_hint_normal = 0x7f080013;
    public static final int xlistview_footer_hint_ready = 0x7f080014;
    public static final int xlistview_header_hint_loading = 0x7f080011;
    public static final int xlistview_header_hint_normal = 0x7f08000f;
    public static final int xlistview_header_hint_ready = 0x7f080010;
    public static final int xlistview_header_last_time = 0x7f080012;
    /**
     * app_ydhf, app_lthf, yd_remark and lt_remark hold 0xa5, 0xa6, 0xa7 and 0xa8, so the four are
     * numbered together though their lines are apart.
     */
    public static final int yd_remark = 0x7f0800a7;
}
