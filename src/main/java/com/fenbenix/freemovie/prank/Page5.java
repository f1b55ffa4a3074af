/*
 * Runs one screen of the flow. onCreate adds a banner and a full-screen ad, then wires the next,
 * back, menu, background-tap, rate and more-apps views. The next button starts Page6 for a result.
 * When Page6's timer finishes it with result code 1, onActivityResult shows a "File Error" dialog
 * whose OK button opens Exit. All these listeners share menuState and menuIdea's visibility: each
 * one hides the menu and stores 1, except the menu button, which toggles them.
 */
package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;

public class Page5 extends Activity 
{
	AdHelper adHelper = new AdHelper();
	/**
	 * Holds 0 or 1 to match menuIdea's visibility. Every handler that hides the menu stores 1, and
	 * only the menu button stores 0, when it shows the menu. Starting at 0 means the first menu
	 * tap takes the hide branch.
	 */
	int menuState = 0 ;
	ImageView nextButton;
	LinearLayout menuIdea;
	RelativeLayout mainRelative;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		setContentView(R.layout.page5);
	
		
		//Add Admod Banner
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.Ad);
		// R.layout.page5 must provide a LinearLayout with the Ad id, or the cast or addView fails
		// here.
		myLayout.addView(adHelper.createBannerView(this));
		
		//Start Add Full Screen
		adHelper.showFullScreenAd(this);
		
		menuIdea = (LinearLayout)findViewById(R.id.menu_idea);
		mainRelative = (RelativeLayout)findViewById(R.id.main_relative);
		
		//Next Button 
        nextButton = (ImageView) findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            {      
            	// Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
                // Full screen ad, shown once it has loaded
                final AdHelper interstitialHelper = new AdHelper();
                interstitialHelper.page5Interstitial = new InterstitialAd(Page5.this);
                interstitialHelper.page5Interstitial.setAdUnitId(interstitialHelper.page5InterstitialId);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialHelper.page5Interstitial.loadAd(adRequest);
                // The listener is set after loadAd, and the ad is shown whenever loading
                // completes. Nothing waits for it, so Page6 is started straight away below.
                interstitialHelper.page5Interstitial.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        interstitialHelper.page5Interstitial.show();
                    }
                });
            	Intent launchNewIntent = new Intent(getApplicationContext(),Page6.class);
                // onActivityResult never checks request code 1; only the result code decides
                // whether the error dialog appears.
                startActivityForResult(launchNewIntent, 1);
		  
            } 
        });
        
      //Back Button
        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
            	// Set Divided Menu invisible once a item is selected from menu
            	startActivity(new Intent(getApplicationContext(),Page4.class)  
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)); 
            	// With CLEAR_TOP and SINGLE_TOP, a Page4 already in the task is brought forward
            	// and the activities above it are finished. The menu is hidden only after that
            	// start has been requested.
            	menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });
        
        
      //Menu Button
        View myMenu = findViewById(R.id.my_menu);
        myMenu.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	// Example: with menuState 0 a tap hides the menu and stores 1; the next tap shows
            	// it again and stores 0.
            	if(menuState == 0)
            	{
            		menuIdea.setVisibility(View.GONE);
            		menuState = 1;
            	}
            	else
            	{
            		menuIdea.setVisibility(View.VISIBLE);
            		menuState = 0;
            	}
            }
        });
        
        //Tap on MainLayout
        mainRelative.setOnClickListener(new View.OnClickListener() 
        {

			@Override
			public void onClick(View view) 
			{
			// Set Divided Menu invisible once a item is selected from menu
             menuIdea.setVisibility(View.GONE);
             menuState = 1;
				
			}
        });
        
      //Menu Item Rate App
        View rateApp = findViewById(R.id.rateme);
        rateApp.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
                AdHelper.rateApp(Page5.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });
        
        //Menu Item for MoreApp
        View moreApp = findViewById(R.id.moreapp);
        moreApp.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
                AdHelper.moreApps(Page5.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{  	
	    // Result code 1 has the same value as RESULT_FIRST_USER. Page6's timer sets it just before
	    // finishing; any other result code leaves this screen without a dialog.
	    super.onActivityResult(requestCode, resultCode, data);
		//validating with Result Code    
	    if(resultCode == 1) 
	    {	    	
	    	// custom dialog
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle("File Error");
			dialog.setMessage("File Format is not Supported. Please try in different Mobile");
			dialog.setIcon(R.drawable.exclamation);
			
			// OK opens Exit with CLEAR_TOP and SINGLE_TOP, so an Exit already in the task is
			// reused. The dialog is then dismissed.
			dialog.setButton("OK", new DialogInterface.OnClickListener() 
			{
		        @Override
		        public void onClick(DialogInterface dialogInterface, int which) 
				{
			    	startActivity(new Intent(getApplicationContext(),Exit.class)  
				    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
				    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			    	dialog.dismiss();
					}
			});					

    		dialog.show();
		} 
	}
	
	@Override
	public void onBackPressed(){
	    // super.onBackPressed finishes this activity first. Page4 is then started with the same
	    // flags the back button uses, so both paths land on the same screen.
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(),Page4.class)  
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
