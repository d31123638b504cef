/*
 * Runs a picture-only TV remote screen: six image buttons change what one ImageView and one
 * TextView show. The power, channel, mute and volume handlers share four pieces of state: the
 * power state in estadoOff, the mute flag estadoMute, the channel index currentImage, and the
 * ImageView's tag, which holds the channel picture to restore after power-off or a volume press.
 * Each button handler rereads the sound and vibration switches from the default shared preferences
 * on every press, so changes made on the settings screen apply without restarting. onCreate also
 * shows a rating prompt until a Yes answer is stored in this activity's private preferences.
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
 * Activity behind the remote; all display changes happen inside the listeners attached in
 * onCreate, and the settings menu item opens the Setting activity.
 */
public class ButtonsActions extends ActionBarActivity { 
	/**
	 * Button fields are found in onCreate and again in the setup methods. As wired below, 1 and 2
	 * raise and lower the volume, 3 and 4 step the channel up and down, 5 toggles power and 6
	 * toggles mute.
	 */
	ImageButton imageButton1;
    ImageButton imageButton2;
    ImageButton imageButton6;
    ImageButton imageButton3;
    ImageButton imageButton4;
    ImageButton imageButton5;
	/**
	 * Single beep clip, created in onCreate and released in onDestroy; when sound is enabled, each
	 * press starts it with looping off.
	 */
	private MediaPlayer mp;
	/**
	 * Power state: 2 means not yet switched on since the screen opened, 0 on, 1 off. From 2 the
	 * power and channel buttons show channel one; from 1 they restore the picture saved in the
	 * ImageView tag.
	 */
	private int estadoOff = 2;
	/**
	 * 1 while muted. Only the mute button changes it, and only while on; releasing a volume button
	 * while muted sets it back to 0.
	 */
	private int estadoMute = 0;
    /**
     * Index into images of the channel on screen; it starts at 1 and wraps at both ends.
     */
    private int currentImage = 1;
    /**
     * Cached switch values; every handler reloads them before use, so the values left here between
     * presses don't matter.
     */
    boolean soundactive;
    boolean vibrationactive;
    Vibrator vibe;
    /**
     * Last picture id read back from the ImageView tag by the power and channel-down handlers.
     */
    int drawableId;
    /**
     * Rating prompt built in onCreate, kept in a field so onDestroy can dismiss it.
     */
    AlertDialog alert;

