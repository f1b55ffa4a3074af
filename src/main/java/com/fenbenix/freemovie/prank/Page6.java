package com.fenbenix.freemovie.prank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the bundled intro clip. 17 seconds after onCreate it finishes with result code 1 for
 * Page5. Back is ignored, so that timer is the only way to leave this screen.
 */
public class Page6 extends Activity  
{ 
    private VideoView videoView;
    private MediaController mediaController;
    private ProgressDialog loadingDialog;
    /**
     * At 0, playback starts when the video is prepared. A restored nonzero position only seeks and
     * stays paused.
     */
    private int playbackPosition=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page6);
        if (mediaController == null) 
        {
            mediaController = new MediaController(this);
        }
        
		videoView = (VideoView) findViewById(R.id.video_view);
		loadingDialog = new ProgressDialog(this);
	    loadingDialog.setTitle("Wait Your Video File is Loading");
	    loadingDialog.setMessage("Loading...");
	    // It cannot be cancelled, so it stays up until onPrepared or onDestroy dismisses it.
	    loadingDialog.setCancelable(false);
	    loadingDialog.show();
	    
        try 
        {
        	videoView.setMediaController(mediaController);
        	// An android.resource URI is made of the scheme, the package name, then the raw
        	// resource id.
        	videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.intro));
        } 
        catch (Exception e) 
        {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        
		// Stop after 17 seconds and report back to the caller
		Thread timerThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					// 17000 ms is 17 s, counted from onCreate rather than from the start of
					// playback. It restarts whenever the activity is created again, such as after
					// a rotation.
					sleep(17000);
					
					videoView.pause();
					
					Intent intent = new Intent();
					// Result code 1 is the value Page5 checks for.
					setResult(1, intent);
					finish();					
				}
				catch(Exception exception){}
			}
		  };
		timerThread.start();		
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
        {
			@Override
			public void onPrepared(MediaPlayer mediaplayer) {
				 loadingDialog.dismiss();
				videoView.seekTo(playbackPosition);
				if(playbackPosition == 0)
				{
					videoView.start();
				}
				else
				{
					videoView.pause();
				}
				
			}
	    	
		});
}

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) 
    {
        // The position is stored under "Position", the same key onRestoreInstanceState reads back.
        super.onSaveInstanceState(savedInstanceState);
        // Store the current playback position of the video
        savedInstanceState.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) 
    {
        // Restores the saved position so onPrepared seeks to it and leaves playback paused.
        super.onRestoreInstanceState(savedInstanceState);
        // Get the position of the video from the previous state
        playbackPosition = savedInstanceState.getInt("Position");
        videoView.seekTo(playbackPosition);
    }
    
    @Override
    protected void onDestroy()
    {
        // The video may never have been prepared, so the loading dialog can still be showing.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
	public void onBackPressed(){
    	// Do Nothing
	}
    
}
