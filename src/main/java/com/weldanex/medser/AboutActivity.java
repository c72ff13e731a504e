/*
 * Shows the about_main layout, and closes the screen when the header back button is pressed; the
 * activity is its own click listener.
 */
package com.weldanex.medser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AboutActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_main);
		findViewById(R.id.header_back_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
