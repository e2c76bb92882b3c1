// Stand-in for the Facebook Android SDK's FacebookError (a sign-in service, not rebuilt).
package com.facebook.android;

public class FacebookError {
}
