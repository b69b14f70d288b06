package com.bridetor.nxybank.app.more.coupon;

/**
 * One coupon of the iosQueryCoupons.do reply (also the phone top-up coupon picker's rows). The
 * amount is whole yuan; the dates are as the callers give them (yyyy-MM-dd after
 * CouponDateUtil.formatDate); status "0" is unused.
 */
public class Coupon {

	private final String couponsNo;
	private final String securityCode;
	private final int amount;
	private final String custType;
	private final String beginTime;
	private final String endTime;
	private final String status;

	public Coupon(String couponsNo, String securityCode, int amount, String custType,
			String beginTime, String endTime, String status) {
		this.couponsNo = couponsNo;
		this.securityCode = securityCode;
		this.amount = amount;
		this.custType = custType;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.status = status;
	}

	public int getAmount() {
		return amount;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStatus() {
		return status;
	}

	/** For the log: the security code is left out. */
	@Override
	public String toString() {
		return "Coupon[" + couponsNo + ", " + amount + "元, " + custType + ", " + beginTime + "至"
				+ endTime + ", status " + status + "]";
	}
}
