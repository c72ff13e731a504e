/*
 * Drives the search screen through clicks and checks what it shows and what it sends on. Each test
 * starts with Wi-Fi connected and a freshly created screen. Each test ends by resetting the static
 * Util.is_arabic, so a switch to Arabic can't carry into the next test. ResultActivityTest reuses
 * pick, search and text to reach the results screen.
 */
package com.weldanex.medser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainCatActivityTest {
	MainCatActivity screen;

	@Before
	public void openSearchScreen() {
		Phone.connect("WIFI");
		screen = Robolectric.buildActivity(MainCatActivity.class).setup().get();
	}

	@After
	public void backToEnglish() {
		Util.is_arabic = false;
	}

	/** Opens the picker of the button and picks the item at the position; returns the picker's size. */
	static int pick(Activity screen, int button, int position) {
		screen.findViewById(button).performClick();
		// The picker opens as a dialog only once the main looper runs, which is why it is then
		// fetched as the latest dialog.
		Phone.idle();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		// The click passes a null view, so the screen's item listener must work from the position
		// alone.
		list.performItemClick(null, position, 0);
		Phone.idle();
		return list.getAdapter().getCount();
	}

	static Intent search(Activity screen) {
		screen.findViewById(R.id.go_search_button).performClick();
		// Returns null when the screen started nothing; that is how the tests see a refused
		// search.
		return shadowOf(screen).getNextStartedActivity();
	}

	static String text(Activity screen, int id) {
		return ((Button) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void termsShowOnlyOnTheFirstLaunchAndOnlyAcceptClosesThem() {
		// The terms dialog is found by its fragment tag. It shows here because Robolectric starts
		// every test with empty preferences, as on a first launch.
		DialogFragment terms = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tearmsDialog");
		assertTrue(terms.getDialog().isShowing());
		// Back doesn't dismiss it; only the accept image closes it.
		terms.getDialog().onBackPressed();
		assertTrue(terms.getDialog().isShowing());
		terms.getDialog().findViewById(R.id.accept_img).performClick();
		Phone.idle();
		assertNull(screen.getSupportFragmentManager().findFragmentByTag("tearmsDialog"));

		// A second screen shares the stored acceptance, so no terms dialog is added.
		MainCatActivity again = Robolectric.buildActivity(MainCatActivity.class).setup().get();
		assertNull(again.getSupportFragmentManager().findFragmentByTag("tearmsDialog"));
	}

	/** Saves the screen's state as Android does before it kills the process, and opens a new screen from it. */
	static MainCatActivity restoreAfterProcessDeath(ActivityController<MainCatActivity> screen) {
		Bundle state = new Bundle();
		// The fragment manager writes the open dialog fragments into the bundle, and setup(state)
		// re-creates them on the new activity.
		screen.pause().saveInstanceState(state).stop();
		return Robolectric.buildActivity(MainCatActivity.class).setup(state).get();
	}

	@Test
	public void openDialogsComeBackAfterProcessDeath() {
		// Wiping the PREFERENCE file makes the next screen behave as on a first launch and show
		// the terms again.
		screen.getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE).edit().clear().commit();
		ActivityController<MainCatActivity> first = Robolectric.buildActivity(MainCatActivity.class).setup();
		MainCatActivity restored = restoreAfterProcessDeath(first);
		DialogFragment terms = (DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("tearmsDialog");
		assertTrue(terms.getDialog().isShowing());
		// Accepting stores the acceptance, so the next screen opens without terms and the city
		// picker is its only dialog.
		terms.getDialog().findViewById(R.id.accept_img).performClick();
		Phone.idle();

		ActivityController<MainCatActivity> picking = Robolectric.buildActivity(MainCatActivity.class).setup();
		picking.get().findViewById(R.id.ddl_city).performClick();
		Phone.idle();
		restored = restoreAfterProcessDeath(picking);
		// The city picker returns under the tag fragment_name, so it is a DialogFragment that
		// survives re-creation.
		assertTrue(((DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("fragment_name"))
				.getDialog().isShowing());
	}

	@Test
	public void picksSetTheButtonsAndTheIdsSent() {
		((android.widget.EditText) screen.findViewById(R.id.search_edit_text)).setText("sami");
		// The type picker offers six choices. Position 0 is Doctors, which makes the specialty
		// picker visible.
		assertEquals(6, pick(screen, R.id.ddl_type, 0));
		assertEquals("Doctors", text(screen, R.id.ddl_type));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ddl_spic).getVisibility());
		// Position 2 of three specialties is Dentistry with id 3, and city position 1 is Irbid
		// with id 2, so the ids sent are not the positions.
		assertEquals(3, pick(screen, R.id.ddl_spic, 2));
		assertEquals("Dentistry", text(screen, R.id.ddl_spic));
		assertEquals(3, pick(screen, R.id.ddl_city, 1));
		assertEquals("Irbid", text(screen, R.id.ddl_city));

		Intent in = search(screen);
		assertEquals(ResultActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("sami", in.getStringExtra("selectedprovider"));
		// Doctors is sent as type D, and English as lang 1.
		assertEquals("D", in.getStringExtra("userType"));
		assertEquals("3", in.getStringExtra("specialtyId"));
		assertEquals("2", in.getStringExtra("cityId"));
		assertEquals("Irbid", in.getStringExtra("city_name"));
		assertEquals("Doctors", in.getStringExtra("full_cat_name"));
		assertEquals("1", in.getStringExtra("lang"));

		// Switching to type H hides the specialty picker and sends specialtyId 0, though Dentistry
		// was picked before.
		pick(screen, R.id.ddl_type, 1);
		assertEquals(View.GONE, screen.findViewById(R.id.ddl_spic).getVisibility());
		in = search(screen);
		assertEquals("H", in.getStringExtra("userType"));
		assertEquals("0", in.getStringExtra("specialtyId"));
	}

	@Test
	public void searchNeedsATypeAndANetwork() {
		assertNull(search(screen));
		assertEquals("Please Select All Element", ShadowToast.getTextOfLatestToast());

		// Position 5 is type X. City and specialty stay unpicked, yet the search goes through once
		// a network is up, so the type is the only required pick.
		pick(screen, R.id.ddl_type, 5);
		Phone.connect(null);
		assertNull(search(screen));
		assertEquals(screen.getString(R.string.internet_plz), ShadowToast.getTextOfLatestToast());

		Phone.connect("MOBILE");
		assertEquals("X", search(screen).getStringExtra("userType"));
	}

	@Test
	public void languageSwitchReloadsTheScreenInArabicAndBack() throws Exception {
		// The language button finishes this screen and starts a new MainCatActivity, which
		// Phone.next builds from the recorded intent.
		screen.findViewById(R.id.change_lang).performClick();
		assertTrue(screen.isFinishing());
		MainCatActivity arabic = Phone.next(screen);
		assertEquals("اختر النوع", text(arabic, R.id.ddl_type));
		assertEquals("English", text(arabic, R.id.change_lang));
		pick(arabic, R.id.ddl_type, 0);
		assertEquals("أطباء", text(arabic, R.id.ddl_type));
		// Arabic is sent as lang 2.
		assertEquals("2", search(arabic).getStringExtra("lang"));

		arabic.findViewById(R.id.change_lang).performClick();
		MainCatActivity english = Phone.next(arabic);
		assertEquals("Select Type", text(english, R.id.ddl_type));
		pick(english, R.id.ddl_type, 0);
		assertEquals("1", search(english).getStringExtra("lang"));
	}

	@Test
	public void headerLogoOpensAboutAndBackClosesScreens() throws Exception {
		screen.findViewById(R.id.header_right_logo).performClick();
		AboutActivity about = Phone.next(screen);
		// texts gathers every visible text under the content frame, so Medser may appear in any
		// view of the about layout.
		assertTrue(Phone.texts(about.findViewById(android.R.id.content)).contains("Medser"));
		about.findViewById(R.id.header_back_button).performClick();
		assertTrue(about.isFinishing());

		// The search screen's own back button finishes it as well.
		screen.findViewById(R.id.header_back_button).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void optionsMenuOffersBothLanguages() {
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_arabic));
		assertNotNull(menu.findItem(R.id.action_english));
	}
}
