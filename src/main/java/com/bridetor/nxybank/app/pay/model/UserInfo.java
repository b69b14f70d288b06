package com.bridetor.nxybank.app.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One signed account handed to the sessionless pay and collect screens: number, holder name and
 * opening branch. The parcel holds the three strings in the order UserInfoCreator reads them.
 */
public class UserInfo implements Serializable, Parcelable {

	public static final Parcelable.Creator CREATOR = new UserInfoCreator();

	String firstString;// accountNo
	String secondString;// accountName
	String thirdString;// branch

	public UserInfo() {
	}

	/** opening branch */
	public String a() {
		return thirdString;
	}

	/** account number */
	public String b() {
		return firstString;
	}

	/** account holder name */
	public String c() {
		return secondString;
	}

	public void setAccountNo(String accountNo) {
		firstString = accountNo;
	}

	public void setAccountName(String accountName) {
		secondString = accountName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(firstString);
		out.writeString(secondString);
		out.writeString(thirdString);
	}
}
