/*
 * Plain holder for one bank site as returned by the query, with every field kept as text.
 * SiteItemClickListener passes the coordinates on and SiteQueryMapActivity parses them into
 * doubles, while SiteListAdapter shows the distance with "m" appended, e.g. "350" becomes "350m".
 */
package com.bridetor.nxybank.app.more.sitequery;

public class SiteInfo {

	private String name;
	private String address;
	private String latitude;
	private String longitude;
	private String telephone;
	private String businessHours;
	private String distance;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
