/*
 * Robolectric tests that call School26Activity's static publish and check-in methods, then inspect
 * the login intents, dialogs and toasts that follow.
 */
package com.pelnoza.school26;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelnoza.bluegin.BlueGinActivity;

@RunWith(RobolectricTestRunner.class)
public class School26ActivityTest {

	private School26Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(School26Activity.class).setup().get();
	}

	/**
	 * Runs any tasks pending on the main looper so the call's effects land, then returns the next
	 * activity started, or null when none was; that tells the tests whether a login was requested.
	 */
	private Intent publish(String title, String body) {
		School26Activity.publish_to_facebook(title, body);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsMainLayout() {
		// Building with setup runs onCreate, which must leave this instance in the static app
		// field.
		assertSame(activity, BlueGinActivity.app);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
	}

	@Test
	public void publishLogsInThenPostsWithoutNewLogin() {
		Intent login = publish("Title", "Body");
		assertArrayEquals(new String[] { "publish_stream" }, login.getStringArrayExtra("scope"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Only after a successful login result does the post dialog appear, carrying the original
		// title and body.
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Title", dialog.getTitle());
		assertEquals("Body", dialog.getMessage());

		// A second publish starts no new login, yet still shows the new message.
		assertNull(publish("Later", "Again"));
		assertEquals("Again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void cancelledLoginPostsNothingAndAsksAgain() {
		Intent login = publish("Title", "Body");
		// After a cancelled login no dialog shows, and the next publish asks for login again.
		shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(publish("Title", "Body"));
	}

	@Test
	public void checkInShowsMessage() {
		School26Activity.HeyZapCheckIn("Checked in");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Checked in", ShadowToast.getTextOfLatestToast());
	}
}