    /**
     * Channel pictures in channel order, indexes 0 to 99, so images.length is 100 and the channel
     * buttons wrap 99 to 0 and 0 to 99.
     */
    int[] images = new int[] {
    	//		0				1				2			3			4			5			6			7			8			9
    		R.drawable.cero, R.drawable.uno, R.drawable.dos, R.drawable.tres, R.drawable.cuatro, R.drawable.cinco, R.drawable.seis, R.drawable.siete, R.drawable.ocho, R.drawable.nueve,
    		
    	//		10			11			12			13			14			15
    	R.drawable.diez, R.drawable.once, R.drawable.doce, R.drawable.trece, R.drawable.catorce, R.drawable.quince, 
    	
    	//		16				17				18				19
    	R.drawable.unoseis, R.drawable.unosiete, R.drawable.unoocho, R.drawable.unonueve,
    	
    	//		20
    	R.drawable.veinte,
    	
    	//		21			22			23			24			25			26			27			28			29
    	R.drawable.dosuno, R.drawable.dosdos, R.drawable.dostres, R.drawable.dos4, R.drawable.dos5, R.drawable.dos6, R.drawable.dos7, R.drawable.dos8, R.drawable.dos9, 
    	//		30			31			32			33			34			35			36			37			38			39			
    	R.drawable.tres0, R.drawable.tres1, R.drawable.tres2, R.drawable.tres3, R.drawable.tres4, R.drawable.tres5, R.drawable.tres6, R.drawable.tres7, R.drawable.tres8, R.drawable.tres9, 
    	//		40			41			42			43			44			45			46			47			48			49
    	R.drawable.cua0, R.drawable.cua1, R.drawable.cua2, R.drawable.cua3, R.drawable.cua4, R.drawable.cua5, R.drawable.cua6, R.drawable.cua7, R.drawable.cua8, R.drawable.cua9, 
    	//		50			51			52			53			54			55			56			57			58			59			
    	R.drawable.cin0, R.drawable.cin1, R.drawable.cin2, R.drawable.cin3, R.drawable.cin4, R.drawable.cin5, R.drawable.cin6, R.drawable.cin7, R.drawable.cin8, R.drawable.cin9, 
    	//		60			61			62			63			64			65			66			67			68			69			
    	R.drawable.seis0, R.drawable.seis1, R.drawable.seis2, R.drawable.seis3, R.drawable.seis4, R.drawable.seis5, R.drawable.seis6, R.drawable.seis7, R.drawable.seis8, R.drawable.seis9, 
    	//		70			71			72			73			74			75			76			77			78			79			
    	R.drawable.set0, R.drawable.set1, R.drawable.set2, R.drawable.set3, R.drawable.set4, R.drawable.set5, R.drawable.set6, R.drawable.set7, R.drawable.set8, R.drawable.set9, 
    	//		80			81			82			83			84			85			86			87			88			89			
    	R.drawable.oc0, R.drawable.oc1, R.drawable.oc2, R.drawable.oc3, R.drawable.oc4, R.drawable.oc5, R.drawable.oc6, R.drawable.oc7, R.drawable.oc8, R.drawable.oc9, 
    	//		90			91			92			93			94			95			96			97			98			99			
    	R.drawable.no0, R.drawable.no1, R.drawable.no2, R.drawable.no3, R.drawable.no4, R.drawable.no5, R.drawable.no6, R.drawable.no7, R.drawable.no8, R.drawable.no9, 
    };
    /**
     * Rating prompt flag, stored under MEM2: 1 once the user has answered Yes, which keeps the
     * prompt hidden from then on.
     */
    int state = 0;
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Looked up after setContentView, because findViewById only finds views once the layout is
        // inflated.
        imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
        imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
        imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
        imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
        imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
        imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
        
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both switches default to true, so sound and vibration stay on until the settings screen
        // stores false.
        soundactive = sharedPref.getBoolean("prefSendReport2",true);
        System.err.println("Soundactive ="+soundactive);
        vibrationactive = sharedPref.getBoolean("prefSendReport",true);
        System.err.println("vibrationactive ="+vibrationactive);
        
        // The tag holds the drawable of the channel shown when the display comes back
        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        // Set before any listener runs, since power-on and volume release cast this tag to Integer
        // and would throw on a null tag.
        iv.setTag( Integer.valueOf( images[ currentImage ] ));
        
        mp = MediaPlayer.create(this, R.raw.beep);
        vibe = (Vibrator) ButtonsActions.this.getSystemService(Context.VIBRATOR_SERVICE);

