/*
 * Drives MainActivity through the Remote helper and checks the display image and its tag, the
 * status text and the mute button's selected state after each press or touch. The @Before hook
 * gives every sound source media info and keeps the shadow of each new MediaPlayer in beep, so a
 * beep is judged by the player's state. Menu tests build the screen the activity asked for with
 * opened. Rating tests click a dialog button, then idle the main looper before reading the
 * results.
 */
package com.example.mandotv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.widget.TextView;

import com.easy.tv.remote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/** The remote, its settings, rating dialog and menu on the launcher's screen, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Role names for the six image buttons; the tests press them only by these names.
	 */
	private static final int POWER = R.id.imageButton5, CH_UP = R.id.imageButton3,
			CH_DOWN = R.id.imageButton4, MUTE = R.id.imageButton6, VOL_UP = R.id.imageButton1,
			VOL_DOWN = R.id.imageButton2;

	/**
	 * Shadow of the last MediaPlayer created in the test, set by the create listener; tests read
	 * its state to tell whether a press played the beep.
	 */
	private ShadowMediaPlayer beep;

	@Before
	public void mediaPlayerKnowsItsSources() {
		// Gives every source a 100 ms length and no preparation delay, so the shadow player
		// accepts any sound and prepares it at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> beep = shadow);
	}

	private ShadowVibrator vibrator(Activity activity) {
		return shadowOf((Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE));
	}

	/** Starts the screen that the activity asked for, as the system would. */
	private static Activity opened(Activity from) throws Exception {
		// Takes the next started intent off the queue; with none started it is null and the next
		// line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void powerShowsChannelOneThenOffThenTheSavedChannel() {
		Remote remote = new Remote(MainActivity.class).press(POWER);
		assertEquals(R.drawable.uno, remote.display());
		assertEquals(R.drawable.mutexml, remote.shown(MUTE));
		assertFalse(remote.muted());
		assertEquals("", remote.status());

		// Switching off keeps the channel reached by CH_UP in the display's tag, and switching on
		// again shows it instead of uno.
		remote.press(CH_UP).press(POWER);
		assertEquals(R.drawable.off, remote.display());
		assertEquals("OFF", remote.status());
		assertEquals(R.drawable.mute, remote.shown(MUTE));
		assertEquals(R.drawable.dos, remote.tag());

		remote.press(POWER);
		assertEquals(R.drawable.dos, remote.display());
		assertEquals(R.drawable.mutexml, remote.shown(MUTE));
		assertEquals("", remote.status());
	}

	@Test
	public void channelsStepAndWrapAtBothEnds() {
		Remote remote = new Remote(MainActivity.class).press(POWER).press(CH_DOWN);
		assertEquals(R.drawable.cero, remote.display());
		assertEquals(R.drawable.cero, remote.tag());
		// From cero a further step down wraps to no9, and a step up from no9 wraps back to cero;
		// the tag follows the display at every step.
		remote.press(CH_DOWN);
		assertEquals(R.drawable.no9, remote.display());
		assertEquals(R.drawable.no9, remote.tag());
		remote.press(CH_UP);
		assertEquals(R.drawable.cero, remote.display());
		assertEquals(R.drawable.cero, remote.tag());
	}

	@Test
	public void channelPressWhileOffSwitchesOnWithoutStepping() {
		Remote remote = new Remote(MainActivity.class).press(CH_DOWN);
		assertEquals(R.drawable.uno, remote.display());
		// Down to cero, off, then CH_UP: the press only switches on, so the saved cero shows
		// instead of a step up.
		remote.press(CH_DOWN).press(POWER).press(CH_UP);
		assertEquals(R.drawable.cero, remote.display());
		assertEquals("", remote.status());
		assertEquals(R.drawable.mutexml, remote.shown(MUTE));
	}

	@Test
	public void muteTogglesOnlyWhileOn() {
		Remote remote = new Remote(MainActivity.class).press(MUTE);
		assertFalse(remote.muted());
		assertEquals("", remote.status());

		remote.press(POWER).press(MUTE);
		assertTrue(remote.muted());
		assertEquals("Mute", remote.status());
		remote.press(MUTE);
		assertFalse(remote.muted());
		assertEquals("", remote.status());

		remote.press(POWER).press(MUTE);
		assertFalse(remote.muted());
		assertEquals("OFF", remote.status());
	}

	@Test
	public void volumeShowsWhileHeldAndReleaseWhileMutedUnmutes() {
		Remote remote = new Remote(MainActivity.class).press(POWER)
				.touch(VOL_UP, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.mas, remote.display());
		assertEquals("Volume", remote.status());
		remote.touch(VOL_UP, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.uno, remote.display());
		assertEquals("", remote.status());

		// When muted first, releasing a volume button both restores the channel image and clears
		// the mute.
		remote.press(MUTE).touch(VOL_DOWN, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.menos, remote.display());
		assertEquals("Volume", remote.status());
		remote.touch(VOL_DOWN, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.uno, remote.display());
		assertEquals("", remote.status());
		assertFalse(remote.muted());

		remote.press(POWER).touch(VOL_UP, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.off, remote.display());
		assertEquals("OFF", remote.status());
	}

	@Test
	public void settingsScreenSwitchesBeepAndVibrationAtOnce() throws Exception {
		Remote remote = new Remote(MainActivity.class);
		shadowOf(remote.activity).clickMenuItem(R.id.settings);
		Setting setting = (Setting) opened(remote.activity);
		PreferenceScreen screen = setting.getPreferenceScreen();

		// Both settings start checked, so this click turns prefSendReport2 off: the next press
		// still vibrates for 50 ms but leaves the beep only prepared, not started.
		screen.findPreference("prefSendReport2").performClick(screen);
		// Clears the vibration recorded so far, such as the menu click's, so the assertion sees
		// only the press.
		ShadowVibrator.reset();
		remote.press(POWER);
		assertTrue(vibrator(remote.activity).isVibrating());
		assertEquals(50, vibrator(remote.activity).getMilliseconds());
		assertEquals(ShadowMediaPlayer.State.PREPARED, beep.getState());

		screen.findPreference("prefSendReport2").performClick(screen);
		// With prefSendReport2 back on and prefSendReport off, the press plays the beep without
		// vibrating; the remote sees each change without being recreated.
		screen.findPreference("prefSendReport").performClick(screen);
		ShadowVibrator.reset();
		remote.press(CH_UP);
		assertFalse(vibrator(remote.activity).isVibrating());
		assertEquals(ShadowMediaPlayer.State.STARTED, beep.getState());
	}

	@Test
	public void ratingYesOpensTheStoreAndIsNotAskedAgain() {
		Remote remote = new Remote(MainActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper, so the click's results are in place before they are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		Intent store = shadowOf(remote.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.easy.tv.remote", store.getDataString());
		// Yes stores 1 under MEM2; getPreferences is keyed by the activity's class, so a new
		// MainActivity reads the same value.
		assertEquals(1, remote.activity.getPreferences(Activity.MODE_PRIVATE).getInt("MEM2", 0));

		// After the reset, a null latest dialog proves the second start created none.
		ShadowAlertDialog.reset();
		new Remote(MainActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void closingTheScreenReleasesItsBeep() {
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		// Destroying the activity releases its player, which puts the shadow in the END state.
		assertEquals(ShadowMediaPlayer.State.END, beep.getState());
	}

	@Test
	public void ratingNoClosesAndAsksAgainAtTheNextStart() {
		Remote remote = new Remote(MainActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertNull(shadowOf(remote.activity).getNextStartedActivity());

		ShadowAlertDialog.reset();
		new Remote(MainActivity.class);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void menuOpensSettingsWithItsTwoSwitchesAndInform() throws Exception {
		Remote remote = new Remote(MainActivity.class);
		shadowOf(remote.activity).clickMenuItem(R.id.settings);
		assertEquals(50, vibrator(remote.activity).getMilliseconds());
		PreferenceScreen screen = ((Setting) opened(remote.activity))
				.getPreferenceScreen();
		assertEquals(2, screen.getPreferenceCount());
		assertTrue(((CheckBoxPreference) screen.findPreference("prefSendReport")).isChecked());
		assertTrue(((CheckBoxPreference) screen.findPreference("prefSendReport2")).isChecked());

		shadowOf(remote.activity).clickMenuItem(R.id.inform);
		Activity inform = opened(remote.activity);
		assertTrue(inform instanceof Inform);
		assertTrue(((TextView) inform.findViewById(R.id.textView1)).getText().toString()
				.contains("POWER"));
	}
}
