// Stand-in for the activity-transition library (not this app's code): the screens call
// fadeAnimation by reflection, and it applies the platform's fade transition.
package animation;

import android.app.Activity;

public class ActivityAnimator {

	public void fadeAnimation(Activity activity) {
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
