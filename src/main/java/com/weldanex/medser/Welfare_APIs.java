/*
 * Sends one provider search to the web service as a form POST and returns the parsed JSON object.
 * A single lazily created instance serves all callers. It keeps no state, so the URL is read again
 * on every call, and a test can repoint it between requests.
 */
package com.weldanex.medser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Calls the web service. Each call posts its arguments as form fields to the service URL followed
 * by the method name, and returns the JSON answer, or null when the service can't be reached or
 * answers something else.
 */
public class Welfare_APIs {
	private static Welfare_APIs mInstance;

	public static synchronized Welfare_APIs getInstance() {
		if (mInstance == null) {
			mInstance = new Welfare_APIs();
		}
		return mInstance;
	}

	/**
	 * The system property medser.api_url, when set, replaces API_Constants.API_URL.
	 */
	private String apiUrl() {
		return System.getProperty("medser.api_url", API_Constants.API_URL);
	}

	public JSONObject GetNetworkProviderList2(String selectedprovider, String userType, String cityId,
			String specialtyId, String lang) {
		try {
			// Each argument goes through URLEncoder, so spaces become + and Arabic text becomes
			// percent-escaped UTF-8. A null argument makes encode throw, and the catch turns that
			// into a null return.
			String form = "selectedprovider=" + URLEncoder.encode(selectedprovider, "UTF-8")
					+ "&userType=" + URLEncoder.encode(userType, "UTF-8")
					+ "&cityId=" + URLEncoder.encode(cityId, "UTF-8")
					+ "&specialtyId=" + URLEncoder.encode(specialtyId, "UTF-8")
					+ "&lang=" + URLEncoder.encode(lang, "UTF-8");
			HttpURLConnection con = (HttpURLConnection) new URL(apiUrl() + API_Constants.GetNetworkProviderList2)
					.openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(20000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			// getInputStream throws for an error status such as 404, so such answers also end in
			// the catch and give null.
			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			// A body that isn't a JSON object, such as "not json" or a bare array, makes this
			// constructor throw, so the caller gets null.
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
