package com.talretor.rating2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMoreGamesTest {

	/** Launches the manifest's launcher activity, as the host does. */
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talretor.rating2016");
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void launcherActivityBecomesUnitysCurrentActivity() throws Exception {
		Activity activity = launch();
		assertEquals(MainMoreGames.class, activity.getClass());
		assertSame(activity, UnityPlayer.currentActivity);
		assertEquals("com.talretor.rating2016", activity.getPackageName());
	}
}
