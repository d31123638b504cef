package com.example.mandotv2;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.easy.tv.remote.R;
import com.startapp.android.publish.StartAppAd;

/**
* Class that invokes the layout settings to display
*/

public class Setting extends PreferenceActivity {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Values saved here go to the default shared preferences, which each remote screen
		// re-reads on every press.
		addPreferencesFromResource(R.xml.settings);

	}

}
