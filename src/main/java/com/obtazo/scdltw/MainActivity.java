/*
 * Unity activity that creates the SDK bridge object, passes each lifecycle callback to the SDK and
 * offers public volume and account helpers. onCreate reads the music stream's maximum and current
 * volume and builds the static twImpl, whose Init starts the SDK with this activity. checkServer
 * stores the user at once and the server only on success, and gdUserCenter later reads both, so it
 * needs a successful check first. The volume setters run on the UI thread, while getCurrentVol
 * reads the level on the calling thread.
 */
package com.obtazo.scdltw;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Toast;

import com.gd.sdk.GDSDK;
import com.gd.sdk.dto.Server;
import com.gd.sdk.dto.User;
import com.gd.sdk.listener.GamedreamerCheckServerControlByGameListener;
import com.gd.sdk.listener.GamedreamerMemberListener;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Static so other code can reach the bridge built in onCreate; each onCreate replaces it with
	 * a new instance.
	 */
	public static TWImpl twImpl;

	AudioManager audioManager;
	private int max;  
	private int current;  
	private int recordVol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// max and recordVol keep the levels seen at creation, while getCurrentVol refreshes
		// current on each call.
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);  
    	max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
    	current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
    	recordVol = current;

		twImpl = new TWImpl();
		twImpl.Init(this);

	}

 
	/////////////////原生模块/////////////////////////////////
	@Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super first and then the matching SDK hook with this
        // activity.
        GDSDK.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GDSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GDSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GDSDK.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GDSDK.onDestroy(this);
    }
    @Override
    public void onBackPressed() {
        // When the SDK reports that it handled the back press, the default behaviour, which
        // finishes the activity, is skipped.
        if (GDSDK.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
    
	/**
	 * The check is made against this activity, and context is not read. gdUser is kept, and success
	 * keeps the checked server, for gdUserCenter; a failure shows the SDK message as a toast.
	 */
	public void checkServer( Context context, User gdUser, String serverId) {
		this.gdUser = gdUser;
		HashMap<String, String> params = new HashMap<String, String>();
		// The SDK receives the server id under the key serverCode.
		params.put("serverCode", serverId);
		GDSDK.gamedreamerCheckServer(this, params, new GamedreamerCheckServerControlByGameListener() {
		 
		     @Override
		     public void onCheckServerSuccess(Server server) {
		         // Kept for gdUserCenter; a failed check leaves any earlier gdServer in place.
		         gdServer = server;
		     }
		 
		     @Override
		     public void onCheckServerFail(String onfailure) {
		         Toast.makeText(MainActivity.this, onfailure, Toast.LENGTH_LONG).show();
		     }
		 });
	}

	public void GamedreamerStartGameForEventRecorded() {

		GDSDK.gamedreamerStartGameForEventRecorded(this);// 游戏启动事件

	}
	
	/**
	 * gdUser is set as soon as checkServer runs, but gdServer only when a check succeeds;
	 * gdUserCenter dereferences both, so both must be non-null before it is called.
	 */
	private User gdUser;
    private Server gdServer;
    public void gdUserCenter() {
        // The params are built on the calling thread, and the member center is then opened on the
        // UI thread.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", gdUser.getUserId());
        params.put("serverCode", gdServer.getServercode());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GDSDK.gamedreamerMemberCenter(MainActivity.this, params, new GamedreamerMemberListener() {
                    @Override
                    public void onLogout() {
                        // Logging out from this member center closes the activity.
                        MainActivity.this.finish();
                    }
                });
            }
        });
    }

	public void setVolume(String param) {  
        runOnUiThread(new Runnable() {  
  
            @Override  
            public void run() {  
                // Sets the music stream to the fixed index 10, in the stream's own units from 0 to
                // max; flags 0 means no volume UI and no sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
            }  
        });  
    }

	public void smallVolume(final String _smaller) { 
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The string must be a decimal integer, e.g. "5" sets index 5. Any other text
				// makes parseInt throw NumberFormatException inside the posted runnable, on the UI
				// thread.
				int vo = Integer.parseInt(_smaller);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vo, 0);
			}
		});
	}

	public int getCurrentVol(String param) {
		// Reads the live level and caches it in current.
		current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		return current;
	}

////////////////原生模块结束/////////////////////////////////////////////////////////////////////////////////////////////
}
