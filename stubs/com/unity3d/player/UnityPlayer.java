// Stand-in for Unity's UnityPlayer (the engine is not rebuilt): holds the activity that the game's
// calls work on.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Only this field is kept; Unity's class also hosts the running game.
	 */
	public static Activity currentActivity;
}
