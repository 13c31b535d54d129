/*
 * Shows a screen titled from the launching intent's "title" extra, with an ad banner that loads
 * only when the device is online. The banner follows the activity's pause, resume and destroy
 * callbacks. Back goes to MainActivity when online and otherwise just closes the screen.
 */
package com.obdalio.spokenenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LetterWritingActivity extends Activity {
	private AdView mAdView;
	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letterwritting);

		Bundle bunds = getIntent().getExtras();
		title = bunds.getString("title");
		// The local TextView shadows the title field, so this.title is needed to reach the string
		// read from the extras.
		TextView title = findViewById(R.id.text2);
		title.setText(this.title);

		mAdView = findViewById(R.id.listAdView99999);
		mAdView.setVisibility(View.INVISIBLE);
		// Offline, the banner is removed from the layout and a toast asks the user to connect.
		if (AppConstants.IsNetConnected(LetterWritingActivity.this)) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = AppConstants.adLoading();
			mAdView.loadAd(adRequest);
		} else {
			mAdView.setVisibility(View.GONE);
			Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
		}
	}


	@Override
	public void onPause() {
		if (mAdView != null)
			mAdView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null)
			mAdView.resume();
	}

	@Override
	public void onDestroy() {
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (AppConstants.IsNetConnected(LetterWritingActivity.this)) {

			Intent intent = new Intent(LetterWritingActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}


	}
}
