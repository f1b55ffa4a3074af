package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;

import unnamed.AdHelper;

/**
 * Fourth screen. Next loads an interstitial and opens Page5. Back and Download both return to
 * Page3. The share item sends the app icon through the system chooser.
 */
public class Page4 extends Activity 
{
	AdHelper adHelper = new AdHelper();
	int menuState = 0 ;
	LinearLayout menuIdea;
	RelativeLayout mainRelative;
	 private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		setContentView(R.layout.page4);
	
		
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
                // Each tap makes a new helper, and page4Interstitial and page4InterstitialId are
                // fields of that helper, so each press loads its own ad.
                interstitialHelper.page4Interstitial = new InterstitialAd(Page4.this);
                interstitialHelper.page4Interstitial.setAdUnitId(interstitialHelper.page4InterstitialId);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialHelper.page4Interstitial.loadAd(adRequest);
                // show() runs only after the ad has loaded. The move to Page5 below does not wait
                // for it, and a failed load shows nothing.
                interstitialHelper.page4Interstitial.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        interstitialHelper.page4Interstitial.show();
                    }
                });
                startActivity(new Intent(getApplicationContext(),Page5.class)  
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } 
        });
        
      //Back Button
        View backButton = findViewById(R.id.back);
        // Back returns to Page3, reusing it through CLEAR_TOP and SINGLE_TOP, and then closes the
        // overlay.
        backButton.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
            	// Set Divided Menu invisible once a item is selected from menu
            	startActivity(new Intent(getApplicationContext(),Page3.class)  
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)); 
            	// Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });
        
        
        //Download Button
        View download = findViewById(R.id.download);
        // Uses the same target and flags as Back: Page3 is brought forward, not stacked again.
        download.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
            	// Set Divided Menu invisible once a item is selected from menu
            	startActivity(new Intent(getApplicationContext(),Page3.class)  
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)); 
            	// Set Divided Menu invisible once a item is selected from menu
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
            	// 0 means the overlay is showing, so hide it. Otherwise show it and mark it as
            	// showing.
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
                AdHelper.rateApp(Page4.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });
        
      //Menu Item Rate App
        View rateApp1 = findViewById(R.id.rateme1);
        // A second entry point with the same action as rateme.
        rateApp1.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
                AdHelper.rateApp(Page4.this);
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
                AdHelper.moreApps(Page4.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });
        
        //Menu Item Share
        View share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
                menuIdea.setVisibility(View.GONE);
    		   	menuState = 1;
               
    		 // The icon is decoded from resources on every tap. The chooser receives a media store
    		 // URI, not the bitmap itself.
    		 Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);  
         	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);			   
	     	    shareIntent.setType("image/jpeg");
		
	     	   ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	         icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	     	   // Each share adds a new image, titled "Title", to the device's media store. The
	     	   // returned string is parsed into the content URI sent as EXTRA_STREAM. It is null when
	     	   // the store can't save the image, and then only the text is sent.
	     	   String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
	     	   if (path != null)
	     	   {
	     	       Uri imageUri = Uri.parse(path);
	     	       shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
	     	   }
	     	   // The text goes along with the image. The receiving app decides whether to use
	     	   // either one or both.
	     	   shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "HD Downloader\n https://play.google.com/store/apps/details?id=com.fenbenix.freemovie.prank");
	     	 startActivity(Intent.createChooser(shareIntent, "Select"));	    
            } 
        });
        
        // RevMob banner
        LinearLayout RevmobAd = (LinearLayout)findViewById(R.id.Revmob);
        // The Revmob container gets a banner from the same helper that filled the Ad slot.
        RevmobAd.addView(adHelper.createBannerView(this));
        // RevMob.start comes first because createBanner is called on the session it returns.
        adHelper.revMob = RevMob.start(this);
        
        adHelper.revMobBanner = adHelper.revMob.createBanner(this);
        adHelper.bannerLayout.addView(adHelper.revMobBanner);
        
	}
	
	/**
	 * onPause and onResume only call through to the superclass.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onBackPressed(){
	    // Back finishes this screen and brings Page3 forward, reusing it if it is still in the
	    // task.
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(),Page3.class)  
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
