package com.google.ads;

/**
 * Stand-in for the ad service's banner size (the service can't be had here): only the size the
 * app asks for.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
