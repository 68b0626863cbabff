/*
 * Robolectric tests drive MainActivity through its offer list, its options menu and the siva
 * screen. They check both the label text and the points int saved under key "a". Each test seeds
 * the preferences, builds the activity, then clicks rows or menu items and inspects started
 * intents, dialogs and toasts. The ad classes used are the stubs, whose interstitial loads at once
 * and reports closing inside show(), so ad rewards land synchronously. Labels are compared
 * exactly: launch shows "Your points =", and an award shows "Your Points =".
 */
package com.dalritra.free.talk.time;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The value is committed synchronously before setup(), because setup() runs onCreate, which
	 * reads the points.
	 */
	private static MainActivity launch(int savedPoints) {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
				.edit().putInt("a", savedPoints).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * The default of -1 makes a missing key fail differently from a stored 0.
	 */
	private static void assertPoints(MainActivity activity, String shown, int saved) {
		assertEquals(shown, text(activity.findViewById(R.id.textView6)));
		assertEquals(saved, activity.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE).getInt("a", -1));
	}

	private static ListView offers(MainActivity activity) {
		return activity.findViewById(R.id.custom_listview_example);
	}

	private static void clickMenu(MainActivity activity, int id) {
		// The PopupMenu only supplies a real Menu to inflate into; its anchor view plays no part.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.textView6)).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
	}

	@Test
	public void launchShowsPointsOffersBannerAndWelcome() {
		MainActivity activity = launch(12);
		assertPoints(activity, "Your points =12", 12);
		ListView list = offers(activity);
		// Each of the seven rows is built with a null convertView, forcing inflation, and its text
		// and image resource are matched by index to the activity's arrays.
		assertEquals(7, list.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(activity.androidListViewStrings[i], text(row.findViewById(R.id.textView)));
			ImageView picture = row.findViewById(R.id.imageView);
			assertEquals((int) activity.image_id[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
		// A background exists only after the stub AdView's loadAd, so this shows the banner was
		// asked to load.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());

		AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("WELCOME", shadowOf(welcome).getTitle().toString());
		welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dismissal is posted to the main looper, so it is idled before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(welcome.isShowing());
	}

	@Test
	public void shareOfferOpensChooserWithStoreLink() {
		MainActivity activity = launch(0);
		offers(activity).performItemClick(null, 0, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Share and get 75 points", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.talktime&hl=en", send.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing opens the chooser but awards nothing, so the launch label and 0 remain.
		assertPoints(activity, "Your points =0", 0);
	}

	@Test
	public void downloadOfferOpensStoreAndSavesFivePoints() {
		MainActivity activity = launch(0);
		offers(activity).performItemClick(null, 1, 1);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.recharge&hl=en"), view.getData());
		assertPoints(activity, "Your Points =5", 5);
	}

	@Test
	public void adOffersKeepAddingFivePointsAdAfterAd() {
		MainActivity activity = launch(0);
		// Six clicks at 5 points each give 30. Position 2 comes twice, and every click after the
		// first needs a loaded ad, while the stub's show() clears loaded. The total therefore
		// holds only if the activity loads a new ad after each close.
		for (int position : new int[] {2, 3, 4, 5, 6, 2}) {
			offers(activity).performItemClick(null, position, position);
		}
		assertPoints(activity, "Your Points =30", 30);
	}

	@Test
	public void adOfferWithNoAdLoadedChangesNothing() {
		MainActivity activity = launch(10);
		// A fresh InterstitialAd was never loaded, so isLoaded is false and the click must leave
		// both the label and the stored 10 alone.
		activity.mInterstitialAd = new InterstitialAd(activity);
		offers(activity).performItemClick(null, 2, 2);
		assertPoints(activity, "Your points =10", 10);
	}

	@Test
	public void refreshShowsToast() {
		MainActivity activity = launch(0);
		clickMenu(activity, R.id.action_refresh);
		assertEquals("Refreshed your points", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeWithFiftyPointsOpensSiva() {
		// 50 is the lowest total that opens siva; the next test covers 49.
		MainActivity activity = launch(50);
		clickMenu(activity, R.id.action_settings);
		assertEquals(siva.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rechargeBelowFiftyShowsMinimumDialog() {
		MainActivity activity = launch(49);
		clickMenu(activity, R.id.action_settings);
		// Below 50, no activity starts, and a dialog titled with the minimum appears instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Minimum 50 points", text(ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)));
	}

	@Test
	public void sivaShowsSavedPoints() {
		launch(60);
		siva screen = Robolectric.buildActivity(siva.class).setup().get();
		assertEquals("Your points =60", text(screen.findViewById(R.id.pointsView)));
	}

	@Test
	public void pointsSurviveRestart() {
		offers(launch(0)).performItemClick(null, 1, 1);
		// A second activity reads the saved 5 back through preferences, so its label takes the
		// launch wording.
		assertPoints(Robolectric.buildActivity(MainActivity.class).setup().get(), "Your points =5", 5);
	}
}