        // The 0 is only a fallback; LoadPreferences replaces it with the stored MEM2 value, which
        // is also 0 when nothing was saved.
        state=0;
        LoadPreferences();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key from closing the prompt, so only Yes or No
        // dismiss it.
        builder.setMessage("Help Me. Give us 5 Stars")
               .setCancelable(false)
               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                	   state = 1;
                       // Stored before the store link is tried, so the prompt stays hidden on
                       // later starts even when no app can open the link.
                       SavePreferences("MEM2", state);
                	   dialog.cancel();
                       try {
                           // Opens the store page for the package id written in the link.
                           Intent intent = new Intent(Intent.ACTION_VIEW,
                                   Uri.parse("market://details?id=com.easy.tv.remote"));
                           startActivity(intent);
                       } catch (ActivityNotFoundException e) {
                           // No app here opens the store link; the remote stays as it is.
                       }
                   }
               })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                 // No stores nothing, so the prompt appears again the next time onCreate runs.
                 dialog.cancel();
            }
        });
        alert = builder.create();
        // Checked on every creation, a rotation included, until state is 1.
        if(state!=1) {
        	alert.show();
        }

        // Each setup method finds its own button and attaches one listener; none depends on
        // another, so their order is free.
        addListenerOnButtonvolmas();
        addListenerOnButtonchmas();
        addListenerOnButtonchmenos();
        addListenerOnButtonvolmenos();
        addListenerOnButtonmute();    
        addListenerOnButtononoff(); 
        
				
        // After a recreation the fragment manager restores the earlier fragment itself, so adding
        // another only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }
    /**
     * Power button: each press moves estadoOff from 2 to 0, 1 to 0 or 0 to 1, with vibration and
     * beep if enabled.
     */
    public void addListenerOnButtononoff() {
        imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
        imageButton5.setImageDrawable(getResources().getDrawable(R.drawable.onoff));
        
        // Captured once; the listener reads both switches from it on each press.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        imageButton5.setOnClickListener( new View.OnClickListener() {

           public void onClick(View button) {
        		soundactive = sharedPref.getBoolean("prefSendReport2",true);
                vibrationactive = sharedPref.getBoolean("prefSendReport",true);
                System.err.println("Soundactive ="+soundactive);
                System.err.println("vibrationactive ="+vibrationactive);
        	   // First power-on shows channel one directly. currentImage only changes while on, so
        	   // it is still 1 here and picture and index agree.
        	   if (estadoOff == 2) {
        		   if(vibrationactive) vibe.vibrate(50);
        		   if(soundactive)
        		   {
        			   mp.setLooping(false);
      				   mp.start();
        		   }
        		   System.err.println("Offon ="+estadoOff);
        		   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        	       iv.setImageResource(R.drawable.uno);
        		   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
       			   // The mute image and selected flag are reset, and the status text cleared, so
       			   // no leftover Mute or OFF shows after power-on.
       			   imageButton6.setImageResource(R.drawable.mutexml);
       			   imageButton6.setSelected(false);
       			   final TextView tv = (TextView) findViewById(R.id.textView1);
       			   tv.setText("");
        		   estadoOff = 0;
        	   } else {
            	   if (estadoOff == 1) {
            		   System.err.println("Offon ="+estadoOff);
            		   if(vibrationactive) vibe.vibrate(50);
            		   if(soundactive)
            		   {
            			   mp.setLooping(false);
          				   mp.start();
            		   }
        			   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        			   // Reads back the channel picture saved at the last power-off.
        			   drawableId = (Integer) iv.getTag();
        			   iv.setImageResource(drawableId);
        			   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
        			   imageButton6.setImageResource(R.drawable.mutexml);
        			   imageButton6.setSelected(false);
           			   final TextView tv = (TextView) findViewById(R.id.textView1);
           			   tv.setText("");
        			   estadoOff = 0;
            	   }  else if (estadoOff == 0) {
            		   System.err.println("Offon ="+estadoOff);
            		   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
            		   iv.setImageResource(R.drawable.off);
            		   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
        			   // While off, the mute button shows the plain mute image; every power-on
        			   // path sets mutexml back and clears its selected flag.
        			   imageButton6.setImageResource(R.drawable.mute);
            		   if(vibrationactive) vibe.vibrate(50);
       	            	if(soundactive)
       	            	{
       	            	mp.setLooping(false);
     				    mp.start();
       	            	}
            		   // Saves the current channel's picture so the next power-on or channel press
            		   // restores the same channel.
            		   iv.setTag( Integer.valueOf( images[ currentImage ] ));
           			   final TextView tv = (TextView) findViewById(R.id.textView1);
           			   tv.setText("OFF");
     				    
        				estadoOff = 1;
            	   }

		   }
           } 
      
	      });	
	}
    /**
     * Channel down: pressed while off or not yet on, it only powers on; the channel steps down
     * only on presses made while on.
     */
    public void addListenerOnButtonchmenos() {
    	final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    	imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
    	 
		imageButton4.setOnClickListener( new View.OnClickListener() {
		// Listener field, found once when onCreate builds the listener; only the step-down branch
		// uses it, the other branches look the view up again.
		final ImageView iv = (ImageView) findViewById(R.id.imageView1);
           public void onClick(View button) {
        	soundactive = sharedPref.getBoolean("prefSendReport2",true);
            vibrationactive = sharedPref.getBoolean("prefSendReport",true);
        	   if (estadoOff == 1) {
        		   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        		   // Stores into the shared drawableId field, unlike channel up, which uses a
        		   // local.
        		   drawableId = (Integer) iv.getTag();
        		   iv.setImageResource(drawableId);
        		   if(vibrationactive) vibe.vibrate(50);
        		   if(soundactive)
        		   {
        			   mp.setLooping(false);
      				   mp.start();
        		   }
				   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
				   imageButton6.setImageResource(R.drawable.mutexml);
				   imageButton6.setSelected(false);
      			   final TextView tv = (TextView) findViewById(R.id.textView1);
      			   tv.setText("");
				   estadoOff = 0;
        		   } else if (estadoOff == 2) {
        		   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        		   iv.setImageResource(R.drawable.uno);
        		   if(vibrationactive) vibe.vibrate(50);
       			   if(soundactive)
       			   {
       				   mp.setLooping(false);
     				   mp.start();
       			   }
      			   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
      			   imageButton6.setImageResource(R.drawable.mutexml);
      			   imageButton6.setSelected(false);
      			   final TextView tv = (TextView) findViewById(R.id.textView1);
      			   tv.setText("");
				   estadoOff = 0;
           		} else {
           		   
	               // Adding images.length before the modulo keeps the index non-negative: from 0
	               // it gives (0 - 1 + 100) % 100 = 99.
	               currentImage = (currentImage - 1 + images.length) % images.length;
	               if(vibrationactive) vibe.vibrate(50);
	               if(soundactive)
	               {
	            	   mp.setLooping(false);
	            	   mp.start();
	               }
	               iv.setImageResource( images[ currentImage ] );
				   // Tag kept in step with the picture so power-off and volume release bring back
				   // this channel.
				   iv.setTag( Integer.valueOf( images[ currentImage ] ));
           		}
	                    
           }
                    
             
	      });
			    
	}
	/**
	 * Channel up: same rules as channel down, but steps the index forward.
	 */
	public void addListenerOnButtonchmas() {   
    	final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    	imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener( new View.OnClickListener() {
		 final ImageView iv = (ImageView) findViewById(R.id.imageView1);
           public void onClick(View button) {
        	   soundactive = sharedPref.getBoolean("prefSendReport2",true);
               vibrationactive = sharedPref.getBoolean("prefSendReport",true);
        	   if (estadoOff == 1) {
        		   if(vibrationactive) vibe.vibrate(50);
        		   if(soundactive)
        		   {
        			   mp.setLooping(false);
      				   mp.start();
        		   }
				   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
				   // Local drawableId, so the class field is left unchanged here.
				   int drawableId = (Integer) iv.getTag();
		    	   iv.setImageResource(drawableId);
      			   final TextView tv = (TextView) findViewById(R.id.textView1);
      			   tv.setText("");
				   estadoOff = 0;
				   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
				   imageButton6.setImageResource(R.drawable.mutexml);
				   imageButton6.setSelected(false);
        		   } else if (estadoOff == 2) {
        		   final ImageView iv = (ImageView) findViewById(R.id.imageView1);
        		   if(vibrationactive) vibe.vibrate(50);
        		   if(soundactive)
        		   {
        			   mp.setLooping(false);
      				   mp.start();
        		   }
				   iv.setImageResource(R.drawable.uno);
      			   final TextView tv = (TextView) findViewById(R.id.textView1);
      			   tv.setText("");
				   estadoOff = 0;
				   imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
   			      imageButton6.setImageResource(R.drawable.mutexml);
   			       imageButton6.setSelected(false);
           		} else {
				// Wraps past the last picture: from 99, (99 + 1) % 100 = 0.
				currentImage = (currentImage + 1) % images.length;
				if(vibrationactive) vibe.vibrate(50);
				if(soundactive)
				{
					mp.setLooping(false);
					mp.start();
				}
				iv.setImageResource(images[ currentImage ]);
				iv.setTag( Integer.valueOf( images[ currentImage ] ));
           		}

	             }
	      });
   
    }
	/**
	 * Mute button: toggles mute only while on; its selected flag is the toggle and estadoMute
	 * mirrors it for the volume handlers.
	 */
	public void addListenerOnButtonmute() {
    	imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
    	imageButton6.setImageDrawable(getResources().getDrawable(R.drawable.mutexml));
    	final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    	 
		imageButton6.setOnClickListener( new View.OnClickListener() {
		        public void onClick(View button) {
	        		soundactive = sharedPref.getBoolean("prefSendReport2",true);
	                vibrationactive = sharedPref.getBoolean("prefSendReport",true);
	        	   // While off or before first power-on the press does nothing: no sound,
	        	   // vibration or state change.
	        	   if ((estadoOff == 1)||(estadoOff == 2)) {
	        		   
	        		   } else {
           		   
           		   // Selected means muted: a press on a selected button unmutes and clears the
           		   // text, otherwise it mutes and shows Mute.
           		   if(button.isSelected()) {  
           			   button.setSelected(false);
      					final TextView tv = (TextView) findViewById(R.id.textView1);
   					   tv.setText("");

   					   estadoMute = 0;
       					if(vibrationactive) vibe.vibrate(50);
       					if(soundactive)
       					{
           				mp.setLooping(false);
           				mp.start();
       					}
           		   } else {  
           			   button.setSelected(true); 
           			   
       					final TextView tv = (TextView) findViewById(R.id.textView1);
       					tv.setText("Mute");

           			   estadoMute = 1;
       					if(vibrationactive) vibe.vibrate(50);
       					if(soundactive)
       					{
           				mp.setLooping(false);
           				mp.start();
       					}
           		   }  
	        		   }
	             }
		});
    
	}
    /**
     * Volume up uses a touch listener rather than a click one, so the volume picture shows while
     * pressed and the channel comes back on release.
     */
    public void addListenerOnButtonvolmas() {
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		
     	imageButton1.setOnTouchListener(new ImageButton.OnTouchListener() {
     		public boolean onTouch(View v, MotionEvent event) {
     			soundactive = sharedPref.getBoolean("prefSendReport2",true);
                vibrationactive = sharedPref.getBoolean("prefSendReport",true);
     			// The muted and unmuted paths match on press; only on release does the muted path
     			// also clear mute.
     			if(estadoMute==1) {
     				// Ignored while off or before first power-on.
     				if ((estadoOff == 1)||(estadoOff == 2)) {
     				}else{
     				int action = event.getAction();
     				final ImageView iv = (ImageView) findViewById(R.id.imageView1);
     				// Only press and release are handled; any other action, such as a move,
     				// changes nothing.
     				switch (action) {
     				case MotionEvent.ACTION_DOWN:
			            iv.setImageResource(R.drawable.mas);
			            if(vibrationactive) vibe.vibrate(50);
			            if(soundactive)
			            {
			             mp.setLooping(false);
			             mp.start();
			            }
      					final TextView tv = (TextView) findViewById(R.id.textView1);
      					tv.setText("Volume");
			            break;
     				case MotionEvent.ACTION_UP:
     					final ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
 			            // Restores the channel from the tag rather than from currentImage.
 			            int drawableId = (Integer) iv2.getTag();
 			            iv2.setImageResource(drawableId);
      					final TextView tv2 = (TextView) findViewById(R.id.textView1);
      					tv2.setText("");
     					// Releasing while muted unmutes: the mute button returns to mutexml
     					// unselected and estadoMute to 0, though the Mute text was already
     					// replaced by Volume on press.
     					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
     					imageButton6.setImageResource(R.drawable.mutexml);
     					imageButton6.setSelected(false); 
     					estadoMute = 0;
			            break;
     				} 
	     			} 
     			} else {
     				if ((estadoOff == 1)||(estadoOff == 2)) {
     				} else {
     				int action = event.getAction();
     				final ImageView iv = (ImageView) findViewById(R.id.imageView1);
     				switch (action) {
     				case MotionEvent.ACTION_DOWN:
     					iv.setImageResource(R.drawable.mas);
     					if(vibrationactive) vibe.vibrate(50);
     					if(soundactive)
     					{
      					mp.setLooping(false);
      					mp.start();
     					}
     					final TextView tv = (TextView) findViewById(R.id.textView1);
      					tv.setText("Volume");
     					break;
     				case MotionEvent.ACTION_UP:
     					final ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
 			            int drawableId = (Integer) iv2.getTag();
 			            iv2.setImageResource(drawableId);
      					final TextView tv2 = (TextView) findViewById(R.id.textView1);
      					tv2.setText("");
     					break;
     				} 
		     			}
     		    }
			
     			// Returning false leaves the event unconsumed, so the button's own touch handling
     			// still runs.
     			return false;
     		}
     	});	
     }
     /**
      * Volume down, the same as volume up but showing the menos picture; the same states are
      * ignored, and a release while muted also clears mute.
      */
     public void addListenerOnButtonvolmenos() {
  		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
  		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
  		
      	imageButton2.setOnTouchListener(new ImageButton.OnTouchListener() {
      		public boolean onTouch(View v, MotionEvent event) {
      			soundactive = sharedPref.getBoolean("prefSendReport2",true);
                vibrationactive = sharedPref.getBoolean("prefSendReport",true);
      			if(estadoMute==1) {
      				if ((estadoOff == 1)||(estadoOff == 2)) {
      				}else{
      				int action = event.getAction();
      				final ImageView iv = (ImageView) findViewById(R.id.imageView1);
      				switch (action) {
      				case MotionEvent.ACTION_DOWN:
 			            iv.setImageResource(R.drawable.menos);
      			        if(vibrationactive) vibe.vibrate(50);
      			        if(soundactive)
      			        {
      			         mp.setLooping(false);
      			         mp.start();
      			        }
      					final TextView tv = (TextView) findViewById(R.id.textView1);
      					tv.setText("Volume");
 			            break;
      				case MotionEvent.ACTION_UP:
      					final ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
  			            int drawableId = (Integer) iv2.getTag();
  			            iv2.setImageResource(drawableId);
       					final TextView tv2 = (TextView) findViewById(R.id.textView1);
       					tv2.setText("");
      					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
      					imageButton6.setImageResource(R.drawable.mutexml);
      					imageButton6.setSelected(false); 
     					estadoMute = 0;
 			            break;
      				} 
 	     			} 
      			} else {
      				if ((estadoOff == 1)||(estadoOff == 2)) {
      				} else {
      				int action = event.getAction();
      				final ImageView iv = (ImageView) findViewById(R.id.imageView1);
      				switch (action) {
      				case MotionEvent.ACTION_DOWN:
 			            iv.setImageResource(R.drawable.menos);
      					final TextView tv = (TextView) findViewById(R.id.textView1);
       					tv.setText("Volume");
      					if(vibrationactive) vibe.vibrate(50);
      					if(soundactive)
      					{
       					mp.setLooping(false);
       					mp.start();
      					}
      					break;
      				case MotionEvent.ACTION_UP:
      					final ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
  			            int drawableId = (Integer) iv2.getTag();
  			            iv2.setImageResource(drawableId);
       					final TextView tv2 = (TextView) findViewById(R.id.textView1);
       					tv2.setText("");
      					break;
      				} 
 		     			}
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
     * Reads MEM2 from this activity's own preferences file via getPreferences, a different file
     * from the default one that holds the switches; 0 when absent.
     */
    private void LoadPreferences() {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        state = sharedPreferences.getInt("MEM2",0);
      }

      /**
       * commit writes synchronously, so the value is saved before the caller goes on to open the
       * store link.
       */
      private void SavePreferences(String key, Integer value) {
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
    	// Only the vibration switch is reread here; the settings item vibrates but never beeps.
    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    	vibrationactive = sharedPref.getBoolean("prefSendReport",true);
    	// The settings item opens the Setting activity and reports the item handled; any other
    	// item goes to the default handling.
    	if (item.getItemId() == R.id.settings) {
    		if(vibrationactive) vibe.vibrate(50);
    		Intent i = new Intent(ButtonsActions.this, Setting.class);
    		startActivity(i);
    	    return true;
    	}

        return super.onOptionsItemSelected(item);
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
            // Inflated with attach set to false, because the fragment manager adds the returned
            // view to the container itself.
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            return rootView;
        }
    }
}
