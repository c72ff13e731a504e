/*
 * Tests the results screen against a real HTTP service: a Java process started once for the class
 * and reached through the medser.api_url property. A raw socket that answers badly covers the
 * failure path. Each network test sets the property itself, waits until the loading view goes
 * away, and reads whether list, no_data or loading is showing. The last test checks ResultAdapter
 * rows with no network at all.
 */
package com.weldanex.medser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	static Process service;
	static String serviceUrl;

	/** Starts the web service stand-in as the README does, on a free loopback port. */
	@BeforeClass
	public static void startService() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Port 0 lets the OS pick a free port. Standard error is merged in, so the child can't
		// stall on a full error pipe.
		service = new ProcessBuilder(java, "stubs/ProviderService.java", "0").redirectErrorStream(true).start();
		// Blocks until the service prints its first line, which it does only after its server has
		// started. Tests therefore never call it early; the URL is cut from the "http" onward.
		String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
		serviceUrl = line.substring(line.indexOf("http"));
	}

	@AfterClass
	public static void stopService() {
		service.destroy();
		// Clearing the property sends later test classes back to API_Constants.API_URL.
		System.clearProperty("medser.api_url");
	}

	/** Waits for the service's answer to reach the screen. */
	static void answered(Activity results) throws InterruptedException {
		// Polls up to 200 times 50 ms, about 10 s, running posted main-looper work after each
		// sleep. On timeout it returns quietly and leaves the assertion that follows to fail.
		for (int i = 0; i < 200 && results.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			Phone.idle();
		}
	}

	static ResultActivity results(String name, String userType) {
		Intent in = new Intent().putExtra("selectedprovider", name).putExtra("userType", userType)
				.putExtra("cityId", "0").putExtra("specialtyId", "0").putExtra("lang", "1")
				.putExtra("city_name", "City").putExtra("full_cat_name", "Hospitals");
		return Robolectric.buildActivity(ResultActivity.class, in).setup().get();
	}

	static String shown(Activity results) {
		// The list is checked first, then no_data; anything else, including the loading view,
		// reads as loading.
		return results.findViewById(R.id.result_list).getVisibility() == View.VISIBLE ? "list"
				: results.findViewById(R.id.no_data).getVisibility() == View.VISIBLE ? "no_data" : "loading";
	}

	@Test
	public void searchFromTheSearchScreenListsTheMatchingProviders() throws Exception {
		System.setProperty("medser.api_url", serviceUrl);
		Phone.connect("WIFI");
		MainCatActivity screen = Robolectric.buildActivity(MainCatActivity.class).setup().get();
		MainCatActivityTest.pick(screen, R.id.ddl_type, 0);
		// No name is typed, so the search matches every provider of the first type in the first
		// city; two are expected.
		MainCatActivityTest.pick(screen, R.id.ddl_city, 0);
		screen.findViewById(R.id.go_search_button).performClick();
		ResultActivity results = Phone.next(screen);
		answered(results);

		assertEquals("list", shown(results));
		assertEquals("SEARCH RESULT (2)", ((TextView) results.findViewById(R.id.header_title)).getText().toString());
		ListView list = (ListView) results.findViewById(R.id.result_list);
		assertEquals("Dr. Sami Haddad", ((ResultFeed) list.getAdapter().getItem(0)).getName());
		assertEquals("Dr. Omar Saleh", ((ResultFeed) list.getAdapter().getItem(1)).getName());

		results.findViewById(R.id.header_right_logo).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(results).getNextStartedActivity().getComponent().getClassName());
		results.findViewById(R.id.header_back_button).performClick();
		assertTrue(results.isFinishing());
	}

	@Test
	public void noMatchEndsOnNoData() throws Exception {
		System.setProperty("medser.api_url", serviceUrl);
		ResultActivity results = results("nobody", "H");
		answered(results);
		assertEquals("no_data", shown(results));
	}

	@Test
	public void serviceThatFailsEndsOnNoDataAfterLoading() throws Exception {
		// Binds to loopback with a backlog of one, and try-with-resources closes the socket when
		// the test ends.
		try (ServerSocket failing = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			System.setProperty("medser.api_url", "http://127.0.0.1:" + failing.getLocalPort() + "/");
			ResultActivity results = results("", "H");
			// accept returns only because the screen sends its request on setup, with no further
			// action by the test.
			try (Socket call = failing.accept()) {
				assertEquals("loading", shown(results));
				// A 200 answer whose body isn't JSON. Closing the socket ends the body,
				// Welfare_APIs returns null for it, and the screen shows no data.
				call.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nnot json".getBytes("UTF-8"));
			}
			answered(results);
			assertEquals("no_data", shown(results));
		}
	}

	@Test
	public void rowsShowFallbacksAndIconsAndDial() {
		Activity context = Robolectric.buildActivity(Activity.class).setup().get();
		// The first row has the word null as its name and city, the second an empty phone_2, and
		// the third a phone_1 of one space and an empty phone_2.
		ArrayList<ResultFeed> feeds = new ArrayList<ResultFeed>(Arrays.asList(
				new ResultFeed("065", "079", "Main St.", "null", "null"),
				new ResultFeed("065", "", "Side St.", "Al Noor", "Irbid"),
				new ResultFeed(" ", "", "", "Blank", "Irbid")));
		ResultAdapter adapter = new ResultAdapter(context, feeds, "Amman", "H", "Hospitals");
		FrameLayout parent = new FrameLayout(context);

		View row = adapter.getView(0, null, parent);
		// A name of "null" falls back to the category name, and a city of "null" to the city
		// passed to the adapter.
		assertEquals("Hospitals", text(row, R.id.result_row_name));
		assertEquals("Amman", text(row, R.id.result_row_city_name));
		// A set phone_2 is shown and dialled ahead of phone_1: 079 over 065.
		assertEquals("079", text(row, R.id.result_row_number_text));
		assertEquals("Main St.", text(row, R.id.result_row_location));
		row.performClick();
		Intent dial = shadowOf(context).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:079", dial.getDataString());

		row = adapter.getView(1, null, parent);
		assertEquals("Al Noor", text(row, R.id.result_row_name));
		assertEquals("Irbid", text(row, R.id.result_row_city_name));
		// With phone_2 empty, the row falls back to phone_1.
		assertEquals("065", text(row, R.id.result_row_number_text));

		// A blank phone_1 with an empty phone_2 dials nothing on click.
		adapter.getView(2, null, parent).performClick();
		assertNull(shadowOf(context).getNextStartedActivity());

		String letters = "dhlopx";
		int[] icons = { R.drawable.list_d, R.drawable.list_h, R.drawable.list_l, R.drawable.list_o, R.drawable.list_p,
				R.drawable.list_x };
		for (int i = 0; i < icons.length; i++) {
			// Each type begins with a different letter; i = 1 gives "HLOPX", which is expected to
			// show list_h.
			row = new ResultAdapter(context, feeds, "", letters.substring(i).toUpperCase(), "").getView(0, null, parent);
			ImageView icon = (ImageView) row.findViewById(R.id.result_row_number_image);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// addList appends after the three rows already there, so the new row sits at index 3.
		adapter.addList(new ArrayList<ResultFeed>(Arrays.asList(new ResultFeed("1", "2", "3", "4", "5"))));
		assertEquals(4, adapter.getCount());
		assertEquals("4", adapter.getItem(3).getName());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
