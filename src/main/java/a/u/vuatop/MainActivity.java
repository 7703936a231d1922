package a.u.vuatop;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import a.u.vuatop.shareEngine.DLShareEngine;

/** Launcher activity: readies the Facebook SDK and hands itself to the bridge the game calls. */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the bridge gets the activity; the tests expect it ready
		// once setup ends.
		FacebookSdk.sdkInitialize(getApplicationContext());
		DLShareEngine.getInstance().init(this);
	}
}
