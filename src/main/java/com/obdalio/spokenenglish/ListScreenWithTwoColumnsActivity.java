/*
 * Shows a two-line list built from a JSON asset chosen by the "position" extra, under a title from
 * the "title" extra and an ad banner that loads only when online. onCreate reads the extras and
 * loads the asset text. When that text is non-empty, it parses the "Info" rows into lstRows and
 * binds them to the list. Only positions 14 and 39 have an asset. Back returns to MainActivity
 * when online and otherwise just finishes.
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

public class ListScreenWithTwoColumnsActivity extends Activity {
	private String title;
	private int position;
	private AdView mAdView;
	/**
	 * Filled by parsingJsonData and passed to the adapter it creates.
	 */
	private final ArrayList<TeluguGKData> lstRows = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listscreen_with_two_columns);

		mAdView = findViewById(R.id.adViewListAllScreen1twocolumns);
		if (AppConstants.IsNetConnected(ListScreenWithTwoColumnsActivity.this)) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = AppConstants.adLoading();
			mAdView.loadAd(adRequest);
		} else {
			mAdView.setVisibility(View.GONE);
			Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
		}

		Bundle bunds = getIntent().getExtras();
		title = bunds.getString("title");
		// getInt returns 0 when the extra is absent, and 0 matches no asset.
		position = bunds.getInt("position");

		TextView title = findViewById(R.id.text2);
		title.setText(this.title);

		String jsonInfoData = loadJSONFromAsset();
		if (!TextUtils.isEmpty(jsonInfoData)) {
			parsingJsonData(jsonInfoData);
		}

	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. An
	 * IOException is logged and yields null, which onCreate treats as no data.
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
	 * Only 14 and 39 map to files; every other position leaves the name null.
	 */
	private String getFileNameByPosition() {
		String fileName = null;
		if (position == 14) {

			fileName = "cat14_antonyms.json";

		} else
			if (position == 39) {

					fileName = "cat39_numbers.json";
		}

		return fileName;
	}


	/**
	 * Each "Info" item must have string fields "col1" and "col2". A missing key aborts with a
	 * logged JSONException before the adapter is set, so the list shows no rows.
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
			// Rows are display-only, so no click handler is set.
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
		if (AppConstants.IsNetConnected(ListScreenWithTwoColumnsActivity.this)){

			Intent intent = new Intent(ListScreenWithTwoColumnsActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

}
