/*
 * Runs an on-screen TV remote: six image buttons change a picture ImageView and a status TextView,
 * and each action can beep and vibrate. onCreate reads the feedback flags, puts the current
 * channel image in the ImageView tag, shows a rating prompt unless it was accepted before, and
 * attaches one listener per button. The listeners share estadoOff, estadoMute, currentImage and
 * the ImageView tag. Channel buttons move currentImage and write the tag, while power and volume
 * release read the tag back to restore the picture. Each listener rereads the sound and vibration
 * flags from the default preferences when it fires.
 */
package com.example.mandotv2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

/**
 * Remote screen. estadoOff encodes power: 2 means not yet switched on since launch, 0 means
 * on, 1 means off. Channel, volume and mute buttons act only in state 0; in states 1 and 2 the
 * channel buttons just switch the display on.
 */
public class MidleWare extends ActionBarActivity {
	/**
	 * estadoMute is 1 while mute is on and 0 otherwise. The mute button sets it and releasing a
	 * volume button clears it, while power on and off leave it unchanged.
	 */
	private int estadoOff = 2, estadoMute = 0;
	/**
	 * Mirrors the rating flag stored under MEM2; 1 means Yes was tapped in the rating prompt,
	 * which keeps the prompt from showing again.
	 */
	int state;
	ImageButton imageButton1, imageButton2, imageButton3, imageButton4,
			imageButton5, imageButton6;
	/**
	 * Copies of the sound and vibration preferences, reloaded by every handler before use so a
	 * change made on the settings screen applies without restarting.
	 */
	boolean soundactive, vibrationactive;
	private MediaPlayer mp;
	Vibrator vibe;
	/**
	 * Index into images of the channel shown; it starts at 1, and each channel step keeps it
	 * within 0 to images.length - 1.
	 */
	private int currentImage = 1;
	/**
	 * Scratch value some handlers use while restoring the channel image from the ImageView tag;
	 * nothing reads it across events.
	 */
	int drawableId;
	AlertDialog alert;

	/**
	 * Channel images in index order; with its 100 entries a channel step wraps upward from 99 to 0
	 * and downward from 0 to 99.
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
			R.drawable.set0, R.drawable.set1, R.drawable.set2,
			R.drawable.set3, R.drawable.set4, R.drawable.set5,
			R.drawable.set6, R.drawable.set7, R.drawable.set8,
			R.drawable.set9, R.drawable.oc0, R.drawable.oc1, R.drawable.oc2,
			R.drawable.oc3, R.drawable.oc4, R.drawable.oc5, R.drawable.oc6,
			R.drawable.oc7, R.drawable.oc8, R.drawable.oc9, R.drawable.no0,
			R.drawable.no1, R.drawable.no2, R.drawable.no3, R.drawable.no4,
			R.drawable.no5, R.drawable.no6, R.drawable.no7, R.drawable.no8,
			R.drawable.no9 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, or those lookups return
		// null.
		setContentView(R.layout.activity_main);
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);/*OnOff*/
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Both flags default to true when no value has been saved, so feedback is on until the
		// settings screen turns it off.
		soundactive = sharedPref.getBoolean("prefSendReport2", true);
		System.err.println("Soundactive =" + soundactive);
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		System.err.println("vibrationactive =" + vibrationactive);

