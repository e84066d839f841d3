package com.facebook.android;

/**
 * Stand-in for the sign-in service's dialog error (the service can't be had here).
 */
public class DialogError extends Exception {
}
