/*
 * Activity base that records its latest created instance in the static app field for other code.
 */
package com.pelnoza.bluegin;

import android.app.Activity;
import android.os.Bundle;

public class BlueGinActivity extends Activity {

	public static Activity app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
	}
}
