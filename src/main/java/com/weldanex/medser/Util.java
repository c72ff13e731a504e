/*
 * Static helpers shared across screens. They switch which of several views is visible, show
 * toasts, and read string resources through an application Context stored once in a static field.
 * They also parse a JSON array of title/description/image entries into URLFeedObj items. The toast
 * and string helpers depend on setApplicationContext having been called first.
 */
package com.weldanex.medser;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Util {

	/**
	 * Must be set through setApplicationContext before getString or any toast helper is called,
	 * because those read it without a check.
	 */
	private static Context applicationContext;
	private static int currnt_cat;
	public static String COOKING_tbl ="cooking_tbl";
	public static String CANDY_tbl ="candy_tbl";
	public static String MOKABILAT_tbl ="mokabilat_tbl";
	public static boolean is_arabic = false;
	
	 public static int getCurrnt_cat() {
			return currnt_cat;
		}

		public static void setCurrnt_cat(int currnt_cat) {
			Util.currnt_cat = currnt_cat;
		}
	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static boolean isEmpty(String str) {
		// null, "" and "   " all count as empty.
		if (str == null || str.trim().length() == 0)
			return true;
		else
			return false;
	}

	public static String getString(int string_resource_id) {

		return Util.getApplicationContext().getString(string_resource_id);
	}

	public static void setApplicationContext(Context applicationContext) {
		Util.applicationContext = applicationContext;
	}

	public static void showShortToast(String str) {
		Toast.makeText(Util.getApplicationContext(), str, Toast.LENGTH_SHORT)
				.show();
	}

	public static void showShortToast(int str) {
		Toast.makeText(Util.getApplicationContext(),
				getApplicationContext().getString(str), Toast.LENGTH_SHORT)
				.show();
	}

	public static void showLongToast(String str) {
		Toast.makeText(Util.getApplicationContext(), str, Toast.LENGTH_LONG)
				.show();
	}

	public static void showLongToast(int str) {
		Toast.makeText(Util.getApplicationContext(),
				getApplicationContext().getString(str), Toast.LENGTH_LONG)
				.show();
	}

	// Shows the first view and hides all the others
	public static void showFirstHideAll(View... view) {
		// Each view is changed inside its own try, so a bad entry is logged and the rest are still
		// handled. With (a, null, c), a is shown and c is hidden.
		try {
			view[0].setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			for (int i = 1; i < view.length; i++) {
				try {
					view[i].setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final static void showErrorToast() {
		try {
			// Shows a fixed text through showShortToast, so it also needs the stored Context. Any
			// failure is only logged.
			showShortToast("حدث خطأ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<URLFeedObj> parseURLFeedToList(String jsontxt) {
		// The result is null, never an empty list, for "[]", a missing key or malformed text, so
		// callers must check for null.
		ArrayList<URLFeedObj> list = null;
		try {
			JSONArray itemsarry = new JSONArray(jsontxt);
			list = new ArrayList<URLFeedObj>(itemsarry.length());
			String title,description,image,image_thumb;
			for (int j = 0; j < itemsarry.length(); j++) {
				// Each element is rebuilt from its text form, and the four keys are required. A
				// missing key aborts the whole parse and returns null.
				JSONObject itemJson = new JSONObject(itemsarry.get(j).toString());
				 
				title = itemJson.getString("title");
				description = itemJson.getString("description");
				image = itemJson.getString("image");
				image_thumb = itemJson.getString("image_thumb");
				 URLFeedObj obj = new URLFeedObj(title, description, image, image_thumb);
				list.add(obj);
			}
			if (list.size() == 0) {
				list = null;
			}
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
			Log.v("Util_parseEpisodlist", "Exception");
		}
		return list;
	}
	

}
