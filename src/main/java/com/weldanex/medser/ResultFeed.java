/*
 * Holds the five strings of one provider row, set once in the constructor and only read back
 * through getters; nothing here checks them for null or blanks.
 */
package com.weldanex.medser;

/**
 * One provider row of a GetNetworkProviderList2 answer, as ResultAdapter shows it.
 */
public class ResultFeed {
	private String phone_1, phone_2, addres, name, city;

	public ResultFeed(String phone_1, String phone_2, String addres, String name, String city) {
		this.phone_1 = phone_1;
		this.phone_2 = phone_2;
		this.addres = addres;
		this.name = name;
		this.city = city;
	}

	public String getPhone_1() {
		return phone_1;
	}

	public String getPhone_2() {
		return phone_2;
	}

	public String getAddres() {
		return addres;
	}

	public String getName() {
		return name;
	}

	public String getCity() {
		return city;
	}
}
