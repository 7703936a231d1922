/*
 * Robolectric tests launch a real MainActivity, then call the static DLShareEngine bridge and
 * check its effects through Android shadows rather than a device. The setup runs onCreate, which
 * readies the Facebook SDK and hands the activity to the bridge, so each test starts with the
 * bridge already initialised. Tests change shadow state (network, telephony, activity resolution,
 * SDK level) and assert on started intents, toasts, vibration time and Facebook log output.
 */
package a.u.vuatop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import a.u.vuatop.shareEngine.DLShareEngine;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Application app;

	@Before
	public void start() {
		// setup() drives the activity through its create-to-resume lifecycle, so the bridge holds
		// an activity before any test calls it.
		Robolectric.buildActivity(MainActivity.class).setup();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void startReadiesFacebookSdk() {
		assertTrue(FacebookSdk.isInitialized());
		assertEquals("0000000000", FacebookSdk.getApplicationId());
	}

	@Test
	public void internetNeedsAConnectedActiveNetwork() {
		assertTrue(DLShareEngine.tryIsInternetConnection());
		ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
		// The shadow's default active network starts connected, as the first assertion shows;
		// changing only its status covers the disconnected branch, and clearing the network covers
		// the null case.
		shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertFalse(DLShareEngine.tryIsInternetConnection());
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(DLShareEngine.tryIsInternetConnection());
	}

	@Test
	public void vibratesForTheGivenTime() {
		DLShareEngine.vibrate(500);
		assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void deviceIdIsTheImei() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		assertEquals("356938035643809", DLShareEngine.getDeviceID());
	}

	@Test
	public void sendSmsOpensTheSmsAppOrToasts() {
		DLShareEngine.sendSMS("0912345678", "hello");
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("sms:0912345678", intent.getDataString());
		assertEquals("hello", intent.getStringExtra("sms_body"));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		// checkActivities(true) makes startActivity fail for intents nothing resolves, so the
		// second call must fall back to the fixed toast text.
		shadowOf(app).checkActivities(true);
		DLShareEngine.sendSMS("0912345678", "hello");
		assertEquals("Thiết bị không hỗ trợ tin nhắn!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callNumberOpensTheDialerOrToasts() {
		DLShareEngine.callNumber("0912345678");
		assertEquals("tel:0912345678", shadowOf(app).getNextStartedActivity().getDataString());
		shadowOf(app).checkActivities(true);
		DLShareEngine.callNumber("0912345678");
		assertEquals("Thiết bị không hỗ trợ gọi điện!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageFromAnotherThreadShowsOnTheUiThread() throws InterruptedException {
		// The message is sent from a worker thread, and no toast appears until the main looper
		// runs, which shows the toast is queued for the UI thread.
		Thread game = new Thread(() -> DLShareEngine.displayMessageNatives("xin chao"));
		game.start();
		game.join();
		assertNull(ShadowToast.getLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("xin chao", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void purchaseIsLoggedInVndFromApi15() {
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		// Faking SDK_INT as 14 and then 35 tests the level gate: only the 20000 purchase may reach
		// the log, with VND as its currency.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 14);
		DLShareEngine.logPurchase(10000);
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		DLShareEngine.logPurchase(20000);
		// The debug mode and app-events logging behavior set above are what make the purchase
		// event JSON appear in ShadowLog.
		String logs = ShadowLog.getLogs().toString();
		assertTrue(logs, logs.contains("\"_eventName\":\"fb_mobile_purchase\""));
		assertTrue(logs, logs.contains("\"_valueToSum\":20000,\"fb_currency\":\"VND\""));
		assertFalse(logs, logs.contains("\"_valueToSum\":10000"));
	}
}
