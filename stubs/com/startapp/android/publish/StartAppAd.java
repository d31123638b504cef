// Stand-in for the StartApp ad SDK, which is not rebuilt here: it has only the members the app
// calls, shows no ads and reaches no server.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
