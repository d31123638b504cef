package com.example.mandotv2;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.easy.tv.remote.R;

/**
 * Information screen opened from the Inform menu item: tells what the remote's buttons do.
 */
public class Inform extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform);
	}

}
