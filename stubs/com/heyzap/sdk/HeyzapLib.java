// Stand-in for the Heyzap SDK (a social/ad service, not served): only the two calls School26Activity makes.
package com.heyzap.sdk;

import android.content.Context;
import android.widget.Toast;

public class HeyzapLib {

	public static void load(Context context) {
	}

	public static void checkin(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
