package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;

/**
 * Second screen of the flow: Next opens Page3, while Back and the system back key return to Page1.
 * menuState follows the menu_idea overlay: 0 while it is shown, 1 while it is hidden.
 */
public class Page2 extends Activity 
{
	AdHelper adHelper = new AdHelper();
	/**
	 * The first tap on the menu button sets the overlay GONE, so starting at 0 assumes the layout
	 * shows the overlay at first.
	 */
	int menuState = 0 ;
	LinearLayout menuIdea;
	RelativeLayout mainRelative;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		setContentView(R.layout.page2);
	
		
		//Add Admod Banner
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.Ad);
		myLayout.addView(adHelper.createBannerView(this));
		
		//Start Add Full Screen
		adHelper.showFullScreenAd(this);
		
		menuIdea = (LinearLayout)findViewById(R.id.menu_idea);
		mainRelative = (RelativeLayout)findViewById(R.id.main_relative);
		
		//Next Button
        View nextButton = findViewById(R.id.next);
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
                interstitialHelper.page2Interstitial = new InterstitialAd(Page2.this);
                interstitialHelper.page2Interstitial.setAdUnitId(interstitialHelper.page2InterstitialId);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialHelper.page2Interstitial.loadAd(adRequest);
                // show() is called only from onAdLoaded, so a failed or slow load shows nothing
                // and never holds up the navigation below.
                interstitialHelper.page2Interstitial.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        interstitialHelper.page2Interstitial.show();
                    }
                });
                // Page3 starts at once and does not wait for the ad.
                Intent launchNewIntent = new Intent(getApplicationContext(),Page3.class);
                startActivityForResult(launchNewIntent, 1);
            } 
        });
        
      //Back Button
        View backButton = findViewById(R.id.back);
        // CLEAR_TOP with SINGLE_TOP reuses a Page1 already in the task and drops the screens above
        // it, instead of stacking a new copy.
        backButton.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
            	// Set Divided Menu invisible once a item is selected from menu
            	startActivity(new Intent(getApplicationContext(),Page1.class)  
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)  
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)); 
            	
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
            	// This is a toggle. 0 means the overlay is showing, so hide it. Otherwise show it
            	// and mark it as showing.
            	if(menuState == 0)
            	{
            		// Set Divided Menu invisible once a item is selected from menu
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

			// Any tap on the background closes the overlay.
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
                AdHelper.rateApp(Page2.this);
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
                AdHelper.moreApps(Page2.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });		
	}

	@Override
	public void onBackPressed(){
	    // super.onBackPressed() finishes this screen. The intent then brings Page1 forward and
	    // reuses it if it is still in the task.
	    super.onBackPressed();
	    Intent intent = new Intent(getApplicationContext(), Page1.class) 
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    startActivity(intent);
	}
}
