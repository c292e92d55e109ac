/*
 * Initializes the Xiaomi game SDK once at application start with the app id and key, before
 * CyfActivity calls login or payment through MiCommplatform.
 */
package pay.sdk;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class CyfPayApplication extends Application {

	/* 小米游戏的appid和appkey */
	public static MiAppInfo appInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// 小米游戏sdk初始化
		appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID"); // APPID
		appInfo.setAppKey("YOUR_MI_APP_KEY"); // APPKEY

		MiCommplatform.Init(this, appInfo);
	}

}
