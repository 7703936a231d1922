package a.u.vuatop.shareEngine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DLConnectivity {
	/** True when the device has an active network and it is connected. */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This returns null when no network is active, and that case counts as not connected.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
