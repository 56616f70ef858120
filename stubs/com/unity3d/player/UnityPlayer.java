// Stand-in for the Unity engine: only what the plugin uses. The host sets currentActivity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
