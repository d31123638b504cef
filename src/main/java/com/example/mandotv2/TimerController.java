/*
 * Runs a remote-control style screen in which image buttons for power, stepping up and down,
 * holding volume up and down, and mute change one central ImageView and one status TextView. Each
 * press gives a short vibration and a beep, and each of the two is switched on or off by default
 * shared preferences that are read again at every press. The handlers share the field estadoOff (2
 * before the first power-on, 0 while on, 1 while off), estadoMute, the index currentImage, and the
 * ImageView's tag, which holds the drawable id to put back after a temporary overlay or after
 * switching off. onCreate must set the content view and create the beep player and vibrator before
 * it wires the listeners. It also shows a rating dialog until Yes is pressed, and remembers that
 * choice in the activity's own preferences.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easy.tv.remote.R;

public class TimerController extends ActionBarActivity {

		  /**
		   * System vibrator; every accepted press pulses it for 50 ms when vibration is enabled.
		   */
		  Vibrator vibe ;
		    /**
		     * Single beep player, created once in onCreate, restarted by every press and released
		     * in onDestroy.
		     */
		    private MediaPlayer mp;
		    /**
		     * Cached value of "prefSendReport"; every handler reads it again before use, so a
		     * change made in Setting applies on the next press.
		     */
		    boolean vibrationactive ;
		    /**
		     * Cached value of "prefSendReport2", the sound switch, read again at every press like
		     * the vibration flag.
		     */
		    boolean soundactive ;
		    /**
		     * Scratch field that the power and step-down handlers use to hold the drawable id
		     * taken from the ImageView's tag.
		     */
		    int drawableId ;
		    /**
		     * Power state that every button checks first: 2 means not yet switched on since
		     * creation, 0 on, 1 off. Starting at 2 makes the first press of power or either step
		     * button show R.drawable.uno and switch on, without stepping.
		     */
		    private int estadoOff = 2;
		    /**
		     * 1 while the mute button is selected; the volume buttons read it and reset it to 0
		     * when released.
		     */
		    private int estadoMute = 0;
		    /**
		     * Rating dialog built in onCreate and dismissed in onDestroy.
		     */
		    AlertDialog alert;
		    /**
		     * From the wiring below: 1 and 2 are the held volume buttons, 3 and 4 step up and
		     * down, 5 is power and 6 is mute.
		     */
		    ImageButton imageButton1;
		    ImageButton imageButton2;
		    ImageButton imageButton3;
		    ImageButton imageButton4;
		    ImageButton imageButton5;
		    ImageButton imageButton6;
		    //int[] array of images
		    int[] images = new int[] {
		    R.drawable.cero,
		    R.drawable.uno, 
		    R.drawable.dos,
		    R.drawable.tres,
		    R.drawable.cuatro,
		    R.drawable.cinco,
		    R.drawable.seis,
		    R.drawable.siete, 
		    R.drawable.ocho,
		    R.drawable.nueve,
		    R.drawable.diez,
		    R.drawable.once,
		    R.drawable.doce,
		    R.drawable.trece, 
		    R.drawable.catorce,
		    R.drawable.quince,
		    R.drawable.unoseis,
		    R.drawable.unosiete,
		    R.drawable.unoocho, 
		    R.drawable.unonueve,
		    R.drawable.veinte,
		    R.drawable.dosuno,
		    R.drawable.dosdos,
		    R.drawable.dostres, 
		    R.drawable.dos4,
		    R.drawable.dos5,
		    R.drawable.dos6,
		    R.drawable.dos7,
		    R.drawable.dos8, 
		    R.drawable.dos9,
		    R.drawable.tres0,
		    R.drawable.tres1,
		    R.drawable.tres2,
		    R.drawable.tres3,
		    R.drawable.tres4, 
		    R.drawable.tres5,
		    R.drawable.tres6,
		    R.drawable.tres7,
		    R.drawable.tres8,
		    R.drawable.tres9,
		    R.drawable.cua0,
		    R.drawable.cua1, 
		    R.drawable.cua2,
		    R.drawable.cua3,
		    R.drawable.cua4,
		    R.drawable.cua5,
		    R.drawable.cua6, 
		    R.drawable.cua7,
		    R.drawable.cua8,
		    R.drawable.cua9,
		    R.drawable.cin0,
		    R.drawable.cin1, 
		    R.drawable.cin2,
		    R.drawable.cin3,
		    R.drawable.cin4,
		    R.drawable.cin5,
		    R.drawable.cin6,
		    R.drawable.cin7,
		    R.drawable.cin8,
		    R.drawable.cin9,
		    R.drawable.seis0,
		    R.drawable.seis1,
		    R.drawable.seis2,
		    R.drawable.seis3,
		    R.drawable.seis4, 
		    R.drawable.seis5,
		    R.drawable.seis6,
		    R.drawable.seis7,
		    R.drawable.seis8,
		    R.drawable.seis9,
		    R.drawable.set0,
		    R.drawable.set1, 
		    R.drawable.set2,
		    R.drawable.set3,
		    R.drawable.set4,
		    R.drawable.set5,
		    R.drawable.set6, 
		    R.drawable.set7,
		    R.drawable.set8,
		    R.drawable.set9,
		    R.drawable.oc0,
		    R.drawable.oc1, 
		    R.drawable.oc2,
		    R.drawable.oc3,
		    R.drawable.oc4,
		    R.drawable.oc5,
		    R.drawable.oc6,
		    R.drawable.oc7,
		    R.drawable.oc8,
		    R.drawable.oc9,
		    R.drawable.no0,
		    R.drawable.no1,
		    R.drawable.no2,
		    R.drawable.no3, 
		    R.drawable.no4,
		    R.drawable.no5,
		    R.drawable.no6,
		    R.drawable.no7,
		    R.drawable.no8, 
		    R.drawable.no9
		    };        
		    
		    /**
		     * Index into images, which lists 100 drawable ids (indices 0 to 99). Starting at 1
		     * makes the tag set in onCreate equal R.drawable.uno, the same image the first
		     * power-on shows, so later restores agree with the screen.
		     */
		    private int currentImage = 1;
		    @Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
		        // The layout must be set before the findViewById calls below, or they return null.
		        setContentView(R.layout.activity_main);
				
			    imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
			    imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
			    imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			    imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
			    imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
			    imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
			    // Default preferences hold the sound ("prefSendReport2") and vibration
			    // ("prefSendReport") switches; both default to true when never set.
			    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			    	    soundactive = sharedPref.getBoolean("prefSendReport2", true);
			    	    
			    	    System.err.println("Soundactive ="+soundactive);
			    	       vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			    	    System.err.println("vibrationactive ="+vibrationactive);
			   		
				    //ImageView que muestra los numeros al apretar +-
				    final ImageView iv = (ImageView) findViewById(R.id.imageView1);
				    // From here on, the tag always holds a drawable id, so the (Integer) casts in
				    // the handlers can read it at any time.
				    iv.setTag(images[currentImage]);
				    mp = MediaPlayer.create(this, R.raw.beep); 
				    vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				 	// state is reset and then loaded before the check further down, so the dialog
				 	// depends only on the stored "MEM2" value.
				 	state = 0;
				 	LoadPreferences();

			        // The dialog cannot be cancelled with Back or an outside touch, so only Yes or
			        // No closes it.
			        AlertDialog.Builder builder = new AlertDialog.Builder(this);
			        builder.setMessage("Help Me. Give us 5 Stars")
			               .setCancelable(false)
			               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                	   
			                	   state = 1;
			                	   
			                	   // Storing 1 under "MEM2" stops the dialog from showing on every
			                	   // later onCreate.
			                	   SavePreferences("MEM2", state);
			                          dialog.cancel();
			                          try {
			                              // Opens the store page through a market: URI; without an
			                              // app that handles it, the catch block leaves the screen
			                              // as it was.
			                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.easy.tv.remote")));
			                          } catch (ActivityNotFoundException e) {
			                              // No app here opens the store link; the remote stays as it is.
			                          }
			                   }
			               })
			               .setNegativeButton("No", new DialogInterface.OnClickListener() {
			                   // No stores nothing, so state stays 0 and the dialog comes back the
			                   // next time the activity is created.
			                   public void onClick(DialogInterface dialog, int id) {
			                        dialog.cancel();
			                   }
			               });
			        alert = builder.create();
			        // Shown only while the stored flag is not 1; any other stored number also
			        // shows it.
			        if (state != 1)
                {
			        alert.show(); }
				 	
			 	// Wiring comes after the player, vibrator and tag are ready, because every
			 	// listener uses them on its first event.
			 	addListenerOnButtonvolmas();//+
			 	addListenerOnButtonchmas();//s+
			 	addListenerOnButtonchmenos();//s-
			 	addListenerOnButtonvolmenos();//-
			 	addListenerOnButtonmute();//mute
			 	addListenerOnButtononoff();//onoff
				
	// The fragment is added only on first creation; after recreation the fragment manager restores
	// it, and adding it again would stack a second copy.
	if (savedInstanceState == null) {
				getSupportFragmentManager().beginTransaction()
						.add(R.id.container, new PlaceholderFragment())
						.commit();
			}
		}
		

		/**
		 * Power button: estadoOff goes 2 to 0 (shows R.drawable.uno), 1 to 0 (restores the tagged
		 * image) and 0 to 1 (shows R.drawable.off and "OFF"). Each of the three transitions beeps
		 * and vibrates.
		 */
		public void addListenerOnButtononoff() {
			imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		     imageButton5.setImageDrawable(getResources().getDrawable(R.drawable.onoff));
			// The anonymous listener captures this reference and reads it on every click instead
			// of using values cached at creation.
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		    imageButton5.setOnClickListener(new OnClickListener() {

		        @Override
		        public void onClick(View button) {
		        	soundactive = sharedPref.getBoolean("prefSendReport2", true);
		    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			    	System.err.println("Soundactive ="+soundactive);
			    	System.err.println("vibrationactive ="+vibrationactive);
			    	
			        // First power-on since creation: shows R.drawable.uno directly; the tag
			        // already holds images[1], so it still matches the screen.
			        if(estadoOff == 2) {
			        	if (vibrationactive == true) vibe.vibrate(50);
			    	 	
			        	if (soundactive == true)
			            {
			        		mp.setLooping(false);
			        		mp.start();}
			        	
			        	System.err.println("Offon ="+estadoOff);
			                ImageView imageView = (ImageView) findViewById(R.id.imageView1);
			                imageView.setImageResource(R.drawable.uno);
			             
			        // Turning on shows the mute button unselected with its normal drawable and
			        // clears any "OFF" text.
			        imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			        imageButton6.setImageResource(R.drawable.mutexml);
			        imageButton6.setSelected(false);
			        final TextView lbl2 = (TextView) findViewById(R.id.textView1);
    		    	lbl2.setText("");
			        
			        estadoOff = 0;

			        } 
			          
			       else if(estadoOff == 1) {
			    	   System.err.println("Offon ="+estadoOff);
			    	   if (vibrationactive == true) vibe.vibrate(50);
			    	   if (soundactive == true)
			            {
			    		   mp.setLooping(false);
			        		mp.start(); }
			                // Switching back on puts back the image stored in the tag when the
			                // screen went off, so the current position survives off and on.
			                final ImageView iv = (ImageView) findViewById(R.id.imageView1);
			                drawableId = (Integer) iv.getTag();
			                iv.setImageResource(drawableId);
			               imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			            imageButton6.setImageResource(R.drawable.mutexml);
			            imageButton6.setSelected(false);
			            final TextView lbl2 = (TextView) findViewById(R.id.textView1);
	    		    	lbl2.setText("");
				        
	    		    	estadoOff = 0;} 
			        else if (estadoOff == 0) {
			        	System.err.println("Offon ="+estadoOff);
			                ImageView imageView = (ImageView) findViewById(R.id.imageView1);
			                imageView.setImageResource(R.drawable.off);
			                imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			                // While off, the mute button shows R.drawable.mute, and the mute
			                // handler ignores clicks.
			                imageButton6.setImageResource(R.drawable.mute);
			                if (vibrationactive == true) vibe.vibrate(50);
			                if (soundactive == true)
			            {
			            	mp.setLooping(false);
			        		mp.start();}
			                // Stores the current image in the tag so the next power or step press
			                // can restore it; for example, with currentImage 7 the tag becomes
			                // images[7].
			                imageView.setTag(images[currentImage]);
			               final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			    		   lbl2.setText("OFF");
			            estadoOff = 1;}
			    		   
			    		}

		    });

	
		}

 
		
		/**
		 * Step-down button: while off or never started, a press only switches on (restoring the
		 * tagged image or showing R.drawable.uno) without moving; while on, it moves one index
		 * down with wraparound.
		 */
		public void addListenerOnButtonchmenos() {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		    imageButton4.setOnClickListener(new OnClickListener() {
		    	// This field of the listener is found once when the listener is created, which
		    	// works only because setContentView already ran; the first two branches use a
		    	// local copy with the same name instead.
		    	final ImageView iv = (ImageView) findViewById(R.id.imageView1);
	 	
			        @Override
		        public void onClick(View button) {
			        	soundactive = sharedPref.getBoolean("prefSendReport2", true);
			    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			                
			        // A press while off turns the screen back on at its stored position and does
			        // not step.
			        if(estadoOff == 1) {
			               
			        	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
			        	    drawableId = (Integer) iv.getTag();
			        	    iv.setImageResource(drawableId);
			        	    
			        	    if (vibrationactive == true) vibe.vibrate(50);
			        	 	if (soundactive == true)
			                {
			        		 mp.setLooping(false);
			        		 mp.start(); }
			        	  	imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					            imageButton6.setImageResource(R.drawable.mutexml);
					            imageButton6.setSelected(false);
					            final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			    		    	lbl2.setText("");
			    		    	estadoOff = 0;}
			        else if (estadoOff == 2) {
					               
					    	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
					    	    iv.setImageResource(R.drawable.uno);
					    	    if (vibrationactive == true) vibe.vibrate(50);
					    	 	if (soundactive == true)
					            {
					    		 mp.setLooping(false);
					    		 mp.start(); }
					    	  	imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							            imageButton6.setImageResource(R.drawable.mutexml);
							          
							          imageButton6.setSelected(false);
							          
							            final TextView lbl2 = (TextView) findViewById(R.id.textView1);
					    		    	lbl2.setText("");
					    		    	estadoOff = 0;
					    		    
					    		    } else {
			                // Wraps below zero: from 0, currentImage becomes -1 and then (-1 +
			                // 100) % 100 = 99.
			                currentImage--;
			                currentImage = (currentImage + images.length) % images.length;
			                if (vibrationactive == true) vibe.vibrate(50);
	                        if (soundactive == true)
			                {	mp.setLooping(false);
			                mp.start(); }
			                // Image and tag are updated together so that a later volume overlay or
			                // power cycle restores this same image.
			                iv.setImageResource(images[currentImage]);
		                    iv.setTag(images[currentImage]);}
			            }

		    });
		}

		
		
		/**
		 * Step-up button: the same three-way branching as step-down, but while on it moves one
		 * index up with wraparound.
		 */
		public void addListenerOnButtonchmas() {
			
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		    imageButton3.setOnClickListener(new OnClickListener() {
		    	final ImageView iv = (ImageView) findViewById(R.id.imageView1);
	 	
			        @Override
		        public void onClick(View button) {
			        	soundactive = sharedPref.getBoolean("prefSendReport2", true);
			    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			        
			                if(estadoOff == 1) {
			               
			        	   if (vibrationactive == true) vibe.vibrate(50);
			        		if (soundactive == true)
			                {	 mp.setLooping(false);
			                mp.start(); }
			        	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
			        	     // A local variable named like the drawableId field; the field is left
			        	     // unchanged in this branch.
			        	     int drawableId = (Integer) iv.getTag();
			        	     
			        	    iv.setImageResource(drawableId);
			        	    final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			    		    lbl2.setText("");
			    		    estadoOff = 0;
					            imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					            imageButton6.setImageResource(R.drawable.mutexml);
					            imageButton6.setSelected(false);
			    		    
			    		    } else if(estadoOff == 2) {
					               
					    	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
					    	    
					    	    if (vibrationactive == true) vibe.vibrate(50);
					    	        if (soundactive == true)
					                {	mp.setLooping(false);
					                	mp.start(); }
					    	    iv.setImageResource(R.drawable.uno);
					    	    
					    	    final TextView lbl2 = (TextView) findViewById(R.id.textView1);
					    		lbl2.setText("");
					    		 estadoOff = 0;
					    		    
							            imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							            imageButton6.setImageResource(R.drawable.mutexml);
							            imageButton6.setSelected(false);
					    		    } else { currentImage++;
			                currentImage = currentImage % images.length;
			                if (vibrationactive == true) vibe.vibrate(50);
			                if (soundactive == true)
			                {
			                	mp.setLooping(false);
			        		mp.start();}
			                iv.setImageResource(images[currentImage]);
		                    iv.setTag(images[currentImage]);}
			            }

		    });
		}
		
		
		/**
		 * Mute button: works only while on, and flips the button's selected state together with
		 * the "Mute" label and estadoMute.
		 */
		public void addListenerOnButtonmute() {
			
			imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			imageButton6.setImageDrawable(getResources().getDrawable(R.drawable.mutexml));
			
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		    imageButton6.setOnClickListener(new OnClickListener() {

		        @Override
		        public void onClick(View button) {
		        	soundactive = sharedPref.getBoolean("prefSendReport2", true);
		    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			        // While off or never started, a click is ignored completely, with no beep or
			        // vibration.
			        if(estadoOff == 1 || estadoOff == 2) {
			        	return;
			        }
			        else if (button.isSelected()) {
			                button.setSelected(false);
			                final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			    		    lbl2.setText("");
			    		    estadoMute = 0;
			                if (vibrationactive == true) vibe.vibrate(50);
			             if (soundactive == true)
			            {	 mp.setLooping(false);
			            mp.start(); }
		            } else {
		                button.setSelected(true);
		                final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			    		    lbl2.setText("Mute");
			    		    estadoMute = 1;
			                if (vibrationactive == true) vibe.vibrate(50);
			                if (soundactive == true)
			                {	mp.setLooping(false);
			        		mp.start();}
		            }
		        }

		    });
		}
		
		

		/**
		 * Volume-up button, handled by touch instead of click: pressing shows the R.drawable.mas
		 * overlay and "Volume", and releasing restores the tagged image. Only ACTION_DOWN and
		 * ACTION_UP are handled; other actions change nothing.
		 */
		public void addListenerOnButtonvolmas() {
			
		    imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		    imageButton1.setOnTouchListener(new OnTouchListener() {
		       
		    	
		        // Always returns false, so the event is not consumed here and the button's own
		        // touch handling still runs.
		        public boolean onTouch(View v, MotionEvent ev) {
		        	  soundactive = sharedPref.getBoolean("prefSendReport2", true);
		    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		        	// Muted branch: same as the unmuted one, except that releasing also cancels
		        	// mute and resets the mute button.
		        	if(estadoMute == 1) {
			        	
			        	// While off or never started, touches change nothing and give no feedback.
			        	if(estadoOff == 1 || estadoOff == 2) {
			        		return false;
			        	}
		        		
                       final int action = ev.getAction();
                        int drawableId;
                        final ImageView iv = (ImageView) findViewById(R.id.imageView1);
 			       
                        switch (action) {
                    
                        case MotionEvent.ACTION_DOWN:
	      
                    // The overlay stays only while the finger is down; the tag is not touched, so
                    // ACTION_UP can restore the image underneath.
                    iv.setImageResource(R.drawable.mas);
                    if (vibrationactive == true) vibe.vibrate(50);
                 	if (soundactive == true)
			        {	mp.setLooping(false);
			        mp.start();}
                    final TextView lbl1 = (TextView) findViewById(R.id.textView1);
        		    lbl1.setText("Volume");
	            	
		                break;
		            // Release restores the tagged image, clears the label and resets the mute
		            // button and estadoMute to unmuted; mute is cancelled on release, not on
		            // press.
		            case MotionEvent.ACTION_UP:
		            	ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
		          
			                  drawableId = (Integer) iv2.getTag();
			                  iv2.setImageResource(drawableId);
			                  final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			        		   lbl2.setText("");
                              imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
			                  imageButton6.setImageResource(R.drawable.mutexml);
			          
			                  imageButton6.setSelected(false);
			          
			          
			                  estadoMute = 0;
		            	
		                break;
	                
                        
		        	} } else 
		        	{if(estadoOff == 1 || estadoOff == 2) {
		        		return false;
		        	}
	        		
               // Unmuted branch: same press and release steps, leaving the mute state alone.
               final int action = ev.getAction();
               int drawableId;
               final ImageView iv = (ImageView) findViewById(R.id.imageView1);
			       
               switch (action) {
           
                      case MotionEvent.ACTION_DOWN:
	      
                      iv.setImageResource(R.drawable.mas);
               if (vibrationactive == true) vibe.vibrate(50);
            
               
               if (soundactive == true)
               {	mp.setLooping(false);
               mp.start();}
               final TextView lbl1 = (TextView) findViewById(R.id.textView1);
      		    lbl1.setText("Volume");
	            	
		                break;
		            case MotionEvent.ACTION_UP:
		            	ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
			                  drawableId = (Integer) iv2.getTag();
			                  iv2.setImageResource(drawableId);
			                  final TextView lbl2 = (TextView) findViewById(R.id.textView1);
			        		   lbl2.setText("");
			                  
		            	
		                break;  	
		        	}} return false;}});}
		
		/**
		 * Volume-down button: mirrors volume-up with the R.drawable.menos overlay, including the
		 * mute reset on release and the gate on power state.
		 */
		public void addListenerOnButtonvolmenos() {

			    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
				imageButton2 = (ImageButton) findViewById(R.id.imageButton2);

			    imageButton2.setOnTouchListener(new OnTouchListener() {

			        public boolean onTouch(View v, MotionEvent ev) {
			        	soundactive = sharedPref.getBoolean("prefSendReport2", true);
		    	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			        	
			        	if(estadoMute == 1) {
				        	
				        	if(estadoOff == 1 || estadoOff == 2) {
				        		return false;
				        	}
			                    final int action = ev.getAction();
			                    int drawableId;
			                    final ImageView iv = (ImageView) findViewById(R.id.imageView1);
					       
			                    switch (action) {
			                
			                    case MotionEvent.ACTION_DOWN:
	        
			                	// The overlay lasts only while the button is held; the tag keeps
			                	// the image to restore.
			                	iv.setImageResource(R.drawable.menos);
					       if (vibrationactive == true) vibe.vibrate(50); 
				           
			                	if (soundactive == true)
					        {	mp.setLooping(false);
			                	mp.start();}
					         final TextView lbl1 = (TextView) findViewById(R.id.textView1);
					        		    lbl1.setText("Volume");
	            	
				                break;
				           case MotionEvent.ACTION_UP:
				            	ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
				              
					                   drawableId = (Integer) iv2.getTag();
					                  iv2.setImageResource(drawableId);
					                  final TextView lbl2 = (TextView) findViewById(R.id.textView1);
					        		   lbl2.setText("");
					        		   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							                   imageButton6.setImageResource(R.drawable.mutexml);
							                  imageButton6.setSelected(false);
					        		   
					        		   // Releasing a volume button always leaves the screen
					        		   // unmuted.
					        		   estadoMute = 0;
				                
				                break;
			                
				        	} } else {
				        		if(estadoOff == 1 || estadoOff == 2) {
				        			return false;
				        		}
				        		
		                       final int action = ev.getAction();
		                        int drawableId;
		                        final ImageView iv = (ImageView) findViewById(R.id.imageView1);
		 			       
		                        switch (action) {
		                    
		                        case MotionEvent.ACTION_DOWN:
		       
		                    // In this branch the label is set before the feedback, unlike
		                    // volume-up; the order has no visible effect.
		                    iv.setImageResource(R.drawable.menos);
		                    final TextView lbl1 = (TextView) findViewById(R.id.textView1);
		        		    lbl1.setText("Volume");
		                    if (vibrationactive == true) vibe.vibrate(50);
		            
		                 	if (soundactive == true)
		                {	mp.setLooping(false);
		        		mp.start(); }
			            	
				                break;
				            case MotionEvent.ACTION_UP:
				            	ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
				          
					                  drawableId = (Integer) iv2.getTag();
					                  iv2.setImageResource(drawableId);
					                  final TextView lbl2 = (TextView) findViewById(R.id.textView1);
					        		   lbl2.setText("");
				            	
				                break;
				        	} } return false; 
			        }
			       });}
			    
			    
		
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}
    
    /**
     * Rating flag: 1 after Yes was pressed in the dialog, otherwise 0.
     */
    int state = 0;
    private void LoadPreferences(){

        // getPreferences uses a file private to this activity, separate from the default
        // preferences that hold the sound and vibration switches.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        // Defaults to 0 when never saved, so the dialog shows on first launch.
        state = sharedPreferences.getInt("MEM2", 0);

    }

    private void SavePreferences(String key, Integer value){

        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(key, value);
        // commit writes to storage before it returns, so the flag is saved even if the activity
        // closes right after Yes.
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
		// Handle item selection
		boolean toReturn = false;
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
  	    // Only vibration is read here; opening settings never beeps.
  	    vibrationactive = sharedPref.getBoolean("prefSendReport", true);
  	  
		switch (item.getItemId()) {
		case R.id.settings:
			if (vibrationactive == true) vibe.vibrate(50);
			
          // Opens the Setting activity; the new values are picked up at the next button press,
          // since every handler reads them again.
          Intent i = new Intent(this, Setting.class);
         startActivity(i);
			
            toReturn = true;
            break;
		default:
			// Any other menu item falls back to the default handling and its result.
			toReturn = super.onOptionsItemSelected(item);
		}

		return toReturn;
	}
		

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * A public no-argument constructor lets the framework recreate the fragment after a
		 * configuration change.
		 */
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
