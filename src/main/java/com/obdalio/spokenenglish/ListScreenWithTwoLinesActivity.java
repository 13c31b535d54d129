/*
 * Follows the same flow and uses the same layout as the two-column list screen, but picks its
 * asset from positions 29 to 32. onCreate shows the banner when online or a toast when not, and
 * sets the title from the "title" extra. It then loads and parses the asset into lstRows and binds
 * the rows with TwoLinesListViewAdapter. Back returns to MainActivity while online and otherwise
 * only closes this screen.
 */
package com.obdalio.spokenenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListScreenWithTwoLinesActivity extends Activity {
	private String title;
	private int position;
	private AdView mAdView;
	private final ArrayList<TeluguGKData> lstRows = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the two-column layout, so the view IDs below must be the ones declared in that
		// layout.
		setContentView(R.layout.activity_listscreen_with_two_columns);

		mAdView = findViewById(R.id.adViewListAllScreen1twocolumns);
		if (AppConstants.IsNetConnected(ListScreenWithTwoLinesActivity.this)) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = AppConstants.adLoading();
			mAdView.loadAd(adRequest);
		} else {
			mAdView.setVisibility(View.GONE);
			Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
		}


		// Extras must be present; a missing "position" reads as 0 and selects no asset.
		Bundle bunds = getIntent().getExtras();
		title = bunds.getString("title");
		position = bunds.getInt("position");

		TextView title = findViewById(R.id.text2);
		title.setText(this.title);


		String jsonInfoData = loadJSONFromAsset();
		if (!TextUtils.isEmpty(jsonInfoData)) {
			parsingJsonData(jsonInfoData);
		}
	}

	/**
	 * The buffer size comes from available(), a single read fills it, and the bytes are decoded as
	 * UTF-8. An IOException is logged and returns null, so onCreate skips parsing.
	 */
	private String loadJSONFromAsset() {
		String json = null;
		try {

			String fileName = getFileNameByPosition();

			InputStream is = getAssets().open(fileName);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}


	/**
	 * Positions 29, 30, 31 and 32 map to one asset each; for example, 31 selects the interrogative
	 * file. Any other position returns null.
	 */
	private String getFileNameByPosition() {
		String fileName = null;

		if (position == 29) {

			fileName = "cat110_positive_sentenses.json";
		} else if (position == 30) {
			fileName = "cat110_native_sentenses.json";
		} else if (position == 31) {
			fileName = "cat110_interrogative_sentenses.json";
		} else if (position == 32) {
			fileName = "cat110_native_interrogative_sentenses.json";
		}

		return fileName;
	}

	/**
	 * Turns each "Info" element into a row of its "col1" and "col2" strings, in array order, then
	 * binds lstRows to the list. A JSONException (bad text, missing array or missing key) is
	 * logged and the adapter is never set.
	 */
	private void parsingJsonData(String jsonInfoData) {
		try {
			JSONObject jsonObject = new JSONObject(jsonInfoData);

			JSONArray infoArray = jsonObject.getJSONArray("Info");
			if (infoArray != null) {
				for (int i = 0; i < infoArray.length(); i++) {
					JSONObject infoItem = infoArray.getJSONObject(i);
					String col1 = infoItem.getString("col1");
					String col2 = infoItem.getString("col2");

					lstRows.add(new TeluguGKData(col1, col2));
				}
			}

			ListView listView = findViewById(R.id.listscreen1);
			listView.setAdapter(new TwoLinesListViewAdapter(this, R.layout.list_item_two_lines, lstRows));
			// Clears any click handler, since the list only displays rows.
			listView.setOnItemClickListener(null);
		} catch (JSONException e) {
			e.printStackTrace();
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
		if (mAdView != null)
			mAdView.resume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (AppConstants.IsNetConnected(ListScreenWithTwoLinesActivity.this)){

			Intent intent = new Intent(ListScreenWithTwoLinesActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}
}
