/*
 * Shows the splash image full screen, calls AdHelper.init, then sleeps 3 seconds on a background
 * thread before starting Exit. finish runs in the finally block, so the splash closes even if the
 * sleep or start throws. Back presses are ignored while it waits.
 */
package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AdHelper;

public class Splash extends Activity {
	  /** Called when the activity is first created. */

	  @Override
	  protected void onCreate(final Bundle savedInstanceState) 
	  {
		  super.onCreate(savedInstanceState);
	      ImageView splashImage = new ImageView(this);
	      splashImage.setImageResource(R.drawable.splash);
	      splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
	      
	     
	      setContentView(splashImage);
	      AdHelper.init(Splash.this,1);
	      Thread timerThread = new Thread()
	      {
	          @Override
	          public void run()
	          {
	              try
	              {
	                  sleep(3000);
	                  startActivity(new Intent(getApplicationContext(),Exit.class));
	              }
	              catch(Exception exception)
	              {
	              }
	              finally
	              {
	                  finish();
	              }
	          }
	      };
	      timerThread.start();		  
	  }
	  
	 @Override
		public void onBackPressed(){
		    // Do Nothing.
		}
	  
}
