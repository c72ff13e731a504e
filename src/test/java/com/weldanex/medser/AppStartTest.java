/*
 * Checks when the launcher activity hands over to MainCatActivity. After 1.5 s nothing has
 * started; by 2 s the next screen is started with fade animations and the splash is finishing.
 * Destroying the splash before the delay ends starts nothing at all.
 */
package com.weldanex.medser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherOpensSearchScreenAfterTheSplash() throws Exception {
		Activity splash = Phone.launch();
		assertTrue(splash instanceof MainActivity);
		// idleFor moves the main looper's clock forward and runs whatever falls due. The start is
		// therefore due somewhere between 1.5 s and 2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(MainCatActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(R.anim.mainfadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.splashfadeout, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void splashDestroyedEarlyOpensNothing() {
		ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// The splash is destroyed at 1 s, then the clock runs 2 s more, well past the moment the
		// first test sees the start.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
