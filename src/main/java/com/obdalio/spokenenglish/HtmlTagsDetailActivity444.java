/*
 * Shows one topic from MainActivity.lstTopics, picked by the "position" extra of the launching
 * intent, as a title and an HTML page. For positions that have a JSON asset, it also shows a
 * two-column table parsed from that asset. onCreate runs the steps in order: ad banner, intent
 * extras, an early exit when the topic list is empty, table loading, then the WebView behind a
 * progress dialog that the page-finished callback closes. The ad and the dialog are released in
 * the lifecycle callbacks. Back returns to MainActivity only while the device is online.
 */
package com.obdalio.spokenenglish;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

/**
 * Detail screen for one entry of MainActivity.lstTopics: shows its HTML description in a
 * WebView and, for some positions, a table loaded from a JSON asset.
 */
public class HtmlTagsDetailActivity444 extends Activity {

	/**
	 * Banner that is paused, resumed and destroyed along with the activity; each of those
	 * callbacks checks it for null first.
	 */
	private AdView mAdView;
	private String titleStr;
	/**
	 * Shown while the WebView renders; it is dismissed when the page finishes, or in onDestroy if
	 * the activity goes first.
	 */
	ProgressDialog dialog;
	/**
	 * Index into MainActivity.lstTopics taken from the "position" extra; it also selects which
	 * table asset is loaded.
	 */
	private int currentPosition;
	/**
	 * Rows parsed from the asset's "Info" array and handed to the list adapter, so it is filled
	 * before the adapter is set.
	 */
	private final ArrayList<TeluguGKData> lstRows = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.swipe_fragment444);
		mAdView = findViewById(R.id.twowebviewlistAdView99999);
		// Hidden until the connectivity check decides: VISIBLE with an ad request when online,
		// GONE with a toast when offline.
		mAdView.setVisibility(View.INVISIBLE);
		if (AppConstants.IsNetConnected(HtmlTagsDetailActivity444.this)) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = AppConstants.adLoading();
			mAdView.loadAd(adRequest);
		} else {
			mAdView.setVisibility(View.GONE);
			Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
		}
		// getExtras() is used without a null check, so the launching intent must carry extras; a
		// missing "position" reads as 0.
		Bundle bunds = getIntent().getExtras();
		titleStr = bunds.getString("title");
		currentPosition = bunds.getInt("position");


		// With no topics loaded the screen keeps only the ad: no title, no table, no page, and no
		// dialog is created.
		if ((MainActivity.lstTopics == null) || (MainActivity.lstTopics.size() <= 0)){
			return;
		}

		TextView title = findViewById(R.id.twowebviewtext2);
		// The "title" extra is overwritten by the topic's own title, so the shared list decides
		// what the header shows.
		titleStr = MainActivity.lstTopics.get(currentPosition).getTitle();
		title.setText(titleStr);

		// Only some positions map to an asset; for the rest the filename is null and no table is
		// built.
		String jsonInfoData = loadJSONFromAsset();
		if (!TextUtils.isEmpty(jsonInfoData)) {
			parsingJsonData(jsonInfoData);
		}

		WebView myWebView = findViewById(R.id.twowebviewWebView);
		// The dialog is not cancelable, so the user waits until onPageFinished closes it.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait...");
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();

		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {

				if (dialog != null) {
					dialog.dismiss();
				}
				super.onPageFinished(view, url);
			}
		});

		// Swallow long clicks so text selection does not start
		myWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		myWebView.setLongClickable(false);
		// Transparent so the layout's background shows through the page.
		myWebView.setBackgroundColor(Color.TRANSPARENT);

		String theHTMLText = "<html><head><style type=\"text/css\">p {\n"
				+ "    border: 1px solid black;  padding: 5px;\n" + "}" +
				"@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/gautami.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style>" +
				"</head><body style='margin:0;padding:10;'>"
				+ MainActivity.lstTopics.get(currentPosition).getDesc() + "</body></html>";

		// Loading is asynchronous; the onPageFinished callback above runs when it completes and
		// closes the dialog.
		myWebView.loadDataWithBaseURL(null, theHTMLText, "text/html", "UTF-8", null);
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
		// Closes the dialog if the activity is destroyed before the page finished loading.
		if (dialog != null)
			dialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Online, Back starts MainActivity before finishing; offline, it only finishes this
		// screen.
		if (AppConstants.IsNetConnected(HtmlTagsDetailActivity444.this)){

			Intent intent = new Intent(HtmlTagsDetailActivity444.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}


	/**
	 * Returns the asset text for the current position, or null if it has none or it cannot be read.
	 */
	private String loadJSONFromAsset() {
		String json = null;
		try {

			String fileName = getFileNameByPosition();
			if (fileName == null) return null;

			InputStream is = getAssets().open(fileName);

			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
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
	 * Maps the topic position to a table asset: positions 1, 2, 4, 5, 6, 7 and 8 each have one,
	 * and any other position, for example 0 or 3, yields null and so no table.
	 */
	private String getFileNameByPosition() {
		String fileName = null;

		if (currentPosition == 1){
			fileName = "cat2_nouns.json";
		} else if (currentPosition == 2){
			fileName = "cat3_pronouns.json";
		} else if (currentPosition == 5){
			fileName = "cat6_adverbs.json";
		} else if (currentPosition == 4){
			fileName = "cat5_adjectives.json";
		} else if (currentPosition == 7){
			fileName = "cat7_prepositions.json";
		} else if (currentPosition == 6){
			fileName = "vat5conjuction.json";
		}else if (currentPosition == 8){
			fileName = "catinterjection.json";
		}

		return fileName;
	}


	/**
	 * Expects an object whose "Info" array holds items with string fields "col1" and "col2". A
	 * missing key throws a JSONException, which is logged; the adapter is set only after the loop,
	 * so a failure leaves the list without an adapter.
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

			ListView lv = findViewById(R.id.twowebviewhtmListview);
			lv.setAdapter(new ThreeColumnsListViewAdapter22(this, R.layout.list_item_three_columns22, lstRows));
			setListViewHeightBasedOnChildren(lv, HtmlTagsDetailActivity444.this);
			lv.setOnItemClickListener(null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Sizes the list to the total height of its rows so it can sit inside a scrolling layout
	private void setListViewHeightBasedOnChildren(ListView lv, Context context) {
		ListAdapter la = lv.getAdapter();
		if (la == null)
			return;
		int h = 0;
		for (int i = 0; i < la.getCount(); i++) {
			View v = la.getView(i, null, lv);
			// Gives each row wrap-content layout params before it is measured.
			if (v instanceof ViewGroup) v.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Each row is measured at most as wide as the display minus 65 pixels (for example
			// 1015 on a 1080-pixel display), with unbounded height so wrapped text counts in full.
			int deviceWidth = wm.getDefaultDisplay().getWidth() - 65;
			v.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.UNSPECIFIED);
			h += v.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// The total is the sum of row heights plus one divider between each pair of rows: rows of
		// 40, 50 and 60 with 2-pixel dividers give 150 + 2 × 2 = 154.
		params.height = h + (lv.getDividerHeight() * (la.getCount() - 1));
		lv.setLayoutParams(params);
		lv.requestLayout();
	}

}
