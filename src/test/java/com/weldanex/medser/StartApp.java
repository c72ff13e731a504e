/*
 * Follows the same start path as AppStartTest but asserts nothing. It fails only on an exception,
 * such as Phone.next finding no started activity if the splash takes longer than 2 s.
 */
package com.weldanex.medser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone with Wi-Fi does and prints the screen it lands on after the splash.
 * Not a test: the README's start command runs it (mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.connect("WIFI");
		Activity splash = Phone.launch();
		System.out.println("Splash: " + splash.getClass().getSimpleName());
		// 2 s is past the splash delay that AppStartTest checks, so the next activity has already
		// been started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Activity screen = Phone.next(splash);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : Phone.texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
		// On a first launch this can be the terms dialog; a dialog is printed only while it is
		// showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			for (String text : Phone.texts(dialog.getWindow().getDecorView())) {
				System.out.println("  " + text);
			}
		}
	}
}
