// Stand-in for the ad service's AdRequest (the service is not rebuilt): a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * Builds a request with no settings; this stub's Builder lacks the library's setters such
		 * as addKeyword.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
