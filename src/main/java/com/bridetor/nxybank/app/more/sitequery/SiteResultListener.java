/*
 * Receives a query's JSON array of sites, or null after an error.
 */
package com.bridetor.nxybank.app.more.sitequery;

import org.json.JSONArray;

public interface SiteResultListener {
	void onSitesLoaded(JSONArray jsonArray);
}