		final ImageView iv = (ImageView) findViewById(R.id.imageView1);
		// the tag holds the drawable of the current channel
		// The ImageView tag must always hold an Integer drawable id. Several handlers cast it back
		// with (Integer) to restore the channel image.
		iv.setTag(images[currentImage]);
		// One beep player is created here and shared by every button; onDestroy releases it.
		mp = MediaPlayer.create(this, R.raw.beep);
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Only a default; LoadPreferences right after replaces it with the stored MEM2 value, or 0
		// if none was saved.
		state = 0;
		LoadPreferences();
		/*
		 * ************************************************************
		 * Popup************************************************************
		 */
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Because the prompt is not cancelable, only Yes or No closes it.
		builder.setMessage("Help Me. Give us 5 Stars")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
								// Storing 1 before opening the store keeps the prompt hidden on
								// every later launch, even when no app can open the store link.
								state = 1;
								SavePreferences("MEM2", state);
								dialog.cancel();
								try {
									startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.easy.tv.remote")));
								} catch (ActivityNotFoundException e) {
									// No app here opens the store link; the remote stays as it is.
								}

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		alert = builder.create();
		// Shown on each launch until Yes has been tapped once; No only closes it for this run.
		if (state != 1)
			alert.show();
		/*
		 * ************************************************************
		 * Popup************************************************************
		 */
		addListenerOnButtonvolmas();
		// Listeners are attached after the tag, player and vibrator above are set, because every
		// handler uses them.
		addListenerOnButtonchmas();
		addListenerOnButtonchmenos();
		addListenerOnButtonvolmenos();
		addListenerOnButtonmute();
		addListenerOnButtononoff();
		// On recreation the fragment manager restores the fragment by itself, so adding it again
		// here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	/*
	 * ************************************************************
	 * buttons************************************************************
	 */
	public void addListenerOnButtononoff() {
		// Power toggle: state 2 goes to 0 showing the first channel image, 1 goes to 0 restoring
		// the channel held in the tag, and 0 goes to 1 showing the off picture. Each transition
		// beeps and vibrates as the preferences allow.
		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		imageButton5.setImageDrawable(this.getResources().getDrawable(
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
			    //ESTADO ON----------------------------------
				if (estadoOff == 2) {
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					System.err.println("Offon =" + estadoOff);
					final ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setImageResource(R.drawable.uno);
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					// Clearing the selected state resets the mute button's look, but estadoMute
					// keeps whatever value it had.
					imageButton6.setSelected(false);
					TextView texto = (TextView) findViewById(R.id.textView1);
					texto.setText("");
					estadoOff = 0;
				}
				//Estado OFF-----------------------------------
				else {
					if (estadoOff == 1) {
						System.err.println("Offon =" + estadoOff);
						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {
							mp.setLooping(false);
							mp.start();
						}
						final ImageView iv = (ImageView) findViewById(R.id.imageView1);
						// Restores whichever channel the tag held when the display went off.
						drawableId = (Integer) iv.getTag();
						iv.setImageResource(drawableId);
						imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
						imageButton6.setImageResource(R.drawable.mutexml);
						imageButton6.setSelected(false);
						TextView texto = (TextView) findViewById(R.id.textView1);
						texto.setText("");
						estadoOff = 0;

					} else if (estadoOff == 0) {
						System.err.println("Offon =" + estadoOff);
						final ImageView iv = (ImageView) findViewById(R.id.imageView1);
						// Turning off swaps the mute button to its plain image and writes OFF;
						// currentImage is left as it is, so switching on returns to the same
						// channel.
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
						// Rewrites the tag with the current channel so the state 1 branch above
						// restores exactly this image.
						iv.setTag(images[currentImage]);
						TextView texto = (TextView) findViewById(R.id.textView1);
						texto.setText("OFF");

						estadoOff = 1;
					}
				}
			}
		});
	}

	/**
	 * Channel down. Its state 1 and 2 branches repeat the power button's switch-on steps, and only
	 * the state 0 branch changes the channel.
	 */
	public void addListenerOnButtonchmenos() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);

		imageButton4.setOnClickListener(new View.OnClickListener() {
			// Looked up once when the listener is built; the state 1 and 2 branches declare a
			// local iv that shadows it, so only the stepping branch uses this field.
			ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View button) {
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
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
					TextView texto = (TextView) findViewById(R.id.textView1);
					texto.setText("");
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
					TextView texto = (TextView) findViewById(R.id.textView1);
					texto.setText("");
					estadoOff = 0;
				} else {
					currentImage--;
					// Adding images.length before the modulo keeps the index non-negative. From 0,
					// (0 - 1 + 100) % 100 gives 99.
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
					// The tag has to follow the picture, because power off and volume release
					// restore the channel from it.
					iv.setTag(images[currentImage]);
				}
			}

		});
	}

	public void addListenerOnButtonchmas() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);

		imageButton3.setOnClickListener(new View.OnClickListener() {
			// Same single lookup as in the channel-down listener; only the stepping branch below
			// uses this field.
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
					// This local drawableId shadows the field of the same name.
					int drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);
					TextView texto = (TextView) findViewById(R.id.textView1);
					texto.setText("");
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
					TextView texto = (TextView) findViewById(R.id.textView1);
					texto.setText("");
					estadoOff = 0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);

				} else {
					currentImage++;
					// Wraps upward: from 99 the step gives 100, and 100 % 100 is 0.
					currentImage = currentImage % images.length;
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					iv.setImageResource(images[currentImage]);
					iv.setTag(images[currentImage]);
				}

			}

		});
	}

	/**
	 * Mute decides from the button's selected state rather than from estadoMute, and ignores
	 * presses while the display is off or not yet switched on.
	 */
	public void addListenerOnButtonmute() {
		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton6.setImageDrawable(this.getResources().getDrawable(
				R.drawable.mutexml));
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button) {
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				if (estadoOff == 1 || estadoOff == 2) {
				} else {

					// Selected means muted. Deselecting clears the Mute text and estadoMute, and
					// selecting sets both.
					if (button.isSelected()) {
						button.setSelected(false);
						TextView texto = (TextView) findViewById(R.id.textView1);
						texto.setText("");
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
						TextView texto = (TextView) findViewById(R.id.textView1);
						texto.setText("Mute");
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
	 * Volume up reacts to raw touches. A press shows the volume image and text, and a release
	 * restores the channel from the tag. When muted, the release also unmutes by clearing
	 * estadoMute and deselecting the mute button.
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
				// Both branches act the same on press; they differ only in whether the release
				// also clears mute.
				if (estadoMute == 1) {
					if (estadoOff == 1 || estadoOff == 2) {
					} else {
						int action = event.getAction();

						final ImageView iv = (ImageView) findViewById(R.id.imageView1);

						// Only press and release are handled; other actions, such as moves, pass
						// through without changing the display.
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
							TextView texto = (TextView) findViewById(R.id.textView1);
							texto.setText("Volume");
							break;

						case MotionEvent.ACTION_UP:

							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView texto2 = (TextView) findViewById(R.id.textView1);
							texto2.setText("");
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);
							estadoMute = 0;
							break;
						}
					}
				} else {
					if (estadoOff == 1 || estadoOff == 2) {
					} else {
						int action = event.getAction();

						final ImageView iv = (ImageView) findViewById(R.id.imageView1);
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
							TextView texto = (TextView) findViewById(R.id.textView1);
							texto.setText("Volume");
							break;
						case MotionEvent.ACTION_UP:
							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView texto2 = (TextView) findViewById(R.id.textView1);
							texto2.setText("");
							break;
						}
					}
				}

				// Returning false leaves the event to the button's own touch handling, so its
				// pressed look still changes.
				return false;
			}

		});
	}

	/**
	 * Volume down takes the same press and release steps as volume up, with the minus image in
	 * place of the plus image.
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

						final ImageView iv = (ImageView) findViewById(R.id.imageView1);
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
							TextView texto = (TextView) findViewById(R.id.textView1);
							texto.setText("Volume");
							break;
						case MotionEvent.ACTION_UP:
							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView texto2 = (TextView) findViewById(R.id.textView1);
							texto2.setText("");
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);
							estadoMute = 0;
							break;

						}
					}
				} else {

					if (estadoOff == 1 || estadoOff == 2) {
					} else {
						int action = event.getAction();

						final ImageView iv = (ImageView) findViewById(R.id.imageView1);

						switch (action) {
						case MotionEvent.ACTION_DOWN:
							
							iv.setImageResource(R.drawable.menos);
							TextView texto = (TextView) findViewById(R.id.textView1);
							texto.setText("Volume");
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
							TextView texto2 = (TextView) findViewById(R.id.textView1);
							texto2.setText("");
							break;
						}
						// Gives the same false result as the final return below.
						return false;
					}

				}
				return false;
			}
		});
	}

	/*
	 * ************************************************************
	 * //buttons************************************************************
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Reads the rating flag from this activity's own preferences file, which is separate from the
	 * default preferences that hold the sound and vibration flags; 0 when nothing was saved.
	 */
	private void LoadPreferences() {
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		state = sharedPreferences.getInt("MEM2", 0);
	}

	// função para gravar na memoria
	private void SavePreferences(String key, Integer value) {
		// Uses the same activity-private file as LoadPreferences, so the saved key is found on the
		// next launch.
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so the flag is stored before the store is opened.
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		// Closes the rating dialog and frees the beep's player, so neither outlives this screen.
		alert.dismiss();
		mp.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the vibration flag is read here, so opening settings never beeps.
		boolean result = true;

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		if (item.getItemId() == R.id.settings) {
			if (vibrationactive) {
				vibe.vibrate(50);
			}
			Intent i = new Intent(this, Setting.class);
			startActivity(i);
		} else {
			// Items other than settings go to the default handling, and its result is passed on.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Fragment added into R.id.container by onCreate; all it does is inflate fragment_main.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Passing false keeps the inflater from attaching the view, because the fragment
			// manager attaches the returned view itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			return rootView;
		}
	}

}
