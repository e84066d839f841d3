package com.facebook.android;

/**
 * Stand-in for the sign-in service's error (the service can't be had here).
 */
public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
