/*
 * Sets the network state, creates activities the way Android would, and reads back what a screen
 * displays. Tests call connect before creating screens. next works only after a click has started
 * an activity, and idle runs the work that clicks posted to the main looper.
 */
package com.weldanex.medser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** What the tests need of the phone Robolectric plays: its network and its screens. */
class Phone {

	/** Gives the phone its mobile and Wi-Fi networks, with only the named one connected (none for null). */
	static void connect(String typeName) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (String name : new String[] { "MOBILE", "WIFI" }) {
			int type = name.equals("WIFI") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
			// Both networks are registered on every call, so each call replaces the last state.
			// The name comparison marks at most one as CONNECTED; connect("WIFI") leaves MOBILE
			// disconnected.
			NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
					name.equals(typeName) ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
			// Robolectric leaves the type name out; a phone gives it, and NetWorkUtils reads it.
			ReflectionHelpers.setField(info, "mTypeName", name);
			shadowOf(cm).setNetworkInfo(type, info);
		}
	}

	/** Starts the manifest's launcher activity, as the home screen does. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher, and this
		// line then throws.
		String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent()
				.getClassName();
		return Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
	}

	/** Opens the activity that the given one started last, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent it returns. If nothing new was started, it
		// gives null and getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// The intent is handed to the new activity, so it sees the extras the caller set, such as
		// the search fields for ResultActivity.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts a view and its children show, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Hidden and gone views are skipped together with all their children, so the list matches
		// what is visible.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty TextView contributes its hint in brackets: hint X gives "[X]", and no hint
			// gives "[null]".
			texts.add(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
