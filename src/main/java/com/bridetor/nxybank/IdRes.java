/*
 * Lists view ID constants for the home screen and for bank, region, certificate and payee fields.
 * Each is an int one above the one declared before it.
 */
package com.bridetor.nxybank;

public final class IdRes {

    /*
     * 主界面相关 @+id
     */

    public static final int homeIcon = 2131361792;
    /**
     * mobileBank is 2131361793, one above homeIcon at 2131361792. From here to accountInquiryIcon,
     * each Icon entry holds the value one above its base name.
     */
    public static final int mobileBank = 2131361793;
    public static final int mobileBankIcon = 2131361794;
    public static final int moreService = 2131361795;
    public static final int moreServiceIcon = 2131361796;
    public static final int enjoyLife  = 2131361797;
    public static final int enjoyLifeIcon  = 2131361798;
    public static final int accountInquiry = 2131361799;
    public static final int accountInquiryIcon = 2131361800;
    /**
     * payUse at 2131361801 begins the field IDs that follow the home-screen block.
     */
    public static final int payUse = 2131361801;
    public static final int bankCode = 2131361802;
    public static final int bankName = 2131361803;
    /**
     * The code and name entries come in adjacent pairs, for example provinceCode at 2131361804 and
     * provinceName at 2131361805.
     */
    public static final int provinceCode = 2131361804;
    public static final int provinceName = 2131361805;
    public static final int interUseCode = 2131361806;
    public static final int interUseName = 2131361807;
    public static final int certificateType = 2131361808;
    public static final int certificateTypeNumber = 2131361809;
    public static final int cityCode = 2131361810;
    public static final int cityName = 2131361811;
    public static final int payeeBank = 2131361812;
    public static final int payeeUnionBankNo = 2131361813;
    public static final int payeeBankIcon = 2131361814;
    public static final int payeeBankClassify = 2131361815;
    /**
     * The KHKH entries pair each bank with its number, the number ID one above the bank ID, for
     * example 2131361816 and 2131361817 for the first pair.
     */
    public static final int KHKHXinYongSheBank = 2131361816;
    public static final int KHKHXinYongSheBankNo = 2131361817;
    public static final int KHKHNongShangHangBank = 2131361818;
    public static final int KHKHNongShangHangBankNo = 2131361819;
    public static final int KHKHQuanguoBank = 2131361820;
    public static final int KHKHQuanguoBankNo = 2131361821;
    public static final int KHKHWaiZiBank = 2131361822;
    public static final int KHKHWaiZiBankNo = 2131361823;
    public static final int KHKHQiTaDiFangBank = 2131361824;
    public static final int KHKHQiTaDiFangBankNo = 2131361825;
    /**
     * busiTypCd at 2131361826 is the highest value, so the 35 fields here cover consecutive
     * integers from 2131361792.
     */
    public static final int busiTypCd = 2131361826;

}
