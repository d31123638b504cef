/*
 * Runs the same two checks against each of five remote screens, building a fresh instance per
 * case. The first presses power, mute, volume and channel buttons through Remote, reads the
 * display and expects a menu click to start Setting. The second makes an unresolvable store intent
 * fail and checks that the screen keeps working.
 */
package com.example.mandotv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import com.easy.tv.remote.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The other five remote screens run power, channel, volume hold and menu → Settings, and
 * survive a rating Yes where no app opens the store.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OtherScreensTest {

	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// Each entry becomes one run of both tests, named by the class.
		return Arrays.asList(new Object[][] { { Connection.class }, { Actions.class },
				{ ButtonsActions.class }, { MidleWare.class }, { TimerController.class } });
	}

	private final Class<? extends Activity> screen;

	public OtherScreensTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	@Before
	public void mediaPlayerKnowsItsSources() {
		// Lets the shadow player accept any sound source, with a 100 ms length and no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void runsTheRemoteAndOpensSettings() {
		Remote remote = new Remote(screen).press(R.id.imageButton5);
		assertEquals(R.drawable.uno, remote.display());

		// Volume down while muted: the press shows its image, the first release after power-on
		// puts channel 1 back and unmutes.
		remote.press(R.id.imageButton6).touch(R.id.imageButton2, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.menos, remote.display());
		assertEquals("Volume", remote.status());
		remote.touch(R.id.imageButton2, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.uno, remote.display());
		assertEquals("", remote.status());
		assertFalse(remote.muted());

		remote.press(R.id.imageButton3);
		assertEquals(R.drawable.dos, remote.display());
		assertEquals(R.drawable.dos, remote.tag());

		shadowOf(remote.activity).clickMenuItem(R.id.settings);
		// Only the started intent is checked; Setting itself is not built here.
		assertEquals(Setting.class.getName(),
				shadowOf(remote.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratingYesWithNoStoreKeepsTheRemoteRunning() {
		// Makes startActivity throw when no activity resolves the intent, as for the store link
		// here; the test passes only if the Yes click does not let that failure escape.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Remote remote = new Remote(screen);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The rating choice is still stored, and the remote still switches on.
		assertEquals(1, remote.activity.getPreferences(Activity.MODE_PRIVATE).getInt("MEM2", 0));
		remote.press(R.id.imageButton5);
		assertEquals(R.drawable.uno, remote.display());
	}
}
