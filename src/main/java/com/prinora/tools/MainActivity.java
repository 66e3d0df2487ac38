/*
 * Unity activity that offers static volume and toast helpers. Init must run first, with the Unity
 * activity as its context: it stores the activity and the app context, creates the audio manager
 * once and caches the music volume. The volume methods act on the calling thread, while ShowTip
 * posts to the UI thread and replaces any toast already showing. onCreate records the running
 * instance for getInstance.
 */
package com.prinora.tools;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	private static AudioManager audioManager;
	private static UnityPlayerActivity unityActivity;
	private static Context unityContext;
	private static Handler handler;
	private static Toast myToast;

	public static String Init(Context context) {
		unityContext = context.getApplicationContext();
		// Throws ClassCastException unless context is a UnityPlayerActivity.
		unityActivity = (UnityPlayerActivity) context;
		// Repeated Init calls keep the first audio manager, but the stored activity and context
		// are still replaced.
		if (audioManager == null) {
			audioManager = (AudioManager) unityActivity.getSystemService(Context.AUDIO_SERVICE);
			current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}

		return "audioManager inited";
	}

	private static int current;
	public static void SetVolume(String value) {
		// Fixed index 10 on the music stream; flags 0 shows no volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
	}
	
	public static void SmallVolume(String value) {
		// value must parse as an integer, e.g. "3" gives index 3; any other text throws
		// NumberFormatException.
		int vo = Integer.parseInt(value);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vo, 0);
	}
	
	public static int GetCurrentVol() {
		current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		return current;
	}
	
	
	
	public static void ShowTip(final String _content)
    {
        unityActivity.runOnUiThread(new Runnable() { 
        	public void run() { 
        		// Cancelling the previous toast first keeps successive tips from queuing behind
        		// it.
        		if(myToast != null)
        		{
        			myToast.cancel();
        			myToast = Toast.makeText(unityContext,_content, Toast.LENGTH_LONG);
        		}
        		else
        		{
        			myToast = Toast.makeText(unityContext,_content, Toast.LENGTH_LONG);
        		}
        		myToast.show();
        	}
        });
    }
	
	private static MainActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getInstance returns null until this has run.
		instance = this;
	}

	public static MainActivity getInstance() {
        return instance;
    }
}
