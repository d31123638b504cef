/*
 * Simulates a TV remote on screen: an image view shows one picture from the images array, and six
 * buttons change that picture, press volume, toggle a mute caption and cycle a power state. Every
 * handler shares the same fields: estadoOff for power, estadoMute for mute, currentImage for the
 * picture index, and the image view's tag, which holds the drawable to put back after a volume
 * press or power-on. Each handler re-reads the sound and vibration switches from the default
 * shared preferences before giving a 50 ms vibration and the beep. onCreate finds the views, loads
 * the saved rating flag, shows a rating dialog unless that flag is 1, and then attaches all
 * listeners. onDestroy closes the dialog and frees the player.
 */
package com.example.mandotv2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
 * All remote state lives in instance fields, so it lasts only as long as this activity instance;
 * the only value written to storage is the rating flag.
 */
public class Actions extends ActionBarActivity {

	ImageButton imageButton1, imageButton2,imageButton3, imageButton4, imageButton5, imageButton6;
	private MediaPlayer mp;
	AlertDialog alert;
	Vibrator vibe;// Vibracion
	/**
	 * Transitions: 2 goes to 0 through the power button or either channel button; 0 goes to 1 only
	 * through the power button; 1 goes back to 0 through the power button or either channel
	 * button. Nothing sets 2 again, so it holds only until the first such press.
	 */
	private int estadoOff = 2; // 0, encendido; 1, apagado; 2, pantalla inicial.
	/**
	 * Set to 1 only by the mute button while powered on, and set back to 0 by a second mute press
	 * or by releasing either volume button.
	 */
	private int estadoMute = 0; // 0, apagado; 1, encendido;
	/**
	 * Refreshed from the default preferences at the start of every handler, so a switch changed
	 * while this screen is running applies from the next tap.
	 */
	boolean vibrationactive,soundactive; //Vibracion y sonido
	/**
	 * Index into images, kept in 0..images.length-1 by the wrap-around in both channel handlers.
	 * It starts at 1 and changes only while estadoOff is 0.
	 */
	private int currentImage = 1;
	/**
	 * Scratch value shared by handlers that read the image view's tag back into a drawable id.
	 */
	int drawableId;

	/**
	 * Exactly 100 entries, so the channel handlers cycle currentImage through indices 0 to 99.
	 */
	int[] images =  //Array de imagenes a mostrar
	        {
	            R.drawable.cero,R.drawable.uno, R.drawable.dos,R.drawable.tres,
	            R.drawable.cuatro,R.drawable.cinco, R.drawable.seis,R.drawable.siete,R.drawable.ocho,R.drawable.nueve,
	            R.drawable.diez,R.drawable.once, R.drawable.doce,R.drawable.trece,
	            R.drawable.catorce,R.drawable.quince, R.drawable.unoseis,R.drawable.unosiete,R.drawable.unoocho,R.drawable.unonueve,
	            R.drawable.veinte,R.drawable.dosuno, R.drawable.dosdos,R.drawable.dostres,
	            R.drawable.dos4,R.drawable.dos5, R.drawable.dos6,R.drawable.dos7,R.drawable.dos8,R.drawable.dos9,
	            R.drawable.tres0,R.drawable.tres1, R.drawable.tres2,R.drawable.tres3,
	            R.drawable.tres4,R.drawable.tres5, R.drawable.tres6,R.drawable.tres7,R.drawable.tres8,R.drawable.tres9,
	            R.drawable.cua0,R.drawable.cua1, R.drawable.cua2,R.drawable.cua3,
	            R.drawable.cua4,R.drawable.cua5, R.drawable.cua6,R.drawable.cua7,R.drawable.cua8,R.drawable.cua9,
	            R.drawable.cin0,R.drawable.cin1, R.drawable.cin2,R.drawable.cin3,
	            R.drawable.cin4,R.drawable.cin5, R.drawable.cin6,R.drawable.cin7,R.drawable.cin8,R.drawable.cin9,
	            R.drawable.seis0,R.drawable.seis1, R.drawable.seis2,R.drawable.seis3,
	            R.drawable.seis4,R.drawable.seis5, R.drawable.seis6,R.drawable.seis7,R.drawable.seis8,R.drawable.seis9,
	            R.drawable.set0,R.drawable.set1, R.drawable.set2,R.drawable.set3,
	            R.drawable.set4,R.drawable.set5, R.drawable.set6,R.drawable.set7,R.drawable.set8,R.drawable.set9,
	            R.drawable.oc0,R.drawable.oc1, R.drawable.oc2,R.drawable.oc3,
	            R.drawable.oc4,R.drawable.oc5, R.drawable.oc6,R.drawable.oc7,R.drawable.oc8,R.drawable.oc9,
	            R.drawable.no0,R.drawable.no1, R.drawable.no2,R.drawable.no3,
	            R.drawable.no4,R.drawable.no5, R.drawable.no6,R.drawable.no7,R.drawable.no8,R.drawable.no9
	        };
	
