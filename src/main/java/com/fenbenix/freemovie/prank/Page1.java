/*
 * Shows the page1 layout and starts Page2 when next is clicked, with a plain intent carrying no
 * flags, leaving this activity running.
 */
package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * First screen of the flow: Next opens Page2.
 */
public class Page1 extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1);
		
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				startActivity(new Intent(getApplicationContext(),Page2.class));
			}
		});
	}
}
