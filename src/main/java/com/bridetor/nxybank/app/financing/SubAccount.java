/*
 * Plain holder for one sub-account; unset fields stay null. SubAccountInfoCallback fills only
 * subAccountNo and currencyType. ZhouZhouLeAccountsCallback fills accountNo, balance, interestRate
 * and both dates, which ZhouZhouLeAdapter then displays.
 */
package com.bridetor.nxybank.app.financing;

/**
 * Every field is a String, so amounts, rates and dates keep the server's exact text and are
 * formatted only when shown.
 */
public class SubAccount {
   /**
    * 子账户序号
    */
   private String subAccountNo;
   /**
    * 账号
    */
   private String accountNo;
   /**
    * 利率
    */
   private String interestRate;
   /**
    * 币种
    */
   private String currencyType;
   /**
    * 起息日
    */
   private String interestBeginDate;
   /**
    * 账面余额
    */
   private String balance;
   /**
    * 到期日
    */
   private String interestEndDate;

   /**
    * ZhouZhouLeAdapter slices this value as year, month and day from its first eight characters,
    * so it must be at least eight characters long there.
    */
   public String getInterestEndDate() {
      return this.interestEndDate;
   }

   public void setInterestEndDate(final String interestEndDate) {
      this.interestEndDate = interestEndDate;
   }

   /**
    * @return 账号
    */
   public String getAccountNo() {
      return this.accountNo;
   }

   /**
    * @param accountNo 账号
    */
   public void setAccountNo(final String accountNo) {
      this.accountNo = accountNo;
   }

   /**
    * @return 利率
    */
   public String getInterestRate() {
      // The adapter calls indexOf on this rate without a null check, so it must be set before the
      // row is displayed.
      return this.interestRate;
   }

   /**
    * @param interestRate 利率
    */
   public void setInterestRate(final String interestRate) {
      this.interestRate = interestRate;
   }

   /**
    * @return 币种
    */
   public String getCurrencyType() {
      return this.currencyType;
   }

   /**
    * @param currencyType 币种
    */
   public void setCurrencyType(final String currencyType) {
      this.currencyType = currencyType;
   }

   /**
    * @return 起息日
    */
   public String getInterestBeginDate() {
      // Sliced like the end date: a value shorter than eight characters throws
      // StringIndexOutOfBoundsException when displayed.
      return this.interestBeginDate;
   }

   /**
    * @param interestBeginDate 起息日
    */
   public void setInterestBeginDate(final String interestBeginDate) {
      this.interestBeginDate = interestBeginDate;
   }

   /**
    * @return 账面余额
    */
   public String getBalance() {
      return this.balance;
   }

   /**
    * @param balance 账面余额
    */
   public void setBalance(final String balance) {
      this.balance = balance;
   }

   /**
    * @return 子账户序号
    */
   public String getSubAccountNo() {
      return this.subAccountNo;
   }

   /**
    * @param subAccountNo 子账户序号
    */
   public void setSubAccountNo(final String subAccountNo) {
      this.subAccountNo = subAccountNo;
   }
}
