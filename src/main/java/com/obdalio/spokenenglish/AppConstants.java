package com.obdalio.spokenenglish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

public class AppConstants {

	// True when the system reports a connected active network.
	public static boolean IsNetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// The request each screen's banner loads.
	public static AdRequest adLoading() {
		return new AdRequest.Builder().build();
	}
}
