// Stand-in for the Facebook Android SDK (a sign-in service, not rebuilt): only what School26Activity calls.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class Facebook {

	private DialogListener mAuthListener;
	private int mAuthCode;

	/**
	 * The app id is ignored, and a null one is accepted, unlike the SDK, which throws.
	 */
	public Facebook(String appId) {
	}

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		mAuthListener = listener;
		mAuthCode = activityCode;
		activity.startActivityForResult(new Intent("com.facebook.android.LOGIN").putExtra("scope", permissions), activityCode);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		DialogListener listener = mAuthListener;
		if (listener == null || requestCode != mAuthCode) {
			return;
		}
		mAuthListener = null;
		if (resultCode == Activity.RESULT_OK) {
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}

	public void dialog(Context context, String action, final Bundle params, final DialogListener listener) {
		// Shows a local AlertDialog instead of the SDK's web dialog; Share returns the given
		// params.
		new AlertDialog.Builder(context)
			.setTitle(params.getString("description"))
			.setMessage(params.getString("message"))
			.setPositiveButton("Share", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onComplete(params);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onCancel();
				}
			})
			.show();
	}
}
