/*
 * Shows a stored points balance, a banner ad and a list of offers, and awards points when an offer
 * row is tapped. Row 0 opens a share chooser. Row 1 opens a store page and adds 5 points. Later
 * rows add 5 points only when a loaded interstitial can be shown. The balance lives in the private
 * preferences file under key "a": onCreate seeds points and earnedPoints from it, and each award
 * writes earnedPoints back and rereads it for display. The options menu reads the same key to
 * decide between opening siva (50 or more) and a minimum-points dialog.
 */
package com.dalritra.free.talk.time;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

 	/**
 	 * One interstitial is shared by the ad-gated rows and the refresh menu item; its listener
 	 * reloads it after each close so a later tap can find it loaded.
 	 */
 	InterstitialAd mInterstitialAd;
	/**
	 * Running total that award handlers add to and persist; it starts equal to the stored value,
	 * so a stored 20 becomes 25 after one award.
	 */
	public int earnedPoints=0;
	/**
	 * Value last read from key "a", shown in pointsView and compared against 50 in the menu
	 * handler.
	 */
	public int points=0;
	TextView pointsView;
	int counter=0,step=1;
   private AdView adView;
	public SharedPreferences sharedPreferences;
	public static final String Name = "nameKey";
	/**
	 * Name of the private preferences file that holds the balance under key "a".
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;


     /**
      * Row labels are paired by index with image_id in the adapter, and the row position picks the
      * branch in the click handler.
      */
     String[] androidListViewStrings = new String[] {
    	    "Share and Get 25 points", "Download and Get 8 points", "Download and Get 10 points",
    	    "Download and Get 5 points","Download and Get 8 points", "Download and Get 6 points","Download and Get 7 points"
    	  };


      /**
       * Icons for the rows, in the same order and count as androidListViewStrings.
       */
      Integer[] image_id = {R.drawable.ic_launcher,R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e,R.drawable.f};




      @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		   sharedPreferences=getSharedPreferences (MyPREFERENCES, Context.MODE_PRIVATE);
	       // A missing key yields 0, so a fresh install starts with no points.
	       points=sharedPreferences.getInt("a",0);

		pointsView=findViewById(R.id.textView6);
		pointsView.setText("Your points ="+points);
        // earnedPoints must start from the stored balance, or the first award would overwrite the
        // saved total with just 5.
        earnedPoints=points;

		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
     	adView.loadAd(adRequest);

    	AndroidListAdapter adapter = new AndroidListAdapter(this,image_id,androidListViewStrings);
	    final	ListView androidListView = findViewById(R.id.custom_listview_example);
	    	androidListView.setAdapter(adapter);


	    		mInterstitialAd = new InterstitialAd(this);


	            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    		  // Loading starts before the listener is attached; the listener only matters for
	    		  // later closes.
	    		  requestNewInterstitial();
	    		  mInterstitialAd.setAdListener(new AdListener() {
	    			  @Override
	    			  public void onAdClosed() {
	    			    // Each close starts a new load, because a loaded interstitial is shown
	    			    // once and then needs reloading.
	    			    requestNewInterstitial();
	    			  }
	    			});



			// The welcome dialog is built and shown on every call to onCreate.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle("WELCOME");

			// set dialog message
			alertDialogBuilder
					.setMessage(" Download the displaying apps and Talktime will be provided once we get the"+
			" confirmation from the advertiser")




					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {

							dialog.cancel();
						}
					});



			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();




	    	// The position selects the offer; positions 5 and 6 fall into the final else and
	    	// behave like rows 2 to 4.
	    	androidListView.setOnItemClickListener(
	    			  new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {


					// Sharing launches the chooser but adds no points in this handler.
					if(position==0)
					{
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						String shareBody = "https://play.google.com/store/apps/details?id=com.example.talktime&hl=en";
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share and get 75 points");
						sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
						startActivity(Intent.createChooser(sharingIntent, "Share via"));
					}


					else if(position==1)
					{


					 Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.recharge&hl=en"));

				        startActivity(downloadIntent);
						// The award happens as soon as the store page is launched, and the stored
						// value is then reread so the label shows exactly what was saved.
						earnedPoints=earnedPoints+5;
						sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putInt("a",  earnedPoints);
						editor.commit();
						// This local shadows the field only for the reread; commit has already
						// updated the shared store, so getInt returns the new total.
						SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						points=sharedPreferences.getInt("a",0);
						pointsView.setText("Your Points ="+points);


					}


					else if(position==2)
					{


						// When no ad is loaded, the tap does nothing: no ad is shown and no points
						// are added.
						if (mInterstitialAd.isLoaded()) {

                          mInterstitialAd.show();
                          earnedPoints=earnedPoints+5;
						  sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putInt("a",  earnedPoints);
							editor.commit();
							SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
							points=sharedPreferences.getInt("a",0);
							pointsView.setText("Your Points ="+points);

				        }



					}
					else if(position==3)
					{


						if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();
                            earnedPoints=earnedPoints+5;
						    sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						    SharedPreferences.Editor editor = sharedPreferences.edit();
						    editor.putInt("a",  earnedPoints);
						    editor.commit();
							SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
							points=sharedPreferences.getInt("a",0);
							pointsView.setText("Your Points ="+points);



				        }

					}
					else if(position==4)
					{


						if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();
                            earnedPoints=earnedPoints+5;
						    sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						    SharedPreferences.Editor editor = sharedPreferences.edit();
						    editor.putInt("a",  earnedPoints);
						    editor.commit();
							SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
							points=sharedPreferences.getInt("a",0);
							pointsView.setText("Your Points ="+points);


				        }

					}
					else
					{
						// Covers positions 5 and 6, with the same 5-point award as rows 2 to 4.
						if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();
                            earnedPoints=earnedPoints+5;
						    sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
						    SharedPreferences.Editor editor = sharedPreferences.edit();
						    editor.putInt("a", earnedPoints);
						    editor.commit();
							SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
							points=sharedPreferences.getInt("a",0);
							pointsView.setText("Your Points ="+points);


				        }
					}


				}
	    	  });


	  }
	      /**
	       * Builds a default request and starts an asynchronous load; isLoaded stays false until
	       * the load completes, so ad-gated taps made in the meantime are ignored.
	       */
	      private void requestNewInterstitial() {
	  		AdRequest adRequest = new AdRequest.Builder().build();
	  		mInterstitialAd.loadAd(adRequest);
	  	}


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.menu, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			switch (item.getItemId()) {
				case R.id.action_refresh:

					// Refresh only shows an ad if one is ready; the toast appears either way, and
					// the points label is not reread here.
					if (mInterstitialAd.isLoaded()) {
			            mInterstitialAd.show();

			        }
					Toast.makeText(MainActivity.this,"Refreshed your points", Toast.LENGTH_SHORT).show();
					break;
				case R.id.action_settings:
					// Reads the balance fresh from storage rather than using the field, so the
					// check sees the latest committed value.
					SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
					points=sharedPreferences.getInt("a",0);

					// Exactly 50 passes; 49 falls through to the dialog.
					if(points>=50)
					{
						Intent intent = new Intent(MainActivity.this,siva.class);
						startActivity(intent);
						// This break skips the minimum-points dialog once siva has been started.
						break;
					}
					showMinimumPointsDialog();
					break;


			}


			return true;
		}

		/**
		 * Informational dialog whose OK listener is empty, so the button only dismisses it.
		 */
		private void showMinimumPointsDialog() {

			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

			builder.setTitle("Minimum 50 points");
			builder.setMessage("watch and download some more videos to get recharge");

			String positiveText = getString(android.R.string.ok);
			builder.setPositiveButton(positiveText,
			                new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            }
			        });



			android.support.v7.app.AlertDialog dialog = builder.create();
			// display dialog
			dialog.show();
		}


}
