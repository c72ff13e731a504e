/*
 * Runs one network-provider lookup off the main thread. The constructor stores the five query
 * values, and doInBackground passes them to the Welfare_APIs singleton. onPostExecute then hands
 * the resulting JSONObject to the listener on the UI thread.
 */
package com.weldanex.medser;

import android.os.AsyncTask;

import org.json.JSONObject;

public class Async_GetNetworkProviderList2 extends AsyncTask<String, Void, JSONObject> {

	String selectedprovider;
	String userType;
	String cityId;
	String specialtyId;
	String lang;
	
	
	public interface OnAsyncDoneListener {
		void onAsyncDone(JSONObject result);
	}

	public OnAsyncDoneListener onAsyncDoneListener;

	public Async_GetNetworkProviderList2(String selectedprovider,
			String userType, String cityId, String specialtyId, String lang) { 
		this.selectedprovider = selectedprovider;
		this.userType= userType;
		this.cityId= cityId;
		this.specialtyId= specialtyId;
		this.lang= lang;
	}

	@Override
	protected void onPreExecute() { 
		super.onPreExecute();
	}

	@Override
	protected JSONObject doInBackground(String... params) { 
		return Welfare_APIs.getInstance().GetNetworkProviderList2(selectedprovider, userType, cityId, specialtyId, lang);
	}

	@Override
	protected void onPostExecute(JSONObject result) { 
		super.onPostExecute(result);
		// The listener is called without a null check, so setOnAsyncDoneListener must run before
		// execute().
		onAsyncDoneListener.onAsyncDone(result);
	}

	public void setOnAsyncDoneListener(OnAsyncDoneListener listener) {
		onAsyncDoneListener = listener;
	}
}
