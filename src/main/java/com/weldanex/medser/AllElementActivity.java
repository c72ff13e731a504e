/*
 * A fragment-capable activity that only runs base creation and sets no content view.
 */
package com.weldanex.medser;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class AllElementActivity extends FragmentActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
	}
}
