/*
 * Reports whether any network whose type name is WIFI or MOBILE is connected, by scanning every
 * NetworkInfo from the ConnectivityManager. Any exception is printed and yields false.
 */
package com.weldanex.medser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
	public static boolean haveNetworkConnection(Context context) {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				// Type names are compared ignoring case, and null entries are skipped.
				if (ni != null && ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected())
						haveConnectedWifi = true;
				if (ni != null && ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected())
						haveConnectedMobile = true;
			}
			return haveConnectedWifi || haveConnectedMobile;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
