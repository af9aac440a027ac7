/*
 * Listens for the Play Store install-referrer broadcast, saves the referrer string in a shared
 * static field and posts it with the device id to a referral-credit endpoint. The request goes
 * through RetroBase with request code 311, and this receiver is the listener, so the reply comes
 * back into onSuccess. Exceptions from the request and from JSON parsing are printed and go no
 * further.
 */
package com.WelreVio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.WelreVio.application.FeastooApplication;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.CommonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferrerReceiver extends BroadcastReceiver implements IResponseListener {
	@Override
	public void onReceive(Context context, Intent intent)

	{
		Log.e("------>Referrer", "Receiver called");

		if (null != intent) {
			String action = intent.getAction();
			// Only the install-referrer action is handled; any other action that reaches this
			// receiver does nothing beyond the log line.
			if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
				Bundle extras = intent.getExtras();
				String referrer = extras.getString("referrer");

				if (referrer != null) {

					Log.e("------>Referrer_code", referrer);
					// The static field keeps the referrer after this short-lived receiver
					// finishes, so other code can read it later.
					AppConstants.REFERRER_KEY = referrer;

					try{
						apicall(context, referrer);
					}
					catch (Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onSuccess(String response, int reqType) {
		try {
			switch (reqType) {
				// 311 is the request code that apicall passes, so this branch handles only the
				// referral-credit reply.
				case 311:
					if (response != null && !response.isEmpty()) {
						try {
							JSONObject respObject = new JSONObject(response);
							// getBoolean throws JSONException when "status" is missing or not a
							// boolean, and the inner catch prints it.
							if (respObject.getBoolean("status")) {
								JSONObject datObject = respObject.getJSONObject("referreldetail");

								String referal_code = datObject.getString("referralcode");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					break;

				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, int reqType) {

	}

	@Override
	public void serverError(String ErrorMessage, int requestCode, int statusCode) {

	}

	/**
	 * Builds a two-entry map from the referrer and the device id. The cast assumes the application
	 * object is a FeastooApplication; any failure, including that cast, is caught and printed
	 * here.
	 */
	private void apicall(Context context,String referrer){
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("referralcode", referrer);
			map.put("deviceid", CommonUtils.getDeviceID(context));
			RetroBase.getInstance().loadApiCall(((FeastooApplication) context.getApplicationContext()).getNetworkClient().getAPI().installationreferrelcreditApi(map),
                    this, 311, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
