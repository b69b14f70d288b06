/*
 * Filters CodeTables.history, a list of maps, down to the entries whose "signFlag" is "2",
 * returning either their "accountNo" strings or the maps themselves. Each call clears and refills
 * a static list and returns that same list object. A result a caller holds on to therefore changes
 * on the next call.
 */
package com.bridetor.nxybank.common.session;

import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountStore {
	private static ArrayList accountNos = new ArrayList();
	private static Map signedAccount = new HashMap();
	private static ArrayList<Map<String, String>> signedAccounts = new ArrayList<Map<String, String>>();

	public static List getAccountNos() {
		accountNos.clear();
		if(CodeTables.history.size()>0){
			for (int i = 0; i < CodeTables.history.size(); i++) {
				// Every history entry needs a "signFlag"; a missing one makes get return null, and
				// calling equals on it throws.
				if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
					accountNos.add((String)((Map)CodeTables.history.get(i)).get("accountNo"));
				}
			}
		}
		return accountNos;
	}

	public static ArrayList<Map<String, String>> getSignedAccounts() {
		signedAccounts.clear();
		if(CodeTables.history.size()>0){
			for (int i = 0; i < CodeTables.history.size(); i++) {
				if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
					// The map is added by reference, so changes made to it through the returned
					// list also appear in history.
					signedAccount = (Map)CodeTables.history.get(i);
					signedAccounts.add(signedAccount);
				}
			}
		}

		return signedAccounts;
	}
}
