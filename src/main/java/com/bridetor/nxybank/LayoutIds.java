/*
 * Holds one int constant per screen layout, each an Android resource identifier in the 0xPPTTEEEE
 * form: package byte 0x7f, type byte 0x0c on every constant here, and a 16-bit entry index below
 * them. Each field is a static final int set from a literal, so javac copies the number into every
 * class that names it and no lookup happens through this class at run time. The entry indexes run
 * without a gap from 0x0000 to 0x0088, in the same alphabetical order as the names, which gives
 * 137 layouts.
 */
package com.bridetor.nxybank;

/**
 * Because every member is a compile-time constant, a changed value reaches a caller only after
 * that caller is recompiled, since each use already carries the old literal.
 */
public final class LayoutIds {
    /**
     * Entry index 0 opens the run: 0x7f0c0000 splits into 0x7f, 0x0c and 0x0000, and each later
     * line adds one to the low 16 bits.
     */
    public static final int about_us = 0x7f0c0000;
    /**
     * A top byte of 0x7f keeps every id positive as a Java int: 0x7f0c0000 is 2131492864, below
     * Integer.MAX_VALUE, whereas a top byte of 0x80 or more would wrap negative.
     */
    public static final int account_info = 0x7f0c0001;
    public static final int account_inquiry = 0x7f0c0002;
    public static final int agricultural = 0x7f0c0003;
    public static final int agricultural_inquiry = 0x7f0c0004;
    public static final int agricultural_submit = 0x7f0c0005;
    public static final int agricultural_success = 0x7f0c0006;
    public static final int customer = 0x7f0c0007;
    public static final int dd = 0x7f0c0008;
    public static final int down_load = 0x7f0c0009;
    /**
     * The nine electric_charge_ entries hold indexes 0x0a to 0x12, that is 10 to 18, in a row; to
     * keep index order equal to name order, a layout added between existing names needs every
     * later value moved up by one and every user recompiled.
     */
    public static final int electric_charge_confirmation = 0x7f0c000a;
    public static final int electric_charge_failure = 0x7f0c000b;
    public static final int electric_charge_info = 0x7f0c000c;
    public static final int electric_charge_inquery_main = 0x7f0c000d;
    public static final int electric_charge_main = 0x7f0c000e;
    public static final int electric_charge_payment = 0x7f0c000f;
    public static final int electric_charge_record_detail = 0x7f0c0010;
    public static final int electric_charge_record_list = 0x7f0c0011;
    public static final int electric_charge_success = 0x7f0c0012;
    public static final int external_transfer = 0x7f0c0013;
    public static final int external_transfer_inquiry = 0x7f0c0014;
    public static final int external_transfer_submit = 0x7f0c0015;
    public static final int external_transfer_success = 0x7f0c0016;
    public static final int finite_tvfee_confirmation = 0x7f0c0017;
    public static final int finite_tvfee_detail_result = 0x7f0c0018;
    public static final int finite_tvfee_inquiry = 0x7f0c0019;
    public static final int finite_tvfee_main = 0x7f0c001a;
    public static final int finite_tvfee_payment_detail = 0x7f0c001b;
    public static final int finite_tvfee_payment_information = 0x7f0c001c;
    public static final int finite_tvfee_payment_record_list = 0x7f0c001d;
    public static final int finite_tvfee_result_fail = 0x7f0c001e;
    public static final int finite_tvfee_varification = 0x7f0c001f;
    /**
     * Index 0x20, decimal 32, so flash is the 33rd constant, counting from about_us at 0.
     */
    public static final int flash = 0x7f0c0020;
    public static final int game_confirm_payment = 0x7f0c0021;
    public static final int game_confirmation_prepaid = 0x7f0c0022;
    public static final int game_main = 0x7f0c0023;
    public static final int game_recharge_failure = 0x7f0c0024;
    public static final int game_recharge_history_list = 0x7f0c0025;
    public static final int game_recharge_inquiry_detail = 0x7f0c0026;
    public static final int game_recharge_query_main = 0x7f0c0027;
    public static final int game_recharge_success = 0x7f0c0028;
    public static final int inner_transfer = 0x7f0c0029;
    public static final int inner_transfer_inquiry = 0x7f0c002a;
    public static final int inner_transfer_submit = 0x7f0c002b;
    public static final int inner_transfer_success = 0x7f0c002c;
    public static final int inquiry_open_bank = 0x7f0c002d;
    public static final int inquiry_open_bank_result = 0x7f0c002e;
    public static final int inter = 0x7f0c002f;
    public static final int inter_inquiry = 0x7f0c0030;
    public static final int inter_submit = 0x7f0c0031;
    public static final int inter_success = 0x7f0c0032;
    public static final int limit_setting = 0x7f0c0033;
    public static final int login_activity = 0x7f0c0034;
    /**
     * 0x35 is 53, and main is the 54th line in the list, which checks that index equals position
     * here.
     */
    public static final int main = 0x7f0c0035;
    public static final int mobile_payment_inquiry_detail = 0x7f0c0036;
    public static final int mobile_payment_inquiry_list = 0x7f0c0037;
    public static final int mobile_payment_inquiry_main = 0x7f0c0038;
    public static final int mobile_payment_main = 0x7f0c0039;
    public static final int mobile_payment_result = 0x7f0c003a;
    public static final int mobile_payment_second = 0x7f0c003b;
    public static final int mobile_payment_third_ok = 0x7f0c003c;
    public static final int movie_cinema = 0x7f0c003d;
    public static final int movie_detail = 0x7f0c003e;
    public static final int movie_matches = 0x7f0c003f;
    public static final int movie_seats = 0x7f0c0040;
    public static final int movie_ticket = 0x7f0c0041;
    public static final int order_detail = 0x7f0c0042;
    public static final int order_inquiry = 0x7f0c0043;
    public static final int order_list = 0x7f0c0044;
    public static final int pay_main = 0x7f0c0045;
    public static final int pay_success = 0x7f0c0046;
    public static final int payee_institution_inquery_result = 0x7f0c0047;
    public static final int payee_institutions_inquery = 0x7f0c0048;
    public static final int payee_institutions_senior_inquery = 0x7f0c0049;
    public static final int payment = 0x7f0c004a;
    public static final int phone_cz_main = 0x7f0c004b;
    public static final int phone_czlist_main = 0x7f0c004c;
    public static final int phone_czqr_main = 0x7f0c004d;
    public static final int phone_czxq_main = 0x7f0c004e;
    public static final int phone_jfselect_main = 0x7f0c004f;
    public static final int phone_select_main = 0x7f0c0050;
    public static final int phone_zfqr_main = 0x7f0c0051;
    public static final int phone_zfsuccess_main = 0x7f0c0052;
    public static final int phone_zfunsuccess_main = 0x7f0c0053;
    public static final int rece = 0x7f0c0054;
    public static final int regular_detail = 0x7f0c0055;
    public static final int repayment_history_result = 0x7f0c0056;
    public static final int repayment_history_result_detail = 0x7f0c0057;
    public static final int repayment_overdue_result = 0x7f0c0058;
    public static final int repayment_overdue_result_detail = 0x7f0c0059;
    public static final int repayment_plan_result = 0x7f0c005a;
    public static final int repayment_plan_result_detail = 0x7f0c005b;
    public static final int safety_tips = 0x7f0c005c;
    public static final int security_account_protection = 0x7f0c005d;
    public static final int security_account_protection_other = 0x7f0c005e;
    public static final int security_add_delete = 0x7f0c005f;
    public static final int security_add_delete_second = 0x7f0c0060;
    public static final int security_alias = 0x7f0c0061;
    public static final int security_alias_set = 0x7f0c0062;
    public static final int security_center_main = 0x7f0c0063;
    public static final int security_change_password = 0x7f0c0064;
    public static final int security_loss = 0x7f0c0065;
    public static final int security_loss_second = 0x7f0c0066;
    public static final int security_loss_third = 0x7f0c0067;
    public static final int security_reservation_info = 0x7f0c0068;
    public static final int set = 0x7f0c0069;
    public static final int share_bonos = 0x7f0c006a;
    public static final int shares_account = 0x7f0c006b;
    public static final int shares_main = 0x7f0c006c;
    public static final int tickets = 0x7f0c006d;
    public static final int trade_detail = 0x7f0c006e;
    public static final int trade_detail_inquiry = 0x7f0c006f;
    public static final int trade_list = 0x7f0c0070;
    public static final int transfer_detail = 0x7f0c0071;
    public static final int transfer_list_info = 0x7f0c0072;
    public static final int transfer_main = 0x7f0c0073;
    /**
     * The eight tuition_ layouts take 0x74 to 0x7b; because all values are constant expressions
     * they can be switch case labels, and two fields sharing a number would then fail to compile
     * as duplicate labels.
     */
    public static final int tuition_confirmation = 0x7f0c0074;
    public static final int tuition_inquiry = 0x7f0c0075;
    public static final int tuition_inquiry_detail = 0x7f0c0076;
    public static final int tuition_list = 0x7f0c0077;
    public static final int tuition_main = 0x7f0c0078;
    public static final int tuition_result = 0x7f0c0079;
    public static final int tuition_result_success = 0x7f0c007a;
    public static final int tuition_varification = 0x7f0c007b;
    public static final int unicom_payment_inquiry_detail = 0x7f0c007c;
    public static final int unicom_payment_inquiry_list = 0x7f0c007d;
    public static final int unicom_payment_inquiry_main = 0x7f0c007e;
    public static final int unicom_payment_main = 0x7f0c007f;
    public static final int unicom_payment_result = 0x7f0c0080;
    public static final int unicom_payment_second = 0x7f0c0081;
    public static final int unicom_payment_third_ok = 0x7f0c0082;
    public static final int welfare_donation = 0x7f0c0083;
    public static final int welfare_donation_detail = 0x7f0c0084;
    public static final int welfare_donation_detail_ok = 0x7f0c0085;
    public static final int welfare_donation_detail_show = 0x7f0c0086;
    public static final int welfare_donation_payment = 0x7f0c0087;
    /**
     * Last and highest entry: 0x88 is 136, so indexes 0 to 136 give 137 constants, and 0x7f0c0088
     * is 2131493000 in decimal; the next free index is 0x89.
     */
    public static final int welfare_donation_result_info = 0x7f0c0088;
}
