/*
 * Calls Util, ImageLoaderUtil and NetWorkUtils directly, each test asserting the exact output of
 * one family of helpers: toasts and strings, the image loader, feed parsing, blank checks, view
 * visibility and network state.
 */
package com.weldanex.medser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void allElementActivityOpens() {
		assertFalse(Robolectric.buildActivity(AllElementActivity.class).setup().get().isFinishing());
	}

	@Test
	public void utilHelpersWorkOnceTheAppHasStarted() throws Exception {
		// The launcher activity is created before any helper runs, since the test expects them to
		// work only after start-up.
		Phone.launch();
		Util.showShortToast(R.string.internet_plz);
		assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
		Util.showLongToast("text");
		assertEquals("text", ShadowToast.getTextOfLatestToast());
		Util.showErrorToast();
		// The error toast text is expected in Arabic, although the other strings here resolve to
		// English.
		assertEquals("حدث خطأ", ShadowToast.getTextOfLatestToast());
		assertEquals("Search", Util.getString(R.string.search_));

		ImageLoader loader = ImageLoaderUtil.getKharabeeshImageLoaderInstance();
		assertTrue(loader.isInited());
		// A second call returns the same loader, already initialised, rather than a new one.
		assertSame(loader, ImageLoaderUtil.getKharabeeshImageLoaderInstance());
		assertEquals(R.drawable.ditaile_back, ImageLoaderUtil.getKharabeshDisplayImageOption().getImageForEmptyUri());
	}

	@Test
	public void parseURLFeedToListGivesTheItemsOrNull() {
		ArrayList<URLFeedObj> list = Util.parseURLFeedToList("[{\"title\":\"a\",\"description\":\"b\",\"image\":\"c\",\"image_thumb\":\"d\"},"
				+ "{\"title\":\"e\",\"description\":\"f\",\"image\":\"g\",\"image_thumb\":\"h\"}]");
		assertEquals(2, list.size());
		assertEquals("e", list.get(1).title);
		assertEquals("h", list.get(1).image_thumb);
		// An empty array and a body that isn't JSON both give null, not an empty list, so callers
		// must check for null.
		assertNull(Util.parseURLFeedToList("[]"));
		assertNull(Util.parseURLFeedToList("not json"));
	}

	@Test
	public void isEmptyCountsBlanks() {
		assertTrue(Util.isEmpty(null));
		// Whitespace alone, here a space and a tab, counts as empty; text with spaces around it
		// does not.
		assertTrue(Util.isEmpty(" \t"));
		assertFalse(Util.isEmpty(" a "));
	}

	@Test
	public void showFirstHideAllSkipsANullView() {
		View first = new View(RuntimeEnvironment.getApplication());
		View last = new View(RuntimeEnvironment.getApplication());
		first.setVisibility(View.GONE);
		// A null among the arguments is passed over without an exception. The first view is shown
		// and every later one is hidden.
		Util.showFirstHideAll(first, null, last);
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.GONE, last.getVisibility());
	}

	@Test
	public void networkIsWifiOrMobileConnected() {
		// Either Wi-Fi or mobile counts as connected; with neither connected the check fails.
		Phone.connect("WIFI");
		assertTrue(NetWorkUtils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
		Phone.connect("MOBILE");
		assertTrue(NetWorkUtils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
		Phone.connect(null);
		assertFalse(NetWorkUtils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
	}
}
