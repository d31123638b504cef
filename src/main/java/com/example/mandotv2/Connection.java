/*
 * Runs a remote-control-style screen in which each button press changes the picture in imageView1
 * and the caption in textView1, and, per the user's settings, vibrates and plays a beep. All
 * listeners share the fields estadoOff, estadoMute and currentImage, so a press on one button
 * changes how the others react. The picture view's tag carries the drawable id to show again after
 * an overlay such as the off or volume picture is removed. onCreate must find the views, create
 * the player and vibrator, and read the rating flag before it wires the listeners.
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

public class Connection extends ActionBarActivity {
	/**
	 * Rating-dialog flag. It is 1 once the user accepted the rating prompt, and it is loaded from
	 * and saved under "MEM2". Any other value lets the dialog show.
	 */
	int state;
	
	/**
	 * Power state shared by every listener: 2 before the first power or channel press, 0 while on,
	 * 1 while off. Channel, mute and volume act normally only at 0. At 1 or 2, channel presses
	 * switch to 0, while mute and volume do nothing.
	 */
	private int estadoOff = 2;
	/**
	 * Set to 1 while mute is selected. A second mute press, or releasing either volume button,
	 * sets it back to 0.
	 */
	private int estadoMute = 0;
	/**
	 * Index into images for the picture shown while on. It starts at 1 and wraps in both
	 * directions over the 100 entries.
	 */
	private int currentImage = 1;
	/**
	 * Scratch field that holds the id read back from the picture's tag.
	 */
	int drawableId;
	private MediaPlayer mp;
	
	/**
	 * Copies of the two switches from the default shared preferences. Each listener re-reads them
	 * before acting, so a change made on the settings screen applies at the next press.
	 */
	boolean soundactive,vibrationactive;
	
	ImageButton imageButton1;
	ImageButton imageButton2;
	ImageButton imageButton3;
	ImageButton imageButton4;
	ImageButton imageButton5;
	ImageButton imageButton6;
	
	AlertDialog alert;

	Vibrator vibe ;
	
	/**
	 * Holds 100 drawable ids, ten per row, stepped through by the channel buttons. Index i shows
	 * images[i].
	 */
	int[] images = { R.drawable.cero, R.drawable.uno, R.drawable.dos,R.drawable.tres, R.drawable.cuatro, R.drawable.cinco, R.drawable.seis, R.drawable.siete, R.drawable.ocho, R.drawable.nueve,
			R.drawable.diez,R.drawable.once, R.drawable.doce,R.drawable.trece, R.drawable.catorce, R.drawable.quince, R.drawable.unoseis, R.drawable.unosiete, R.drawable.unoocho, R.drawable.unonueve, R.drawable.veinte,
			R.drawable.dosuno,R.drawable.dosdos,R.drawable.dostres, R.drawable.dos4, R.drawable.dos5, R.drawable.dos6,R.drawable.dos7, R.drawable.dos8, R.drawable.dos9,
			
			R.drawable.tres0, R.drawable.tres1, R.drawable.tres2,R.drawable.tres3, R.drawable.tres4, R.drawable.tres5, R.drawable.tres6, R.drawable.tres7, R.drawable.tres8, R.drawable.tres9,
			R.drawable.cua0,R.drawable.cua1, R.drawable.cua2,R.drawable.cua3, R.drawable.cua4, R.drawable.cua5, R.drawable.cua6, R.drawable.cua7, R.drawable.cua8, R.drawable.cua9,
			R.drawable.cin0, R.drawable.cin1, R.drawable.cin2,R.drawable.cin3, R.drawable.cin4, R.drawable.cin5, R.drawable.cin6,R.drawable.cin7, R.drawable.cin8, R.drawable.cin9,
			
			R.drawable.seis0, R.drawable.seis1, R.drawable.seis2,R.drawable.seis3, R.drawable.seis4, R.drawable.seis5, R.drawable.seis6, R.drawable.seis7, R.drawable.seis8, R.drawable.seis9,
			R.drawable.set0, R.drawable.set1, R.drawable.set2,R.drawable.set3, R.drawable.set4, R.drawable.set5, R.drawable.set6, R.drawable.set7, R.drawable.set8, R.drawable.set9,
			R.drawable.oc0, R.drawable.oc1, R.drawable.oc2,R.drawable.oc3, R.drawable.oc4, R.drawable.oc5, R.drawable.oc6,R.drawable.oc7,  R.drawable.oc8, R.drawable.oc9, 
			R.drawable.no0, R.drawable.no1, R.drawable.no2,R.drawable.no3,R.drawable.no4, R.drawable.no5, R.drawable.no6, R.drawable.no7, R.drawable.no8, R.drawable.no9}; 
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
			
			imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
			imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
			imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			
			imageButton3= (ImageButton) findViewById(R.id.imageButton3);
			imageButton4= (ImageButton) findViewById(R.id.imageButton4);
			imageButton5= (ImageButton) findViewById(R.id.imageButton5);
			// Both switches default to true when the settings screen has never saved them.
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				System.err.println("Soundactive ="+soundactive);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);
				System.err.println("vibrationactive ="+vibrationactive);
			
			
			//Vibrador y sonido de botón
			final ImageView iv = (ImageView) findViewById(R.id.imageView1);
			// Every read of this tag casts it to Integer and shows it, so it must hold a drawable id.
			iv.setTag(images[currentImage]);
	
			// One player created here serves every beep. It is released in onDestroy.
			mp = MediaPlayer.create(this, R.raw.beep);
			
			vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			state=0;
			// Must run before the check below, because the loaded value decides whether the rating
			// dialog appears.
			LoadPreferences();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so the dialog closes only through Yes or No.
			builder.setMessage("Help Me. Give us 5 Stars")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   // Saving 1 under "MEM2" keeps the dialog from showing on later
			        	   // launches. No saves nothing, so the dialog shows again the next time
			        	   // this screen is created.
			        	   state=1;
			        	   SavePreferences("MEM2", state);
			                dialog.cancel();
			                try {
			                    // Opens the store page through whichever installed app handles the
			                    // market scheme.
			                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.easy.tv.remote")));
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
			if(state!=1)
				alert.show();
			
			 // Each call finds its button and attaches a listener that reads the shared state
			 // fields at press time, not at wiring time.
			 addListenerOnButtonvolmas();
			 addListenerOnButtonchmas();
			 addListenerOnButtonchmenos();
			 addListenerOnButtonvolmenos();
			 addListenerOnButtonmute();
			 addListenerOnButtononoff();
			 
		// On recreation the fragment manager restores the fragment itself, so adding it again here
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		
	}
	
	/**
	 * Wires the power button, which cycles estadoOff. From 2 it shows the uno picture and goes to
	 * 0. From 1 it restores the tagged picture and goes to 0. From 0 it shows the off picture, the
	 * mute image and the caption OFF, and goes to 1.
	 */
	public void addListenerOnButtononoff() {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		imageButton5.setImageDrawable(getResources().getDrawable(R.drawable.onoff));

		imageButton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View button) {
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);
				System.err.println("Soundactive ="+soundactive);
				System.err.println("vibrationactive ="+vibrationactive);
				if (estadoOff == 2) {
					if (vibrationactive){
						vibe.vibrate(50);
					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					System.err.println("Offon =" + estadoOff);
					
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					// estadoOff is 2 only before any power or channel press, when currentImage is
					// still 1, so this picture equals images[1] and the tag set in onCreate.
					iv.setImageResource(R.drawable.uno);	
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					// Turning on resets the mute button to its unselected look and clears any
					// caption.
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					

					estadoOff = 0;
				} else if (estadoOff == 1) {
					System.err.println("Offon =" + estadoOff);
					if (vibrationactive){
						vibe.vibrate(50);
					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					// The tag still holds the id saved when the screen went off, so the last
					// channel picture returns.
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
					iv.setImageResource(R.drawable.off);
					
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mute);
					
					if (vibrationactive){
						vibe.vibrate(50);

					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					// Stores the current channel's id so the next power or channel press can bring
					// it back after OFF.
					iv.setTag(images[currentImage]);
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("OFF");
	
					estadoOff = 1;

				}
			}
		});

	}
	
	
	/**
	 * Wires channel down. At 1 or 2 it only turns the screen on, as the power button would. At 0
	 * it steps currentImage back one, then shows and tags that picture.
	 */
	public void addListenerOnButtonchmenos() {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);

		imageButton4.setOnClickListener(new View.OnClickListener() {
			// Captured once when the listener is built. The on branch uses it, while the other
			// branches look the view up again.
			final ImageView iv = (ImageView) findViewById(R.id.imageView1);
			@Override
			public void onClick(View button) {
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);
				if (estadoOff == 1) {
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);
					if (vibrationactive){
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

				}else if (estadoOff == 2) {

					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setImageResource(R.drawable.uno);	
					if (vibrationactive){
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

				}else {
					currentImage--;
					// Adding the length before the modulo keeps the index non-negative. For
					// example, from 0, (-1 + 100) % 100 gives 99, the last picture.
					currentImage = (currentImage + images.length)
							% images.length;
					if (vibrationactive){
						vibe.vibrate(50);

					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					
					iv.setImageResource(images[currentImage]);
					// Keeping the tag equal to the shown channel lets the power-off and volume
					// overlays restore it later.
					iv.setTag(images[currentImage]);						
				
				}

			}
		});

	}

	/**
	 * Wires channel up. It mirrors channel down, except that at 0 it steps currentImage forward.
	 */
	public void addListenerOnButtonchmas() {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);

		imageButton3.setOnClickListener(new View.OnClickListener() {
			final ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View button) {
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);

				if (estadoOff == 1) {

					if (vibrationactive){
						vibe.vibrate(50);

					}
					if (soundactive) {
						mp.setLooping(false);
						mp.start();
					}
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					int drawableId = (Integer) iv.getTag();
					iv.setImageResource(drawableId);
					
					TextView txt = (TextView) findViewById(R.id.textView1);
					txt.setText("");
					estadoOff = 0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);

					imageButton6.setSelected(false);

				}else if (estadoOff == 2) {

					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					if (vibrationactive){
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

				}else {
					currentImage++;
					// Wraps past the end. For example, from 99, 100 % 100 gives 0.
					currentImage = currentImage % images.length;
					if (vibrationactive){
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
	 * Wires mute, which toggles the button's selected state, the caption Mute and estadoMute, but
	 * only while estadoOff is 0.
	 */
	public void addListenerOnButtonmute() {

		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton6.setImageDrawable(getResources().getDrawable(R.drawable.mutexml));
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		imageButton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View button) {
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);
				// While off, or before the first power press, a mute press is ignored entirely,
				// with no vibration or beep.
				if (estadoOff == 1 || estadoOff == 2) {

				} else {

					// The view's selected state, not estadoMute, decides which way the toggle
					// goes.
					if (button.isSelected()) {

						button.setSelected(false);
						TextView txt = (TextView) findViewById(R.id.textView1);
						txt.setText("");
						estadoMute = 0;
						if (vibrationactive){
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
						if (vibrationactive){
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
	 * Wires volume up with a touch listener so press and release are handled separately. Press
	 * shows the mas picture and the caption Volume, and release puts the tagged channel picture
	 * back.
	 */
	public void addListenerOnButtonvolmas(){
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

		imageButton1.setOnTouchListener(new View.OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event){
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);

				// If mute is selected, the release also unmutes: it resets the mute button and
				// sets estadoMute to 0.
				if (estadoMute == 1) {

					if (estadoOff == 1 || estadoOff == 2) {
							
					}else{
						// Actions other than down and up, such as moves, match neither check and
						// change nothing.
						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						if (action == MotionEvent.ACTION_DOWN) {

							iv.setImageResource(R.drawable.mas);
							if (vibrationactive){
								vibe.vibrate(50);

							}
							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");
							
						} else if (action == MotionEvent.ACTION_UP) {

							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("");
							
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);
							
							estadoMute = 0;
						}


					}
				}else{

					if (estadoOff == 1 || estadoOff == 2) {
						
						
					}else{
						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						if (action == MotionEvent.ACTION_DOWN) {

							iv.setImageResource(R.drawable.mas);
							if (vibrationactive){
								vibe.vibrate(50);

							}
							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");
							
						} else if (action == MotionEvent.ACTION_UP) {

							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("");
							
						}
						
					}
				}

				// Returning false leaves the event unconsumed, so the button still gets its normal
				// pressed handling.
				return false;
			}

		});

	}

	/**
	 * Wires volume down the same way as volume up, showing the menos picture while pressed.
	 */
	public void addListenerOnButtonvolmenos(){

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		
		imageButton2= (ImageButton) findViewById(R.id.imageButton2);
		imageButton2.setOnTouchListener(new View.OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event){
				soundactive=sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive=sharedPref.getBoolean("prefSendReport", true);

				if (estadoMute == 1) {

					if (estadoOff == 1 || estadoOff == 2) {

					}else{
						
						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						if (action == MotionEvent.ACTION_DOWN) {
							iv.setImageResource(R.drawable.menos);
							if (vibrationactive){
								vibe.vibrate(50);

							}
							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");
						
						} else if (action == MotionEvent.ACTION_UP) {
							
							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("");						

								
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);

							imageButton6.setSelected(false);

							estadoMute = 0;

						}

					}
				}else{

					if (estadoOff == 1 || estadoOff == 2) {

					}else{
						
						int action = event.getAction();

						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						if (action == MotionEvent.ACTION_DOWN) {
							iv.setImageResource(R.drawable.menos);							
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("Volume");
							if (vibrationactive){
								vibe.vibrate(50);

							}
							if (soundactive) {
								mp.setLooping(false);
								mp.start();
							}
						} else if (action == MotionEvent.ACTION_UP) {
							
							int drawableId = (Integer) iv.getTag();
							iv.setImageResource(drawableId);
							TextView txt = (TextView) findViewById(R.id.textView1);
							txt.setText("");
							
						}


					}
				}
				return false;
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds the settings item handled below.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Reads the rating flag from this activity's own private preferences, not from the default
	 * ones the settings screen writes. The value is 0 when it was never saved.
	 */
	private void LoadPreferences(){
	   SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
	   state=sharedPreferences.getInt("MEM2", 0);
	   
	}
	
	/**
	 * Writes synchronously with commit, so the flag is stored before the caller goes on to start
	 * the store activity.
	 */
	private void SavePreferences(String key, Integer value){
	    SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putInt(key, value);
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
			 Intent i;
			 SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			 // Only the vibration switch is read here, because a menu press gives no beep.
			 vibrationactive = sharedPref.getBoolean("prefSendReport", true);
	
			 boolean ret = true;
			 // Take appropriate action for each action item click
			 switch (item.getItemId()) {
			 case R.id.settings:
				 if(vibrationactive){
					 vibe.vibrate(50);
				 }
				 // Opens the settings screen, whose saved switches the button listeners read on
				 // their next press.
				 i= new Intent(this, Setting.class);
				 startActivity(i);
				 break;
	
			 default:
				 // Other items go to the default handling, and its result is returned.
				 ret = super.onOptionsItemSelected(item);
			 }
	
			 return ret;
		 }

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}

}
