/*
 * Finds the launcher activity from the package's launch intent and builds it with that intent. It
 * then checks that the remote's views are shown and that the rating dialog opens with its message.
 */
package com.example.mandotv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.easy.tv.remote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The launcher entry starts the remote, with its views and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void mediaPlayerKnowsItsSources() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void launcherOpensTheRemoteWithTheRatingDialog() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolved from the manifest's main launcher entry; null means there is no such entry, so
		// the test stops at the next line.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(launch);
		// Loading the class by name follows whatever activity the manifest declares, not a fixed
		// one.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);

		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

		for (int id : new int[] { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
				R.id.imageButton4, R.id.imageButton5, R.id.imageButton6, R.id.imageView1,
				R.id.textView1, R.id.container }) {
			// isShown needs the view and all its ancestors visible and attached.
			assertTrue(activity.findViewById(id).isShown());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Help Me. Give us 5 Stars", shadowOf(dialog).getMessage());
	}
}
