/*
 * A lazily created shared instance holds an Activity and its application Context, and static
 * helpers use them to check connectivity, vibrate, read the device ID, open the SMS or dialer
 * screen, show toasts and log purchases to Facebook app events. init must run on the shared
 * instance before any helper, since every helper reads the stored fields through getInstance().
 */
package a.u.vuatop.shareEngine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class DLShareEngine  {	
	/**
	 * Created on the first getInstance call and reused by every static helper afterwards.
	 */
	private static DLShareEngine instance = null;
	private Activity myAndroidActivity;
	private Context myAndroidContext;

	/**
	 * Keeps the Activity for UI-thread work and toasts, and its application Context for system
	 * services and launching intents.
	 */
	public void init(Activity act){
		
		this.myAndroidContext = act.getApplicationContext();
		this.myAndroidActivity = act;
		
	}
	
	//--------------------------NEW INSTANCE-----------------------------------------
	/** Singleton: */
	public static DLShareEngine getInstance() {
		if (instance == null) {
			instance = new DLShareEngine();
		}
		return instance;
	}

	/** Check FaceBook SDK */
	public static boolean isEnableFaceBookSDK(){
		// True only on API level 15 and above; logPurchase skips logging when this is false.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
	}	
	//--------------------------NEW INSTANCE-----------------------------------------
	
	//--------------------------NETWORKING INTERNET ---------------------------------
	public static boolean tryIsInternetConnection(){
        // Passes the stored Activity, so this depends on init having been called.
        return DLConnectivity.isConnected(getInstance().myAndroidActivity);

	}
	//--------------------------NETWORKING INTERNET ---------------------------------
	
	//-------------------------- SHOW MORE GAME -------------------------------------
	/** Does nothing. */
	public static void moreGame(){
	}
	//-------------------------- SHOW MORE GAME -------------------------------------
	
	//-------------------------- RUNG DIEN THOAI ------------------------------------
	/** VIBRATE */
	public static void vibrate(int timeValue){
		
		   Vibrator vib = (Vibrator) getInstance().myAndroidContext.getSystemService(Context.VIBRATOR_SERVICE);
		   // The int is widened to the long millisecond duration, so 500 vibrates for half a
		   // second.
		   vib.vibrate(timeValue);
	}
	//-------------------------- RUNG DIEN THOAI ------------------------------------
    
	//-------------------------- LAY IMEI *DEVICE ID* -------------------------------
	/** GET DEVICE ID */
	public static String getDeviceID(){
        TelephonyManager mngr = (TelephonyManager) getInstance().myAndroidContext.getSystemService(Context.TELEPHONY_SERVICE);
        return mngr.getDeviceId();
	}
	//-------------------------- LAY IMEI *DEVICE ID* -------------------------------
	
	//-------------------------- GUI TIN NHAN ---------------------------------------
	/** SEND SMS */
	public static void sendSMS(String number, String content){
		try{
        // The number is appended to the sms: scheme unchanged, and the sms_body extra prefills the
        // message text.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+number));
        smsIntent.putExtra("sms_body", content);
        // Needed because the intent is started from the application Context rather than an
        // Activity.
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getInstance().myAndroidContext.startActivity(smsIntent);
		}catch(Exception e){
			// Any failure, such as no app handling the intent, is reported to the user as a toast
			// instead of being thrown.
			displayMessageNatives("Thiết bị không hỗ trợ tin nhắn!");
		}
	}
	//-------------------------- GUI TIN NHAN ---------------------------------------
	
	//-------------------------- GOI SO ---------------------------------------------
	/** CALL NUMBER */
	public static void callNumber(String number){
		try{
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        Intent phoneIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+number));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getInstance().myAndroidContext.startActivity(phoneIntent);
		}catch(Exception e){
			displayMessageNatives("Thiết bị không hỗ trợ gọi điện!");
		}
	}
	//-------------------------- GOI SO ---------------------------------------------
	
	//--------------------------THONG BAO -------------------------------------------
	public static void displayMessageNatives(final String s){
		// Posting to the UI thread lets this be called from any thread, since a Toast must be
		// shown from the main thread.
		getInstance().myAndroidActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() 
            {
                Toast.makeText(getInstance().myAndroidActivity , s, Toast.LENGTH_LONG).show();
            }
        });

	}
	//-------------------------- THONG BAO -------------------------------------------

	//--------------------------FACEBOOK--------------------------------------------
	public static void logPurchase(int money) {
		//For API level < 15 not logged
		if(isEnableFaceBookSDK() == false){
			return;
		}
		
        AppEventsLogger logger = AppEventsLogger.newLogger(getInstance().myAndroidContext);
        // The amount is logged as whole Vietnamese dong, so 20000 becomes BigDecimal 20000 in VND.
        logger.logPurchase(BigDecimal.valueOf(money),
                Currency.getInstance("VND"));
    }	

	//--------------------------FACEBOOK--------------------------------------------

}
