/*
 * Loads one interstitial ad on the UI thread and shows it later on request. Construction attaches
 * a new empty LinearLayout to the activity's content, builds the ad from MainMoreGames.pubID and
 * requests it. A listener keeps IsInterstitialLoaded in step with load, failure, open and close
 * events. displayInterstitial reads that flag and queues show() on the UI thread, answering "yes"
 * or "no" at once.
 */
package com.talretor.rating2016;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds a single static interstitial, layout and flag; each construction replaces the ad and the
 * layout and resets the flag, so only the newest request is ever shown.
 */
public class Admob {

	  public static Boolean IsInterstitialLoaded=false;
	

	    private static LinearLayout layout;
	    private static InterstitialAd interstitial;
		public static Activity mainactivity;
		
	    Admob(Activity main) {
	    	mainactivity = main;		    	
	    	System.out.println("devtm Admob constuction started...");
	    	mainactivity.runOnUiThread(new Runnable() {
	    	    public void run() {  	    		    		        
	    	    	// An earlier layout is removed from its parent before being replaced, so
	    	    	// repeated constructions don't pile empty layouts onto the content view.
	    	    	if(layout!=null){
	    	    		((ViewGroup)layout.getParent()).removeView(layout);
	    	    	}
	    	    	layout = new LinearLayout(mainactivity);
	    	        mainactivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));	   	        	   
	    	        System.out.println("Devtm admob pubid="+MainMoreGames.pubID);
	    	        interstitial = new InterstitialAd(mainactivity);
	        	    interstitial.setAdUnitId(MainMoreGames.pubID);				
	        	    AdRequest adRequest = new AdRequest.Builder().build();
	        	    interstitial.loadAd(adRequest);
	        		
	    	        // Cleared so an ad loaded by an earlier construction no longer counts for this
	    	        // new request until onAdLoaded fires.
	    	        IsInterstitialLoaded=false;
	    	        
	    	        
	        	    interstitial.setAdListener(new AdListener() {								
	    				public void onAdLoaded() { 
	    					IsInterstitialLoaded = true;
	    					System.out.println("devtm __onAdLoaded");
	    				}		
	    				public void onAdFailedToLoad(int errorCode) {									
	    					IsInterstitialLoaded = false;
	    					System.out.println("dev Admob error="+errorCode);
	    				}		
	    				// Opening or closing clears the flag, so after a display LOADADMOB sees
	    				// false and requests a fresh ad.
	    				public void onAdOpened() {									
	    					IsInterstitialLoaded = false;									
	    				}		
	    				public void onAdClosed() {      			
	    					IsInterstitialLoaded = false;
	    				}    			
	    			
	    			});	   	        
	    	        
	        
	        }
	    	}); //END OF THREAD
	    }// END OF CONSTRUCTION
	    
	    /**
	     * "yes" means show() was queued on the UI thread, not that the ad has appeared yet; "no"
	     * returns without touching the ad.
	     */
	    public static String displayInterstitial() {
	        if (IsInterstitialLoaded==false) {
	        	System.out.println("devtm displayInterstitial not loaded yet..");
	        	return "no";
	        }
	    	mainactivity.runOnUiThread(new Runnable() {
	    		
	            public void run() {  
	            	System.out.println("devtm display admob in java2"+interstitial);
					interstitial.show();
				}
	        });
	        return "yes";
	    }	    

}