	//Memoria estado
	int state = 0;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or each lookup would return
		// null.
		setContentView(R.layout.activity_main);
		//Botones
		imageButton1= (ImageButton) findViewById(R.id.imageButton1);
		imageButton2= (ImageButton) findViewById(R.id.imageButton2);
        imageButton6= (ImageButton) findViewById(R.id.imageButton6);
    	imageButton3= (ImageButton) findViewById(R.id.imageButton3);
    	imageButton4= (ImageButton) findViewById(R.id.imageButton4);
        imageButton5= (ImageButton) findViewById(R.id.imageButton5);
		//Preferencias
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// "prefSendReport2" is the sound switch and "prefSendReport" the vibration switch. Both
		// default to true when the key has never been stored.
		soundactive = sharedPref.getBoolean("prefSendReport2", true);
		System.err.println("Soundactive =" +soundactive );
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		System.err.println("vibrationactive =" +vibrationactive );
	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
	    // The tag holds what volume release and power-on from state 1 restore as the image
	    // resource: the current channel's drawable, which power-off and the channel buttons update.
	    iv.setTag(images[currentImage]);
	    // Inicializar el objeto de medios	
		mp = MediaPlayer.create(Actions.this, R.raw.beep);
		//Vibracion
		vibe = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		//Estado de la valoracion guardado
		state = 0;
		// Overwrites the 0 set just above with the stored "MEM2" value, read from this activity's
		// own preferences file rather than the default one.
		LoadPreferences();
		//AlertDialog basico
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so back or an outside tap cannot close it; only Yes or No does.
		builder.setMessage("Help Me. Give us 5 Stars")
		.setCancelable(false)
		.setPositiveButton("Yes",
		new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,
		int id) {
		state = 1;
		// The flag is stored before the store link opens, so the dialog stays hidden on every
		// later launch even if the link fails.
		SavePreferences("MEM2", state);
		dialog.cancel();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.easy.tv.remote")));
		} catch (ActivityNotFoundException e) {
			// No app here opens the store link; the remote stays as it is.
		}
		}
		})
		.setNegativeButton("No",
		new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,
		int id) {
		// No stores nothing, so the flag keeps its value and the dialog shows again on the next
		// launch.
		dialog.cancel();
		}});
		alert = builder.create();
		// Shown once per onCreate, which includes each recreation of the activity, as long as the
		// user has not answered Yes.
		if (state!=1) {
		alert.show();
		}
		// The listeners are attached only after the fields they rely on (mp, vibe, the buttons)
		// have been set above.
		addListenerOnButtonvolmas();
		addListenerOnButtonchmas();
		addListenerOnButtonchmenos();
		addListenerOnButtonvolmenos();
		addListenerOnButtonmute();
		addListenerOnButtononoff();
		//Fragmento
		  if (savedInstanceState == null) {
		    	
	            // On recreation the fragment manager restores the earlier fragment itself, so
	            // adding one only when there is no saved state keeps two from stacking in the
	            // container.
	            getSupportFragmentManager().beginTransaction()
	                    .add(R.id.container, new PlaceholderFragment())
	                    .commit();
	            
	        }
	}	
  //Botonoff 
	public void addListenerOnButtononoff() { 
		 //Button image ImageButton Onoff
		 imageButton5= (ImageButton) findViewById(R.id.imageButton5);
		  // Sets the power button's picture in code, overriding whatever the layout gave it.
		  Drawable dw = getResources().getDrawable(R.drawable.onoff);
	      imageButton5.setImageDrawable(dw);//setImageDrawable
	
		//Preferencias
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
	//Boton onoff
	imageButton5.setOnClickListener(new View.OnClickListener() {			
			@Override
	          public void onClick(View button) {
				//Actualizar
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
				System.err.println("Soundactive =" +soundactive );
				System.err.println("vibrationactive =" +vibrationactive );	

				// One tap moves through the power states: 2 shows the starting picture, 1 restores
				// the picture saved in the tag, and 0 shows the off picture. Each branch ends by
				// setting the next state, so one tap advances exactly one step.
				if (estadoOff==2){
	            if (vibrationactive){
	            vibe.vibrate(50);	//vibracion por 50 ms              
	            }
	            if (soundactive){
                mp.setLooping(false);
		        mp.start();
	            }
                System.err.println("Offon =" +estadoOff );
				 ImageView iv = (ImageView) findViewById(R.id.imageView1);
				 // This is the same resource as images[1], which matches currentImage because the
				 // index cannot change before the first power-on.
				 iv.setImageResource(R.drawable.uno); 
				 //Mute	
	             imageButton6= (ImageButton) findViewById(R.id.imageButton6);
			     //Button image ImageButton Mute
		         imageButton6.setImageResource(R.drawable.mutexml);	
				 imageButton6.setSelected(false);
				 TextView leyenda = (TextView) findViewById(R.id.textView1);
				 leyenda.setText("");
				 estadoOff=0;
				}else 
	            if (estadoOff==1){                
                System.err.println("Offon =" +estadoOff );
	            if (vibrationactive){
	             vibe.vibrate(50);	              
	            }
	            if (soundactive){
	            mp.setLooping(false);
		        mp.start();
	            }
	            ImageView iv = (ImageView) findViewById(R.id.imageView1);         
	            // Example: after a power-off at currentImage 5, the tag holds images[5], so this
	            // line brings that picture back.
	            drawableId=(Integer) iv.getTag();
    		    iv.setImageResource(drawableId);
			    //Mute
			    imageButton6= (ImageButton) findViewById(R.id.imageButton6);
			     //Button image ImageButton Mute
		        imageButton6.setImageResource(R.drawable.mutexml);			        
		        imageButton6.setSelected(false);
			    TextView leyenda = (TextView) findViewById(R.id.textView1);
			    leyenda.setText("");
			    estadoOff=0;
				}else 
	     if (estadoOff==0){                      	
        System.err.println("Offon =" +estadoOff );
		  ImageView iv = (ImageView) findViewById(R.id.imageView1);
		  // While off, the volume and mute handlers do nothing, and the channel buttons only power
		  // the remote back on.
		  iv.setImageResource(R.drawable.off);
		

			//Mute
	      imageButton6= (ImageButton) findViewById(R.id.imageButton6);
          //Button image ImageButton Mute
		  imageButton6.setImageResource(R.drawable.mute);	
		
		  if (vibrationactive){
          vibe.vibrate(50);	      
          }
          if (soundactive){
          mp.setLooping(false);
		  mp.start();
          }			    
          // Stores the current picture before leaving state 0, so branch 1 can restore it on the
          // next power-on.
          iv.setTag(images[currentImage]);
		  TextView leyenda = (TextView) findViewById(R.id.textView1);
		  leyenda.setText("OFF");
		  // estadoMute is left untouched here.
		  estadoOff=1;
           }
		    }
		});
	}	
	//Boton chamenos 
	public void addListenerOnButtonchmenos() {	
		//Preferencias
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		//Button chmenos ImageButton
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		//Boton chmenos
		imageButton4.setOnClickListener(new View.OnClickListener() {		
	        // Looked up once when the listener is created and used by the channel-change branch.
	        // The branches for states 1 and 2 look the view up again into a local of the same
	        // name.
	        ImageView iv = (ImageView) findViewById(R.id.imageView1);	      
	            @Override
			public void onClick(View button) {
	            //Actualizar
				soundactive = sharedPref.getBoolean("prefSendReport2", true);
				vibrationactive = sharedPref.getBoolean("prefSendReport", true);
	            // In states 1 and 2 a channel button only powers the remote on; currentImage moves
	            // only when already in state 0.
	            if (estadoOff==1){
	            ImageView iv = (ImageView) findViewById(R.id.imageView1);
     		    drawableId=(Integer) iv.getTag();
		        iv.setImageResource(drawableId);
			    if (vibrationactive){
			    vibe.vibrate(50);
	            }
	            if (soundactive){
                mp.setLooping(false);
                mp.start();
	            }

	             imageButton6= (ImageButton) findViewById(R.id.imageButton6);
			     //Button image ImageButton Mute
		         imageButton6.setImageResource(R.drawable.mutexml);		               
		         imageButton6.setSelected(false);
			     TextView leyenda = (TextView) findViewById(R.id.textView1);
			     leyenda.setText("");
			     estadoOff=0;
			     }else 
		         if (estadoOff==2){
			        ImageView iv = (ImageView) findViewById(R.id.imageView1);
			        iv.setImageResource(R.drawable.uno); 			        
			        if (vibrationactive){
	                vibe.vibrate(50);
		            }
		            if (soundactive){
	                mp.setLooping(false);
                    mp.start();
		            }
		            imageButton6= (ImageButton) findViewById(R.id.imageButton6);
				    //Button image ImageButton Mute
			        imageButton6.setImageResource(R.drawable.mutexml);		 		        
			        imageButton6.setSelected(false);
			        TextView leyenda = (TextView) findViewById(R.id.textView1);
				    leyenda.setText("");
				    estadoOff=0;
			     }else{	           
	     // Changing the index
         currentImage--;
         // If we are behind the lower bound then we move to the end of the array
         currentImage = (currentImage + images.length) % images.length;
		 if (vibrationactive){
         vibe.vibrate(50);
         }
         if (soundactive){
         mp.setLooping(false);
         mp.start();
         }
  		 // Example: currentImage 0 becomes -1, then (-1 + 100) % 100 = 99, so stepping down from
  		 // the first picture shows the last. The tag is updated too, so a later volume press or
  		 // power-off keeps this picture.
  		 iv.setImageResource(images[currentImage]);
  		 iv.setTag(images[currentImage]);
		}

		}

		});	
	   }
	
    //Boton chmas
	public void addListenerOnButtonchmas() {	
		//Preferencias
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		//Boton chmas ImageButton
		imageButton3= (ImageButton) findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(new View.OnClickListener() {
	    ImageView iv = (ImageView) findViewById(R.id.imageView1);
	        
	         @Override
			public void onClick(View button) {		
	        //Actualizar
			soundactive = sharedPref.getBoolean("prefSendReport2", true);
			vibrationactive = sharedPref.getBoolean("prefSendReport", true);
	        if (estadoOff==1){
		    if (vibrationactive){
		    vibe.vibrate(50);	
		    }
		    if (soundactive){
		    mp.setLooping(false);
		    mp.start();
		    }
		    // Unlike the handler above, this one reads the tag into a local variable rather than
		    // the shared drawableId field.
		    ImageView iv = (ImageView) findViewById(R.id.imageView1);		            
		    int drawableId=(Integer) iv.getTag();
		    iv.setImageResource(drawableId);				
			TextView leyenda = (TextView) findViewById(R.id.textView1);
			leyenda.setText("");
			estadoOff=0;
             //Mute	
		     imageButton6= (ImageButton) findViewById(R.id.imageButton6);
			 //Button image ImageButton Mute
	    	 imageButton6.setImageResource(R.drawable.mutexml);	
	    	 imageButton6.setSelected(false);	     
		     }else 
	         if (estadoOff==2){
	         ImageView iv = (ImageView) findViewById(R.id.imageView1);	         	        				
			 if (vibrationactive){
			 vibe.vibrate(50);
			 }
			 if (soundactive){
			 mp.setLooping(false);
			 mp.start();
			 }
			 // Same starting picture as the power button's state-2 branch, and it leaves
			 // currentImage at 1.
			 iv.setImageResource(R.drawable.uno);			
		     TextView leyenda = (TextView) findViewById(R.id.textView1);
			 leyenda.setText("");
			 estadoOff=0;
					 //Mute
		     imageButton6= (ImageButton) findViewById(R.id.imageButton6);
			//Button image ImageButton Mute
		     imageButton6.setImageResource(R.drawable.mutexml);	
		     imageButton6.setSelected(false);
		 }else{
 		// Changing the index
        currentImage = currentImage + 1;
        // If we pass the upper bound then we move back to the start of the array
        currentImage = currentImage % images.length;
        if (vibrationactive){
        vibe.vibrate(50);
        }
        if (soundactive){
        mp.setLooping(false);
        mp.start();
        }
 		// Example: currentImage 99 becomes 100, and 100 % 100 = 0, so stepping up from the last
 		// picture wraps to the first.
 		iv.setImageResource(images[currentImage]);
 		iv.setTag(images[currentImage]);
	    }

			}
		});	
		}
 
	//Botón mute 
	public void addListenerOnButtonmute() { 
		//Button image ImageButton Mute
		imageButton6= (ImageButton) findViewById(R.id.imageButton6);
        // The mute button starts with mutexml; its selected flag, which this handler toggles, is
        // kept in step with estadoMute.
        Drawable dw = getResources().getDrawable(R.drawable.mutexml);
        imageButton6.setImageDrawable(dw);
        
     
	//Preferencias
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this); 
	//Boton mute
	imageButton6.setOnClickListener(new View.OnClickListener() {	
        @Override
		  public void onClick(View button) {	
	      //Actualizar
		  soundactive = sharedPref.getBoolean("prefSendReport2", true);
		  vibrationactive = sharedPref.getBoolean("prefSendReport", true);
		  // Mute works only while powered on (state 0). Taps in states 1 and 2 give no sound,
		  // vibration or change.
		  if (estadoOff!=1&&estadoOff!=2){
	      // Taking the view's selected flag as the current mute state, a tap flips the flag, the
	      // caption ("Mute" or empty) and estadoMute together.
	      if (button.isSelected()) {
	      button.setSelected(false);
	      //Leyenda debajo del botón mute
		  TextView leyenda = (TextView) findViewById(R.id.textView1);
	      leyenda.setText("");
          estadoMute=0;			
		  if (vibrationactive){
	      vibe.vibrate(50);	
	      }
	      if (soundactive){
	      mp.setLooping(false);
          mp.start();
	      }
	     } else {
		 button.setSelected(true);
		 TextView leyenda = (TextView) findViewById(R.id.textView1);
	     leyenda.setText("Mute");
	     estadoMute=1;
		  if (vibrationactive){
	      vibe.vibrate(50);
          }
          if (soundactive){
          mp.setLooping(false);
          mp.start();
          }		 	    
	     
	 }
		        
	  }     
	}
 });
  }
	//Boton volumen mas
	public void addListenerOnButtonvolmas() {
		imageButton1= (ImageButton) findViewById(R.id.imageButton1);
        //Preferencias
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		//Boton mas		
        imageButton1.setOnTouchListener(new View.OnTouchListener(){
        	@Override
 	       public boolean onTouch(View v, MotionEvent event) {
        	//Actualizar
		    soundactive = sharedPref.getBoolean("prefSendReport2", true);
			vibrationactive = sharedPref.getBoolean("prefSendReport", true);
			
 	       // While muted and powered on, a volume press acts like an unmuted one, and on release
 	       // it also clears mute.
 	       if (estadoMute==1){
 	       if (estadoOff!=1&&estadoOff!=2){
 	     
       // Only ACTION_DOWN and ACTION_UP are acted on; move events fall through the switch
       // unchanged.
       final int action = event.getAction();

    	ImageView iv = (ImageView) findViewById(R.id.imageView1);
   			switch (action) {
			// On press, the picture is temporarily replaced by the volume image; the channel
			// picture is still in the tag.
			case MotionEvent.ACTION_DOWN: 
			iv.setImageResource( R.drawable.mas); 
			if (vibrationactive){
			vibe.vibrate(50);
			}
			if (soundactive){
			mp.setLooping(false);
			mp.start();
			}
			TextView leyenda = (TextView) findViewById(R.id.textView1);
			leyenda.setText("Volume");
			break;
			case MotionEvent.ACTION_UP: 
			// On release, the picture comes back from the tag, which the channel and power
			// handlers keep pointing at the current channel's drawable.
			int drawableId=(Integer) iv.getTag();
			iv.setImageResource(drawableId);	
			TextView leyenda2 = (TextView) findViewById(R.id.textView1);
			leyenda2.setText("");
			//Desactivar mute
 		    imageButton6= (ImageButton) findViewById(R.id.imageButton6);
 		    imageButton6.setImageResource(R.drawable.mutexml);		            
 		    imageButton6.setSelected(false);
		    // Release is the only point where volume clears mute: the button's selection, its
		    // drawable and estadoMute are reset together.
		    estadoMute=0;
			break;
			}
        	 
   			}
     	 }else 
 	    if (estadoOff!=1&&estadoOff!=2){
 	     final int action = event.getAction();
    	 ImageView iv = (ImageView) findViewById(R.id.imageView1);
   			switch (action) {
			case MotionEvent.ACTION_DOWN: 
			iv.setImageResource( R.drawable.mas); 
			if (vibrationactive){
			vibe.vibrate(50);
			}
			if (soundactive){
			mp.setLooping(false);
			mp.start();
			}
			TextView leyenda = (TextView) findViewById(R.id.textView1);
			leyenda.setText("Volume");
			break;
			case MotionEvent.ACTION_UP: 
			int drawableId=(Integer) iv.getTag();
			iv.setImageResource(drawableId);
			TextView leyenda2	= (TextView) findViewById(R.id.textView1);
		    leyenda2.setText("");
			break;
			}   
   			}
   		
 	     // Returning false does not consume the event, so the button's own touch handling, such as
 	     // its pressed look, still runs.
 	     return false;
	      }	      
       });
        
		}	
	
	//Boton volumen menos
	public void addListenerOnButtonvolmenos() {		
        //Preferencias
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		//Boton menos		
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		imageButton2.setOnTouchListener(new View.OnTouchListener(){
       	@Override
	       public boolean onTouch(View v, MotionEvent event) {
	    //Actualizar
   		soundactive = sharedPref.getBoolean("prefSendReport2", true);
		vibrationactive = sharedPref.getBoolean("prefSendReport", true);
 	    // Mirrors the volume-up handler with the volume-down image: press shows it, release
 	    // restores the tag's picture, and a release while muted also clears mute.
 	    if (estadoMute==1){
	    if (estadoOff!=1&&estadoOff!=2){
	 	    
      final int action = event.getAction();

   	ImageView iv = (ImageView) findViewById(R.id.imageView1);
  			switch (action) {
			case MotionEvent.ACTION_DOWN: 
			iv.setImageResource( R.drawable.menos);
			if (vibrationactive){
			vibe.vibrate(50);
			}
			if (soundactive){
			mp.setLooping(false);
			mp.start();
			}
			TextView leyenda = (TextView) findViewById(R.id.textView1);
			leyenda.setText("Volume");
			break;
			case MotionEvent.ACTION_UP: 
			int drawableId=(Integer) iv.getTag();
			iv.setImageResource(drawableId);	
			TextView leyenda2 = (TextView) findViewById(R.id.textView1);
			leyenda2.setText("");
			//Desactivar mute
  		imageButton6= (ImageButton) findViewById(R.id.imageButton6);
          //Button image ImageButton Mute
        imageButton6.setImageResource(R.drawable.mutexml);		            
	    imageButton6.setSelected(false);
	    estadoMute=0;
		break;
			}
       	 
  			}
    	 }else 
	     if (estadoOff!=1&&estadoOff!=2){
	     final int action = event.getAction();
   	 ImageView iv = (ImageView) findViewById(R.id.imageView1);
  			switch (action) {
			case MotionEvent.ACTION_DOWN: 
			iv.setImageResource( R.drawable.menos);
			TextView leyenda = (TextView) findViewById(R.id.textView1);
			leyenda.setText("Volume");
			if (vibrationactive){
			vibe.vibrate(50);
			}
			if (soundactive){
			mp.setLooping(false);
			mp.start();
			}
			break;
			case MotionEvent.ACTION_UP: 
			int drawableId=(Integer) iv.getTag();
			iv.setImageResource(drawableId);
			TextView leyenda2	= (TextView) findViewById(R.id.textView1);
		    leyenda2.setText("");
			break;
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
    //Memoria
	 private void LoadPreferences(){
	 // getPreferences keeps a file private to this activity, separate from the default preferences
	 // that hold the sound and vibration switches.
	 SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
	 state = sharedPreferences.getInt("MEM2", 0);
	 }
	 private void SavePreferences(String key, Integer value){
	 SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
	 SharedPreferences.Editor editor = sharedPreferences.edit();
	 editor.putInt(key, value);
	 // commit writes synchronously before returning; its success result is not checked.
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
		  // Only the vibration switch is read here, because opening settings gives no beep.
		  vibrationactive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean
				  ("prefSendReport", true);
	 
	      if (item.getItemId() == R.id.settings) {
	          // display settings page
	    	  if (vibrationactive){
	    		    vibe.vibrate(50);
	    		    }
	    		    Intent i = new Intent(this, Setting.class);
	    		    startActivity(i);   
	    		    
	      } else {
	          // Items other than settings go to the base class, which reports whether it handled
	          // them; settings is handled here and returns true.
	          return super.onOptionsItemSelected(item);
	      }
	      return true;
	  }

	
    public static class PlaceholderFragment extends Fragment {
    	 /**
    	  * The framework re-creates fragments through this public no-argument constructor when it
    	  * restores state.
    	  */
    	 public PlaceholderFragment() {}
	    	@Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                Bundle savedInstanceState) {		    	
	            // false leaves attaching to the fragment manager, which places the view in
	            // container itself.
	            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
	            return rootView;
	        }	    	
	    	      
    }
}
