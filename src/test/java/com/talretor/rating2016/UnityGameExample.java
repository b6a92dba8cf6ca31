/*
 * Makes the calls a Unity game makes, in its order, and prints the results instead of asserting
 * them. The IDs must be set before LOADADMOB, and the main looper idled before SHOWADMOB.
 */
package com.talretor.rating2016;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: does the Unity game's part, run by `mvn -q test -Dtest=UnityGameExample`. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void run() {
		// Setup runs onCreate, which makes this activity UnityPlayer.currentActivity for the
		// static calls that follow.
		Robolectric.buildActivity(MainMoreGames.class).setup();
		MainMoreGames.SetIDsToJar2016("ca-app-pub-example/1", "Example Game", "support@game.example");
		MainMoreGames.LOADADMOB();
		// Without this idle the load answer has not arrived, and SHOWADMOB would report no.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("SHOWADMOB returned: " + MainMoreGames.SHOWADMOB());
		MainMoreGames.RATE2016("Do you like this game?", "Yes", "No", 1);
		// Step 1 is the dialog showing the texts just passed, titled with the game name.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
		System.out.println("Dialog message: " + shadowOf(dialog).getMessage());
		System.out.println("Dialog buttons: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
				+ " / " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
	}
}
