/*
 * Stand-in for the Xiaomi game-centre SDK's platform, whose sign-in and billing services are
 * not rebuilt here: sign-in always succeeds, billing prints the order and always answers unpaid.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	/* the code billing answers with: not paid */
	static final int UNPAID = -1;

	private static MiCommplatform instance;

	protected MiCommplatform() {
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		System.out.println("MiCommplatform stand-in: set up for app " + appInfo.getAppId());
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		System.out.println("MiCommplatform stand-in: signed in");
		// Calls back at once on the caller's thread and shows no sign-in screen, unlike the Xiaomi
		// SDK, which shows one.
		listener.finishLoginProcess(0, new MiAccountInfo());
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener)
			throws RemoteException {
		System.out.println("MiCommplatform stand-in: order " + info.getCpOrderId() + ", product "
				+ info.getProductCode() + ", user info " + info.getCpUserInfo() + ", count "
				+ info.getCount() + ": not paid");
		listener.finishPayProcess(UNPAID);
	}
}
