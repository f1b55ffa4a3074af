package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;

/**
 * Name entry screen between Page2 and Page4. The accepted name goes into the static userName, so
 * later screens can read it without intent extras.
 */
public class Page3 extends Activity 
{
	AdHelper adHelper = new AdHelper();
	int menuState = 0 ;
	EditText nameInput;
	/**
	 * Holds the last accepted name, or "Default" after a rejected try. Because it is static, every
	 * Page3 instance shares it and it outlives this activity, but not the process.
	 */
	public static String userName;
	LinearLayout menuIdea;
	RelativeLayout mainRelative;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		setContentView(R.layout.page3);
	
		
		//Add Admod Banner
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.Ad);
		myLayout.addView(adHelper.createBannerView(this));
		
		//Start Add Full Screen
		adHelper.showFullScreenAd(this);
		
		nameInput = (EditText)findViewById(R.id.edittext1);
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
               
                // Accepts 3 or more characters. "Bob" passes and moves on; "Al" shows the toast.
                if (nameInput.getText().length() >= 3) 
                {
	                // The name is read before the field is cleared below; in the other order the
	                // stored name would be empty.
	                userName = nameInput.getText().toString();

	                // Set the text to empty string
                	nameInput.setText("");
	 
	                // CLEAR_TOP with SINGLE_TOP reuses a Page4 already in the task instead of
	                // stacking another.
	                startActivity(new Intent(getApplicationContext(),Page4.class)  
	                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
	                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));	 
                }
							// If the text typed is below 3 characters
						else 
							{
								Toast.makeText(Page3.this,"Name must be more than 3 Character",Toast.LENGTH_SHORT).show();
								// A rejected entry overwrites any name that was accepted earlier.
								userName= "Default";
								
							}
            } 
        });
        
        
        //Back Button
        View backButton = findViewById(R.id.back);
        // Back returns to Page2 and reuses it if it is still in the task.
        backButton.setOnClickListener(new View.OnClickListener() 
        {

            @Override
            public void onClick(View view) 
            { 
            	// Set Divided Menu invisible once a item is selected from menu
            	startActivity(new Intent(getApplicationContext(),Page2.class)  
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
            	// 0 means the overlay is showing, so hide it. Otherwise show it and mark it as
            	// showing.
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
                AdHelper.rateApp(Page3.this);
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
                AdHelper.moreApps(Page3.this);
            // Set Divided Menu invisible once a item is selected from menu
                menuIdea.setVisibility(View.GONE);
                menuState = 1;
            } 
        });		
	}
	
	@Override
	public void onBackPressed(){
	    // Back finishes this screen and brings Page2 forward, reusing it if it is still in the
	    // task.
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(),Page2.class)  
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
