// Stand-in for the Unity engine's player activity (not this app's code): the engine is not
// rebuilt here, so the player screen is a plain Activity that the app's own subclass runs on.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
