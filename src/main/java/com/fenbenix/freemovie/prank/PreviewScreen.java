/*
 * Shows a swipeable preview of the drawables in previewImages. A horizontal swipe is measured from
 * finger-down to finger-up on the activity's touch events. Each swipe steps currentIndex within
 * 0..lastIndex, advances or rewinds the ImageSwitcher, and sets the matching drawable as
 * previewImage's background. Pressing back opens Exit instead of finishing.
 */
package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import unnamed.AdHelper;

public class PreviewScreen extends Activity 
{
	
	  private static int[] previewImages = new int[] 
			  {  
			  	R.drawable.preview1,
			  	R.drawable.preview2		  
			  };

	  ImageSwitcher imageSwitcher;
	  private int currentIndex = 0;
	  /**
	   * Fixed when the instance is created; with two images it is 1.
	   */
	  private int lastIndex = previewImages.length - 1;
      ImageView previewImage;
	  
      AdHelper adHelper = new AdHelper();
	  float touchStartX;
	  
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.previews);	
		imageSwitcher = (ImageSwitcher)findViewById(R.id.imageSwitcher);		
		previewImage = (ImageView)findViewById(R.id.imageView1);
		previewImage.setBackgroundResource(previewImages[currentIndex]);	
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent touchEvent)
    {
		switch (touchEvent.getAction()) 
    	{
    		case MotionEvent.ACTION_DOWN:
    		{
    			touchStartX = touchEvent.getX();
    			
    			break;
    		}
    		case MotionEvent.ACTION_UP:
    		{
    			float currentX = touchEvent.getX();
    			// Only the direction of the movement counts, not its length. Example: down at
    			// x=300 and up at x=100 at index 0 moves to index 1; a second such swipe at index
    			// 1 shows the toast. Equal x, a plain tap, falls to the right-swipe branch.
    			if (touchStartX > currentX) 
    			{
    				// Swiped left                
    				if(currentIndex < lastIndex)
    				{
        				imageSwitcher.showNext();
        				
        				currentIndex++;
        				previewImage.setBackgroundResource(previewImages[currentIndex]);	
    				}
    				else
    				{
    					Toast.makeText(getApplicationContext(), "No More Images To Swipe",Toast.LENGTH_SHORT).show();
    				}

    			}
    			else 
    			{
    				// Swiped Right
    				if(currentIndex > 0)
    				{
	    				imageSwitcher.showPrevious();
	    				
	    				currentIndex--;
	    				previewImage.setBackgroundResource(previewImages[currentIndex]);
    				}
    				else
    				{
    					Toast.makeText(getApplicationContext(), "No More Images To Swipe",Toast.LENGTH_SHORT).show();
    				}
    			}
    			
    			
    			break;
         		}    		
    	}
        return false;
    }
    
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) 
		{
		    if (keyCode == KeyEvent.KEYCODE_BACK) 
		    {
		    	// Open Main Screen
			    startActivity(new Intent(getApplicationContext(),Exit.class)  
			    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) 
			    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			    
		        // Returning true consumes the back key, so the default finish never runs.
		        return true;
		    }
			return super.onKeyDown(keyCode, event);
		    
		}
}
