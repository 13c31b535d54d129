package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (the ad service is not rebuilt): an empty request made by
 * its Builder.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
