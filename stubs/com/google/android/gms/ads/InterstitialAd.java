// Stand-in for the ad service's InterstitialAd (the service is not rebuilt): a load answers later on
// the main thread, loaded unless no ad unit id is set; showing a loaded ad opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	static final int ERROR_CODE_INVALID_REQUEST = 1;

	private String adUnitId;
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		// The stub answers only when the main looper is idled and makes no network request, while
		// the library fetches an ad from the service.
		new Handler(Looper.getMainLooper()).post(() -> {
			// A missing unit id gives a failure callback in this stub, while the library throws
			// IllegalStateException if loadAd runs before an id is set.
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
			} else {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// Opened and closed fire at once here; the library calls onAdClosed only when the user
		// dismisses the full-screen ad.
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
