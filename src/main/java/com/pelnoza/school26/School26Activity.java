/*
 * Bridges native code to Facebook feed posts and Heyzap check-ins. Native code calls the static
 * entry points, which cast the shared app reference to this activity and post work to a
 * main-thread Handler. A post stores the title and body, authorizes first if not logged in, then
 * opens a feed dialog. onActivityResult hands results to the Facebook SDK so that authorization
 * can finish.
 */
package com.pelnoza.school26;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.pelnoza.bluegin.BlueGinActivity;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.heyzap.sdk.HeyzapLib;

public class School26Activity extends BlueGinActivity {
	
    static {
       // Loading in the static block makes the native code available once the class is
       // initialized, before onCreate runs.
       System.loadLibrary( "school26" ); // loads libschool26.so
    }
    
    private static final String TAG = "School26";
    Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
    private String mTitle;
    private String mBody;
    /**
     * Only a completed authorization sets this to true, and any authorization error or cancel
     * resets it, so the next publish asks again.
     */
    boolean loggedIn = false;
    private Handler handler;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        HeyzapLib.load(this);
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// The handler is created here on the main thread, so the native entry points below must
		// not be called before the first resume.
		handler = new Handler();
	}
    
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Forwarding lets the SDK finish an authorization that returns through an activity result.
	    facebook.authorizeCallback(requestCode, resultCode, data);
	}

	
	// This can be called from jni native code
	public static void publish_to_facebook( String title, String body ) {
		Log.v( TAG, "XXX java received native call publish_to_facebook");
        // Native code has no instance, so it reaches the activity through the static app
        // reference, which must hold a School26Activity.
        School26Activity school26 = (School26Activity)app; 
        school26.publishToFacebookHandler(title, body); 
    }
	
	public void publishToFacebookHandler(final String title, final String body) { 
	     // Use the handler to execute a Runnable on the 
	     //  main thread asynchronously 
	     handler.post(new Runnable() { 
	         public void run() { 
	             publishToFacebook( title, body );
	         } 
	     }); 
	 }
    
	public void publishToFacebook( String title, String body )
    {
		// These are kept in fields because doPost may run later, from the authorization callback.
		mTitle = title;
		mBody = body;
		Log.v( TAG, "publishToFacebook() title: " + title + " body: " + body);
		if( loggedIn ) {
			doPost();
		} else {
			// Only onComplete goes on to post, so an error or cancel drops this post.
			facebook.authorize(this, new String[] { "publish_stream" }, -1, new Facebook.DialogListener() {
	            @Override
	            public void onComplete(Bundle values) {
	            	Log.v( TAG, "facebook authorize onComplete()");
	            	loggedIn = true;
	            	doPost();
	            }
	 
	            @Override
	            public void onFacebookError(FacebookError error) {
	            	loggedIn = false;
	            	Log.v( TAG, "XXX authorize onFacebookError()");
	            }
	 
	            @Override
	            public void onError(DialogError e) {
	            	loggedIn = false;
	            	Log.v( TAG, "XXX authorize onError()");
	            }
	 
	            @Override
	            public void onCancel() {
	            	loggedIn = false;
	            	Log.v( TAG, "XXX authorize onCancel()");
	            }
	        });
		}
    }
	
	public void doPost() {
		Log.v( TAG, "doPost called, loggedIn: " + loggedIn + " title: " + mTitle + " body: " + mBody);
		// This second check means a direct call while logged out does nothing.
		if( loggedIn ) {
			 
	        Bundle params = new Bundle();
	        params.putString("message", mBody );
	        params.putString("description", mTitle);
	        params.putString("link", "http://www.studio.example");
	        params.putString("picture", "http://cdn.studio.example/share_icon.png");
	        params.putString("display", "touch");
	        // The listener only logs the outcome, so a failed post is not retried.
	        facebook.dialog(this, "feed", params, new Facebook.DialogListener() {
				@Override
				public void onComplete(Bundle values) {
					Log.v( TAG, "XXX doPost onComplete()");
				}

				@Override
				public void onFacebookError(FacebookError e) {
					Log.v( TAG, "XXX doPost onFacebookError()");
				}

				@Override
				public void onError(DialogError e) {
					Log.v( TAG, "XXX doPost onError()");
				}

				@Override
				public void onCancel() {
					Log.v( TAG, "XXX doPost onCancel()");
				}
	        });
		}
    }

	public static void HeyZapCheckIn( String msg ) {
        School26Activity school26 = (School26Activity)app; 
        school26.checkIn( msg ); 
	}
	
	/**
	 * Like publishToFacebookHandler, this moves the Heyzap check-in onto the main thread.
	 */
	public void checkIn( final String msg ) {
	     // Use the handler to execute a Runnable on the 
	     //  main thread asynchronously 
	     handler.post(new Runnable() { 
	         public void run() { 
	        	 HeyzapLib.checkin( app, msg );
	         } 
	     }); 
	 }
}
