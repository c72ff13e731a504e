/*
 * Splash screen that stores the application context in Util, shows the splash layout, and two
 * seconds later opens MainCatActivity and finishes itself with a fade transition.
 */
package com.weldanex.medser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class MainActivity extends Activity {
	Handler mhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else runs so that later code reading Util's context finds it.
		Util.setApplicationContext(getApplicationContext());
		setContentView(R.layout.activity_main);
		mhandler = new Handler();
		mhandler.postDelayed(new Runnable() {
			public void run() {

				Intent mainIntent = new Intent(MainActivity.this, MainCatActivity.class);
				MainActivity.this.startActivity(mainIntent);
				MainActivity.this.finish();
				overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() { 
		// Any exception during cleanup is swallowed so that super.onDestroy still runs.
		try {
			mhandler.removeMessages(0);
			mhandler = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
