package com.talretor.rating2016;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMoreGamesTest {

	Activity activity;

	/** Launches the manifest's launcher activity, as the host does. */
	static Activity launch() throws Exception {
		// The launcher is found from the manifest, so the test fails if com.talretor.rating2016
		// declares no launcher activity; setup runs create, start and resume.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talretor.rating2016");
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Before
	public void setUp() throws Exception {
		activity = launch();
		MainMoreGames.SetIDsToJar2016("unit-1", "My Game", "report@game.example");
	}

	static AlertDialog rate(int step) {
		MainMoreGames.RATE2016("Like it?", "Sure", "Nope", step);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static AlertDialog click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
		// After a click that opens no dialog, the newest dialog is still the clicked one, and that
		// case is returned as null.
		return next == dialog ? null : next;
	}

	boolean done() {
		return activity.getSharedPreferences("rate2016", Context.MODE_PRIVATE).getBoolean("done", false);
	}

	@Test
	public void launcherActivityBecomesUnitysCurrentActivity() {
		assertEquals(MainMoreGames.class, activity.getClass());
		assertSame(activity, UnityPlayer.currentActivity);
		assertEquals("com.talretor.rating2016", activity.getPackageName());
	}

	@Test
	public void setIDsReachTheAdTheDialogAndTheMail() {
		// Cleared so that LOADADMOB builds a new ad whose unit id can be read.
		Admob.IsInterstitialLoaded = false;
		MainMoreGames.SetIDsToJar2016("unit-2", "Other Game", "ab");
		MainMoreGames.LOADADMOB();
		assertEquals("unit-2", AdmobTest.adUnitId());
		assertEquals("Other Game", shadowOf(rate(1)).getTitle());
		MainMoreGames.sendGmail("s", "t");
		assertArrayEquals(new String[] {"report@game.example"},
				shadowOf(activity).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void stepOneShowsTheGivenDialog() {
		AlertDialog dialog = rate(1);
		assertTrue(dialog.isShowing());
		assertEquals("My Game", shadowOf(dialog).getTitle());
		assertEquals("Like it?", shadowOf(dialog).getMessage());
		assertEquals("Sure", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Nope", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void yesThenYesStoresDoneAndOpensTheStore() {
		// Yes on step 1 leads to the five-star request without storing done yet.
		AlertDialog stepThree = click(rate(1), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please rate 5 Star, It will help us alot", shadowOf(stepThree).getMessage());
		assertFalse(done());
		// Yes there opens no further dialog, stores done and opens the market page for this
		// package.
		assertNull(click(stepThree, AlertDialog.BUTTON_POSITIVE));
		assertTrue(done());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.talretor.rating2016", store.getDataString());
	}

	@Test
	public void noThenYesStoresDoneAndStartsTheFeedbackMail() {
		// No on step 1 leads to the feedback request instead.
		AlertDialog stepTwo = click(rate(1), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Would you mind giving us some feedback?", shadowOf(stepTwo).getMessage());
		assertNull(click(stepTwo, AlertDialog.BUTTON_POSITIVE));
		assertTrue(done());
		assertEquals("com.google.android.gm",
				shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void noOnALaterStepStoresNothingAndDoneOpensNoDialog() {
		// No on step 3 closes without storing anything or starting an activity.
		assertNull(click(rate(3), AlertDialog.BUTTON_NEGATIVE));
		assertFalse(done());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.getSharedPreferences("rate2016", Context.MODE_PRIVATE).edit().putBoolean("done", true).commit();
		// Reset clears the latest dialog, so null from rate(1) means that no dialog was made once
		// done is true.
		ShadowAlertDialog.reset();
		assertNull(rate(1));
	}

	@Test
	public void sendGmailComposesToTheReportMail() {
		MainMoreGames.sendGmail("Subject", "Text");
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertArrayEquals(new String[] {"report@game.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void withoutGmailOrAStoreNothingStartsAndNothingThrows() {
		// With activity checks on, starting an intent that no activity handles throws
		// ActivityNotFoundException; the test expects neither call to throw and done still to be
		// stored.
		shadowOf(activity.getApplication()).checkActivities(true);
		MainMoreGames.sendGmail("Subject", "Text");
		assertNull(click(rate(3), AlertDialog.BUTTON_POSITIVE));
		assertTrue(done());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
