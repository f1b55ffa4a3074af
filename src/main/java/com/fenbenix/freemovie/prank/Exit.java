/*
 * Shows the exit layout and wires its two buttons: start opens Page1 and preview opens
 * PreviewScreen. Each is a plain intent built from the application context, with no flags and no
 * request code, and this activity does not finish itself.
 */
package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main screen: one button starts the flow at Page1, the other opens the previews.
 */
public class Exit extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				startActivity(new Intent(getApplicationContext(),Page1.class));
			}
		});
		
		findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				startActivity(new Intent(getApplicationContext(),PreviewScreen.class));
			}
		});
	}
}
