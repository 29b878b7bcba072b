package com.renvoro.unity;

/**
 * The player screen the app starts: the first commit's Unity activity.
 */
public class UnityPlayerNativeActivity extends com.BelreVex.Soul.MainActivity {
}
