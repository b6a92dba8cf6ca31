// Stand-in for the ad service's AdListener (the service is not rebuilt): callbacks that do nothing
// until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdOpened() {}
	public void onAdClosed() {}
}
