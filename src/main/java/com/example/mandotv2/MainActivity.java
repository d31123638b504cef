/*
 * Drives a single-screen TV remote mock-up: six image buttons change what a central ImageView and
 * a status TextView show, with an optional vibration and beep on each press. The shared fields
 * estadoOff (2 before the first switch-on, 0 on, 1 off) and estadoMute gate every button handler,
 * so the power and channel buttons turn the screen on from either off state, while mute and volume
 * do nothing until it is on. The picture for the current channel is held both in currentImage and
 * in the ImageView's tag, and the power, channel and volume handlers restore it from that tag. A
 * rating dialog appears on each creation until its Yes answer is stored, and the menu opens two
 * other screens after an ad.
 */
package com.example.mandotv2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easy.tv.remote.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * All remote state lives in fields shared by the anonymous listeners registered in onCreate, and
 * only the rating flag is persisted, so a recreated activity starts again with estadoOff at 2 and
 * currentImage at 1.
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * Built once in onCreate and dismissed in onDestroy.
	 */
	AlertDialog alert;
	ImageButton imageButton1, imageButton2, imageButton3, imageButton4,
			imageButton5, imageButton6;
	/**
	 * One player for the beep, restarted on every press and released in onDestroy.
	 */
	private MediaPlayer mp;
	Vibrator vibe;
	/**
	 * Both flags are re-read from the default preferences on every press, defaulting to true when
	 * the key is absent, so a value changed while this screen runs takes effect on the next press.
	 */
	boolean vibrationactive;
	boolean soundactive;
	/**
	 * 2 means not yet switched on since creation, 0 means on, 1 means switched off; every listener
	 * compares these literals directly, so renumbering means editing all of them.
	 */
	private int estadoOff = 2;
	/**
	 * 1 while mute is on; only the mute button sets it, and a volume release clears it.
	 */
	private int estadoMute = 0;
	/**
	 * Last resource id read back from the image tag; the channel-up handler uses its own local
	 * variable instead.
	 */
	int drawableId;
	/**
	 * Index into images, kept within 0..images.length-1 by the channel buttons' wraparound; it
	 * starts at 1, which matches the uno drawable shown on the first switch-on.
	 */
	private int currentImage = 1;

	/**
	 * One hundred entries whose order is the order walked by the channel buttons; the wrap
	 * arithmetic uses images.length, so adding or removing entries moves the wrap point with it.
	 */
	int[] images = { R.drawable.cero, R.drawable.uno, R.drawable.dos,
			R.drawable.tres, R.drawable.cuatro, R.drawable.cinco,
			R.drawable.seis, R.drawable.siete, R.drawable.ocho,
			R.drawable.nueve, R.drawable.diez, R.drawable.once,
			R.drawable.doce, R.drawable.trece, R.drawable.catorce,
			R.drawable.quince, R.drawable.unoseis, R.drawable.unosiete,
			R.drawable.unoocho, R.drawable.unonueve, R.drawable.veinte,
			R.drawable.dosuno, R.drawable.dosdos, R.drawable.dostres,
			R.drawable.dos4, R.drawable.dos5, R.drawable.dos6, R.drawable.dos7,
			R.drawable.dos8, R.drawable.dos9, R.drawable.tres0,
			R.drawable.tres1, R.drawable.tres2, R.drawable.tres3,
			R.drawable.tres4, R.drawable.tres5, R.drawable.tres6,
			R.drawable.tres7, R.drawable.tres8, R.drawable.tres9,
			R.drawable.cua0, R.drawable.cua1, R.drawable.cua2,
			R.drawable.cua3, R.drawable.cua4, R.drawable.cua5,
			R.drawable.cua6, R.drawable.cua7, R.drawable.cua8,
			R.drawable.cua9, R.drawable.cin0, R.drawable.cin1,
			R.drawable.cin2, R.drawable.cin3, R.drawable.cin4,
			R.drawable.cin5, R.drawable.cin6, R.drawable.cin7,
			R.drawable.cin8, R.drawable.cin9, R.drawable.seis0,
			R.drawable.seis1, R.drawable.seis2, R.drawable.seis3,
			R.drawable.seis4, R.drawable.seis5, R.drawable.seis6,
			R.drawable.seis7, R.drawable.seis8, R.drawable.seis9,
			R.drawable.set0, R.drawable.set1, R.drawable.set2, R.drawable.set3,
			R.drawable.set4, R.drawable.set5, R.drawable.set6, R.drawable.set7,
			R.drawable.set8, R.drawable.set9, R.drawable.oc0, R.drawable.oc1,
			R.drawable.oc2, R.drawable.oc3, R.drawable.oc4, R.drawable.oc5,
			R.drawable.oc6, R.drawable.oc7, R.drawable.oc8, R.drawable.oc9,
			R.drawable.no0, R.drawable.no1, R.drawable.no2, R.drawable.no3,
			R.drawable.no4, R.drawable.no5, R.drawable.no6, R.drawable.no7,
			R.drawable.no8, R.drawable.no9 };

	/**
	 * 1 once the user has answered Yes to the rating dialog, persisted under the key MEM2.
	 */
	int state = 0;

	/**
	 * Bound to this activity at construction; it is resumed in onResume and shown from the menu
	 * handler.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);
		StartAppAd.showSplash(this, savedInstanceState);
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		soundactive = sharedPref.getBoolean("prefSendReport2", true);
		System.err.println("Soundactive =" + soundactive);
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		System.err.println("vibrationactive =" + vibrationactive);
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		// Seeds the tag with images[1] so the power and volume handlers have an Integer to restore
		// before any channel change; with no tag, their (Integer) cast would unbox null and throw.
		iv.setTag(images[currentImage]);
		// The prepared player is reused; each press calls start on this same instance.
		this.mp = MediaPlayer.create(this, R.raw.beep);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		// Reset to 0 and then overwritten by LoadPreferences, so the stored value wins; reversing
		// these two calls would show the dialog every time.
		this.state = 0;
		LoadPreferences();

		// Not cancelable, so the user must press Yes or No to dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Help Me. Give us 5 Stars")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The flag is saved before the store is opened, so the dialog stays hidden
						// on later starts even when no app can open the link.
						state = 1;
						SavePreferences("MEM2", state);
						dialog.cancel();
						try {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.easy.tv.remote")));
						} catch (ActivityNotFoundException e) {
							// No app here opens the store link; the remote stays as it is.
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					// No leaves the stored flag unchanged, so the dialog shows again on the next
					// creation.
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});
		alert = builder.create();

		// The dialog is shown only while the stored flag is not 1.
		if (this.state == 1) {
		} else {
			
			alert.show();
		
		}

		addListenerOnButtonvolmas();
		addListenerOnButtonchmas();
		addListenerOnButtonchmenos();
		addListenerOnButtonvolmenos();
		addListenerOnButtonmute();
		addListenerOnButtononoff();
		

		// The fragment is added only on a fresh start; on recreation the fragment manager restores
		// the existing one, and adding it again would stack a second copy.
		if (savedInstanceState == null) {

			
			
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();

		}

	}

	/**
	 * Cycles the power state. From 2 it shows uno, from 1 it restores the tagged picture, and both
	 * turn the screen on; from 0 it shows the off image, saves the current picture in the tag and
	 * shows OFF.
	 */
	public void addListenerOnButtononoff() {

		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		imageButton5.setImageDrawable(getResources().getDrawable(
				R.drawable.onoff));
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View button) {

				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				System.err.println("Soundactive =" + soundactive);
				System.err.println("vibrationactive =" + vibrationactive);

				// The first switch-on shows uno, the same drawable as images[1], which matches the
				// initial currentImage.
				if (estadoOff == 2) {
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					System.err.println("Offon =" + estadoOff);

					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setImageResource(R.drawable.uno);

					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					// Returns the mute button to its unselected look.
					imageButton6.setSelected(false);

					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;

				} else if (estadoOff == 1) {
					System.err.println("Offon =" + estadoOff);
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					// The tag holds images[currentImage] as saved by the last switch-off or
					// channel change.
					drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);

					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;
				} else if (estadoOff == 0) {
					System.err.println("Offon =" + estadoOff);
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					// While off, the main image and the mute button both show their off drawables.
					iv.setImageResource(R.drawable.off);
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mute);
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}

					// astuce : je stocke le tag de mon image dans la vue.
					iv.setTag(images[currentImage]);

					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("OFF");
					estadoOff = 1;
				}

			}

		});

	}

	/**
	 * Channel down: from either off state it only turns the screen on; when on, it steps
	 * currentImage back by one with wraparound and updates both the image and its tag.
	 */
	public void addListenerOnButtonchmenos() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener(new View.OnClickListener() {
			// Looked up once when the listener is created; only the else branch uses it, because
			// the other branches declare a local with the same name.
			ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View button) {
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);

				// Switching on from off restores the tagged picture without changing the channel.
				if (estadoOff == 1) {
					ImageView iv = (ImageView) findViewById(R.id.imageView1);

					drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;

				} else if (estadoOff == 2) {

					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setImageResource(R.drawable.uno);
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}

					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;

				} else {
					currentImage = currentImage - 1;
					// Adding images.length keeps the result non-negative, since Java's % takes the
					// sign of the dividend: at index 0, -1 becomes (-1 + 100) % 100 = 99, the last
					// entry.
					currentImage = (currentImage + images.length)
							% images.length;
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}

					iv.setImageResource(images[currentImage]);

					// astuce : je stocke le tag de mon image dans la vue.
					iv.setTag(images[currentImage]);

				}
			}

		});
	}

	/**
	 * Channel up mirrors channel down but steps forward; the same on-switching branches come
	 * first, so the first press from off never changes the channel.
	 */
	public void addListenerOnButtonchmas() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(new View.OnClickListener() {
			ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View button) {

				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);

				if (estadoOff == 1) {

					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					// This local shadows the drawableId field, which therefore keeps its old value
					// here.
					int drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);

				} else if (estadoOff == 2) {

					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					iv.setImageResource(R.drawable.uno);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);

				} else {
					currentImage = currentImage + 1;
					// Wraps forward: from 99, 100 % 100 = 0, the first entry.
					currentImage = currentImage % images.length;
					if (vibrationactive) {
						vibe.vibrate(50);
					}

					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}

					iv.setImageResource(images[currentImage]);

					// astuce : je stocke le tag de mon image dans la vue.
					iv.setTag(images[currentImage]);

				}
			}

		});
	}

	/**
	 * Toggles mute only while the screen is on. The button's own selected state is the toggle, and
	 * estadoMute mirrors it so the volume buttons can see it.
	 */
	public void addListenerOnButtonmute() {
		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton6.setImageDrawable(getResources().getDrawable(
				R.drawable.mutexml));
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View button) {
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				// In either off state, a press does nothing, with no feedback.
				if (estadoOff == 1 || estadoOff == 2) {

				} else {

					if (button.isSelected()) {
						button.setSelected(false);
						TextView txt = (TextView) findViewById(R.id.textView1);
						txt.setText("");
						estadoMute = 0;
						if (vibrationactive) {
							vibe.vibrate(50);
						}

						if (soundactive) {
							mp.setLooping(false);
							mp.start();
						}

					} else {
						button.setSelected(true);
						TextView txt = (TextView) findViewById(R.id.textView1);
						txt.setText("Mute");
						estadoMute = 1;
						if (vibrationactive) {
							vibe.vibrate(50);
						}

						if (soundactive) {
							mp.setLooping(false);
							mp.start();
						}

					}
				}
			}

		});

	}

	/**
	 * A touch listener rather than a click listener, so press and release are handled separately:
	 * press shows the mas image and Volume, release restores the tagged picture and clears the
	 * text.
	 */
	public void addListenerOnButtonvolmas() {
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				// While muted, releasing a volume button also unmutes: it resets the mute button's
				// look and clears estadoMute.
				if (estadoMute == 1) {
					if (estadoOff == 1 || estadoOff == 2) {

					} else {

						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);

						// Only down and up are handled; other actions, such as moves, change
						// nothing.
						switch (action) {

						

						case MotionEvent.ACTION_DOWN:

							iv.setImageResource(R.drawable.mas);
							if (vibrationactive) {

								vibe.vibrate(50);
							}

							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");

							break;

						case MotionEvent.ACTION_UP:

							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView txt2 = (TextView) findViewById(R.id.textView1);
							txt2.setText("");
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);
							estadoMute = 0;
							break;
						}
						// Returning false leaves the event unconsumed, so the ImageButton's own
						// touch handling still runs after this listener.
						return false;
					}
				} else if (estadoOff == 1 || estadoOff == 2) {

				} else {
					int action = event.getAction();

					ImageView iv = (ImageView) findViewById(R.id.imageView1);

					switch (action) {

					

					case MotionEvent.ACTION_DOWN:

						iv.setImageResource(R.drawable.mas);
						if (vibrationactive) {

							vibe.vibrate(50);
						}

						if (soundactive) {
							mp.setLooping(false);
							mp.start();
						}
						TextView txt = (TextView) findViewById(R.id.textView1);
						txt.setText("Volume");

						break;

					case MotionEvent.ACTION_UP:

						int drawableId = (Integer) iv.getTag();
						iv.setImageResource(drawableId);
						TextView txt2 = (TextView) findViewById(R.id.textView1);
						txt2.setText("");
						break;
					}

				}
				return false;

			}

		});
	}

	/**
	 * Volume down mirrors volume up, showing the menos image while pressed and unmuting on release
	 * when muted.
	 */
	public void addListenerOnButtonvolmenos() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		imageButton2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				if (estadoMute == 1) {
					if (estadoOff == 1 || estadoOff == 2) {

					} else {
						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);

						switch (action) {

						case MotionEvent.ACTION_DOWN:

							iv.setImageResource(R.drawable.menos);
							if (vibrationactive) {

								vibe.vibrate(50);
							}

							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");

							break;

						case MotionEvent.ACTION_UP:

							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView txt2 = (TextView) findViewById(R.id.textView1);
							txt2.setText("");
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);
							estadoMute = 0;

							break;
						}
						return false;
					}
				} else if (estadoOff == 1 || estadoOff == 2) {

					// Ignores touches while the screen is off, leaving the event unconsumed.
					return false;
				} else {
					int action = event.getAction();

					ImageView iv = (ImageView) findViewById(R.id.imageView1);

					switch (action) {

					case MotionEvent.ACTION_DOWN:

						iv.setImageResource(R.drawable.menos);
						TextView txt = (TextView) findViewById(R.id.textView1);
						txt.setText("Volume");
						if (vibrationactive) {
							vibe.vibrate(50);
						}

						if (soundactive) {
							mp.setLooping(false);
							mp.start();
						}

						break;

					case MotionEvent.ACTION_UP:
						int drawableId = (Integer) iv.getTag();
						iv.setImageResource(drawableId);
						TextView txt2 = (TextView) findViewById(R.id.textView1);
						txt2.setText("");

						break;

					}

					return false;

				}
				return false;

			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Uses this activity's private preferences, separate from the default preferences that hold
	 * the sound and vibration flags; it yields 0 when MEM2 was never saved.
	 */
	private void LoadPreferences() {

		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		state = sharedPreferences.getInt("MEM2", 0);

	}

	/**
	 * commit writes synchronously before returning; its boolean result is not checked.
	 */
	private void SavePreferences(String key, Integer state) {

		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, state);
		editor.commit();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards the resume to the ad object so it can track the activity's lifecycle.
		startAppAd.onResume();
	}

	@Override
	protected void onDestroy() {
		// Closes the rating dialog and frees the beep's player, so neither outlives this screen.
		alert.dismiss();
		mp.release();
		super.onDestroy();
	}

	/**
	 * Both handled items vibrate if enabled, show an ad, load the next one and then open their
	 * screen; only the vibration flag is read here, so no beep plays.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays true for the two handled items; any other id takes the result from the superclass.
		boolean update = true;
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);

		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.settings) {
			if (vibrationactive) {
				vibe.vibrate(50);
			}
			startAppAd.showAd();
			startAppAd.loadAd();
			Intent intent = new Intent(MainActivity.this, Setting.class);

			startActivity(intent);
		} else if (id == R.id.inform) {

			if (vibrationactive) {
				vibe.vibrate(50);
			}
			startAppAd.showAd();
			startAppAd.loadAd();
			Intent intent = new Intent(MainActivity.this, Inform.class);

			startActivity(intent);

		}

		else {
			// Handle your other action bar items...

			update = super.onOptionsItemSelected(item);
		}

		return update;
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Fragments need a public no-argument constructor so the framework can recreate them.
		 */
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager attaches the returned view
			// itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}

}
