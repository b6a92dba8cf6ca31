/*
 * Connects Unity calls to Android. It stores the ad unit id, title and feedback address, passes ad
 * loading and display on to Admob, and runs a chained rating dialog. In RATE2016, Yes at step 1
 * reopens the dialog as step 3, and No at step 1 reopens it as step 2. Yes at step 2 or 3 saves
 * "done" in preferences "rate2016" and opens Gmail or the store. Call SetIDsToJar2016 before
 * LOADADMOB, since Admob reads pubID when it builds the ad.
 */
package com.talretor.rating2016;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainMoreGames extends UnityPlayerActivity {

	static String gameTitle="Game Name";
	static SharedPreferences sharedPreferences;
	/**
	 * Read by Admob when each ad is built, so a change only affects ads created afterwards.
	 */
	public static String pubID ="0000";
	private static String reportMail="support@mail.example";
	
				public static void SetIDsToJar2016(String pubIdUnity, String gametitleUnity, String mailUnity)
				{
					pubID = pubIdUnity;
					gameTitle = gametitleUnity;
					// Mail strings of two characters or fewer are ignored, e.g. "" or "-" keep the
					// default reportMail.
					if(mailUnity.length()>2){
						reportMail = mailUnity;
					}
					System.out.println("Devtm June2016 Got Values To Jar="+pubID+"  "+gameTitle);
				}
				
				
					// ADMOB METHODS
				    
			    	public static String SHOWADMOB()
					{
			    		// Admob's "yes"/"no" is passed back to Unity unchanged.
			    		String result=Admob.displayInterstitial();//calling method from Admob class
			    		System.out.println("SHOWADMOB result in java="+result);
						return result;
					}
			    	
			    	public static void LOADADMOB()
					{
				       	// The flag also reads false while a load is still in flight, so a second
				       	// call during loading builds a new Admob and replaces the pending request.
				       	if(Admob.IsInterstitialLoaded==false){
				       		// LOAD ADMOB VIA ANOTHER CLASS 
				            new Admob(UnityPlayer.currentActivity);
				       		System.out.println("LOADADMOB in java");
				      	}
				       	else{
				       		System.out.println("devtm LOADADMOB already loaded..Its Ready..");
				       	}
					}					
					
				// RATING DIALOG: step 1 asks, step 2 asks for feedback mail, step 3 opens the store
					public static void RATE2016(String rateLabel,String yes,String no,int step){

						System.out.println("Devtm Rate2016"+step);
						// Dialogs must be built on the UI thread; the step value is captured by
						// both button listeners below.
						UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run(){
				//create dialog box using activity class
				        	   // File "rate2016", key "done" gates every step, including dialogs
				        	   // reopened by the buttons.
				        	   sharedPreferences = UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences("rate2016", Context.MODE_PRIVATE); 
				               // Checked each time a dialog opens, so the step 2 and 3 dialogs
				               // queued by the buttons are also skipped once "done" is true.
				               if (! sharedPreferences.getBoolean("done", false)) {
				        	   
					        	   AlertDialog.Builder builder=new AlertDialog.Builder(UnityPlayer.currentActivity);
					               builder.setCancelable(true);
					               builder.setTitle(gameTitle);
					               builder.setMessage(rateLabel);
					               builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {			
					             
					                   public void onClick(DialogInterface di,int which){
					                	   	// Yes at step 1 queues the step 3 dialog and returns
					                	   	// without reaching the dismiss call below.
					                	   	if(step==1){
					                	   		RATE2016("Please rate 5 Star, It will help us alot","Okay","No,thanks",3);
					                	   		return;
					                	   	}
					                	   	else if (step==2){
							            		// "done" is committed before Gmail opens, so the
							            		// prompt is not shown again even if no mail is
							            		// actually sent.
							            		sharedPreferences = UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences("rate2016", Context.MODE_PRIVATE);			            	    
											    SharedPreferences.Editor editor = sharedPreferences.edit();			            	   
											    editor.putBoolean("done", true);
											    editor.commit();
					                	   		sendGmail(gameTitle+" Rating","Please write feedback here..");
					                	   	}
							            	else if (step==3){	
							            		sharedPreferences = UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences("rate2016", Context.MODE_PRIVATE);			            	    
											    SharedPreferences.Editor editor = sharedPreferences.edit();			            	   
											    editor.putBoolean("done", true);
											    editor.commit();
							            		String urlPlayStore ="market://details?id=" + UnityPlayer.currentActivity.getApplicationContext().getPackageName(); 
							            		Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPlayStore)); 				
							            		try {
							            			UnityPlayer.currentActivity.startActivity(gotoPlayStore);															
							            		} catch (ActivityNotFoundException ex) {
							            			// No app store is installed; "done" stays saved
							            		}
							            	}							            	
					                	 	System.out.println("dismissing..positive "+step);
					                		di.dismiss();
							            }                           
							        });
							        builder.setNegativeButton(no, new DialogInterface.OnClickListener() {							            
							            public void onClick(DialogInterface di,int which){			            	
							            	// No at step 1 queues the feedback dialog (step 2). No
							            	// at steps 2 and 3 only closes and leaves "done"
							            	// unset, so a later RATE2016 call shows the prompt
							            	// again.
							            	if(step==1){
							            		System.out.println("devtm dismissing negetive "+step);
							            		RATE2016("Would you mind giving us some feedback?","Okay","No,thanks",2);							            		
							            		di.dismiss();
							            	}				                	
							            	else{
							            		di.dismiss();
							            	}
							            }
							         });
							        // CREATE ALERT DIALOG
							         AlertDialog alert=builder.create();
							         alert.show();
							     } // END OF THE SHARED PREFERENCES CHECK
				               else {
				            	   System.out.println("Already rated...");
				               }
				             
				// CLOSURE OF THE THREAD	                          
				            }
							
					});					
										
					}
					
					//SEND GAME MAIL
		            public static void sendGmail(final String subject,final String message)
				    {          	
		            	System.out.println("Devtm Gmail started..");
		                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {                   
		                    public void run() 
		                    {
		                    	// ENTER MAIL ID
		                    	String[] receiver={reportMail};
		                    	Intent i = new  Intent();
								   // Sets the Gmail compose activity directly by class name
								   // instead of letting the system choose a mail app.
								   i.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		                        i.putExtra(Intent.EXTRA_SUBJECT,subject);
		                        i.putExtra(Intent.EXTRA_TEXT,message);
		                        // EXTRA_EMAIL expects a String array, which is why the single
		                        // address is wrapped in receiver.
		                        i.putExtra(Intent.EXTRA_EMAIL,receiver);
		                        try {
		                        	UnityPlayer.currentActivity.startActivity(i);
		                        } catch (ActivityNotFoundException ex) {
		                        	// Gmail is not installed; nothing is sent
		                        }
		                    }
		                });     
		            	
		            }
			
				
				
}
