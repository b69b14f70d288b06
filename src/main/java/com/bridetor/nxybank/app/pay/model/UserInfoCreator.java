/*
 * Builds UserInfo objects from a Parcel by reading its three string fields, and allocates typed
 * arrays for the Parcelable framework.
 */
package com.bridetor.nxybank.app.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

class UserInfoCreator implements Parcelable.Creator {    
	public UserInfo parseUserInfo(Parcel in) {  
		UserInfo userInfo = new UserInfo(); 
	    // The three reads must stay in the same order in which the fields were written to the
	    // Parcel, or the values land in the wrong fields.
	    userInfo.firstString = in.readString();
	    userInfo.secondString = in.readString();	
	    userInfo.thirdString = in.readString();		    		    
	   return userInfo;			          
	} 
	public UserInfo[] newUserInfoArray(int size) {
		return new UserInfo[size];		
    } 
	@Override
	public Object createFromParcel(Parcel arg0) {		
		return parseUserInfo(arg0);
	}
	@Override
	public Object[] newArray(int size) {
		return newUserInfoArray(size);
	}
}
