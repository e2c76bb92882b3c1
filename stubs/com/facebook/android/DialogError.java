// Stand-in for the Facebook Android SDK's DialogError (a sign-in service, not rebuilt).
package com.facebook.android;

public class DialogError {
}
