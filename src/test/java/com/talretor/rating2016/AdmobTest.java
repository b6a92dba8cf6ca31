/*
 * Tests Admob's interstitial loading through the static calls on MainMoreGames. Each load's answer
 * arrives only when the test idles the main looper, where the InterstitialAd stub posts it.
 * Admob's private static field interstitial and its adUnitId are read by reflection, to tell
 * whether a load made a new ad or kept the old one. Every test starts from a launched activity
 * with the static loaded flag cleared.
 */
package com.talretor.rating2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

	static Object interstitial() {
		// Reads the private static field by name, so renaming that field in Admob breaks these
		// tests.
		return ReflectionHelpers.getStaticField(Admob.class, "interstitial");
	}

	static String adUnitId() {
		return ReflectionHelpers.getField(interstitial(), "adUnitId");
	}

	static void load(String pubId) {
		MainMoreGames.SetIDsToJar2016(pubId, "My Game", "report@game.example");
		MainMoreGames.LOADADMOB();
		// Idling is what delivers the load result; without it IsInterstitialLoaded would stay
		// false in every test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void setUp() throws Exception {
		MainMoreGamesTest.launch();
		// The flag is static and outlives each test, so a loaded ad left by an earlier test would
		// stop the next load.
		Admob.IsInterstitialLoaded = false;
	}

	@Test
	public void loadRequestsAnAdThatLoads() {
		load("unit-1");
		assertTrue(Admob.IsInterstitialLoaded);
	}

	@Test
	public void loadWithoutAdUnitIdFails() {
		load("");
		assertFalse(Admob.IsInterstitialLoaded);
	}

	@Test
	public void loadWhileLoadedRequestsNoNewAd() {
		load("unit-1");
		Object loaded = interstitial();
		// A load while an ad is loaded keeps the same object and its first unit id, so unit-2 is
		// ignored.
		load("unit-2");
		assertSame(loaded, interstitial());
		assertEquals("unit-1", adUnitId());
	}

	@Test
	public void showWithNothingLoadedSaysNo() {
		assertEquals("no", MainMoreGames.SHOWADMOB());
	}

	@Test
	public void showOfALoadedAdUsesItSoTheNextLoadRequestsANewOne() {
		load("unit-1");
		Object shown = interstitial();
		assertEquals("yes", MainMoreGames.SHOWADMOB());
		// After the show the flag is false, so the next load builds a new InterstitialAd.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Admob.IsInterstitialLoaded);
		load("unit-1");
		assertNotSame(shown, interstitial());
		assertTrue(Admob.IsInterstitialLoaded);
	}
}
