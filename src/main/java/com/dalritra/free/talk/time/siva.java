/*
 * Shows the points total that MainActivity saves under key "a" in its shared preferences. It reads
 * the total once in onCreate, so a missing key shows 0 and later changes appear only when the
 * screen is recreated.
 */
package com.dalritra.free.talk.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class siva extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siva);

		SharedPreferences sharedPreferences = getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.pointsView)).setText("Your points =" + sharedPreferences.getInt("a", 0));
	}
}
