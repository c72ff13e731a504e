/*
 * Holds the service base URL, which ends in a slash, and the method-name strings, so a name can be
 * appended directly to build a request path.
 */
package com.weldanex.medser;

public class API_Constants {

	public static final String API_URL = "http://203.0.113.10:85/medserviceapi/webservice.asmx/";
	
	
	public static final String GetCountries = "GetCountries";
	public static final String GetNetworkProviderList = "GetNetworkProviderList";
	public static final String GetNetworkProviderList2 = "GetNetworkProviderList2";
	
	public static final String GetSpecialities = "GetSpecialities";
	public static final String GetCities = "GetCities";


}
