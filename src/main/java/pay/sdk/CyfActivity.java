/*
 * Hosts the Cocos2d-x game and carries its Xiaomi login and payment requests. Native codes arrive
 * through doAction and are posted to the static handler, which starts login, starts payment
 * (logging in first if needed) or echoes the code back to native. The static flags isLogined and
 * isPay link the steps, and payment results are reported to native through JavaJNI. Price and
 * order number are read from Cocos2dxHelper keys.
 */
package pay.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import cyf.tool.JavaJNI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CyfActivity extends Cocos2dxActivity {

	public static CyfActivity context = null; // app的上下文
	// 小米所需要的等待变量
	public static boolean isPay = false;
	public static boolean isLogined = false;
	public static String token = "";
	public static String ssoid = "";

	// 支付所需要的变量
	public static int payCount;

	// 处理c++中传递过来的操作
	static Handler hanlder = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Codes other than the two requests are returned unchanged to native through
			// doCAction.
			switch (msg.what) {
			case JavaJNI.USER_LOGIN:
				login();
				break;
			case JavaJNI.PAY_RMB:
				// Set before login so that the login callback knows to resume the payment by
				// posting PAY_RMB again.
				isPay = true;
				if (!isLogined)
					login();
				else
					pay();
				break;
			default:
				JavaJNI.doCAction(msg.what);
				break;
			}
		}
	};

	// 调用所有的方法，统一的一个方法接口
	public static void doAction(int count) {
		// Posting instead of calling directly makes the switch run on the handler's thread rather
		// than the native caller's thread.
		Message msg = new Message();
		msg.what = count;
		hanlder.sendMessage(msg);
	}

	/* 返回和小米计费点价格对应的计费点 */
	private static JFD getJFD(int price) {
		// Matching is by the string form of the price, e.g. 600 becomes "600" and must equal a JFD
		// count; any price without a match falls back to J_0.
		String ps = price + "";
		for (JFD j : JFD.values()) {
			if (j.count.equals(ps))
				return j;
		}

		return JFD.J_0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		hideBottomUIMenu();
		super.onCreate(savedInstanceState);
		// The static login and pay methods use this instance as their Android context, so onCreate
		// must have run before any action is handled.
		context = this;
		/* 向c++端传递android 配置信息 */
		Cocos2dxHelper.setStringForKey("packgeName", getPackageName());
		Cocos2dxHelper.setStringForKey("productId", "702");
		Cocos2dxHelper.setStringForKey("productName", "小米");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean b = super.dispatchTouchEvent(ev);
		// System bars can return after the user touches the screen, so the hidden UI is applied
		// again on each press.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			hideBottomUIMenu();
		}
		return b;
	}

	protected void hideBottomUIMenu() {
		// 隐藏虚拟按键，并且全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// API 12 to 18 only hides the navigation bar; 19 and above also request fullscreen and
		// immersive mode.
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
																		// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE;
			decorView.setSystemUiVisibility(uiOptions);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	private static void senUserInfo() {
	}

	/* 角色登录 */
	private static void login() {

		MiCommplatform.getInstance().miLogin(CyfActivity.context,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo arg1) {
						System.err.println("code=" + code);
						// Only code 0 counts as logged in; a pending payment then goes back
						// through the handler, which now takes the pay branch.
						if (code == 0) {
							isLogined = true;
							if (isPay) {
								CyfActivity.doAction(JavaJNI.PAY_RMB);
							}
						}
					}
				});
	}

	/* 小米支付 */
	private static void pay() {
		// The same stored price both chooses the JFD entry and is sent as the count; with no
		// stored value it is 0.
		int price = Cocos2dxHelper.getIntegerForKey("nowPayPrice", 0);
		JFD daoju = getJFD(price);
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(Cocos2dxHelper.getStringForKey("orderNo", "unenable orderNo")); // 订单号,由厂商自定义,不能重复使用
		miBuyInfo.setProductCode("pay"); // 计费代码，由小米分配
		miBuyInfo.setCpUserInfo(daoju.desc); // 这里填写游戏的User信息，或者描述
		miBuyInfo.setCount(price); // 这里是购买的个数

		try {
			MiCommplatform.getInstance().miUniPay(CyfActivity.context,
					miBuyInfo, new OnPayProcessListener() {

						@Override
						public void finishPayProcess(int code) {
							System.err.println("code=" + code);
							// Any nonzero result code is reported to native as a failure.
							if (code == 0) {
								paySuccess();
							} else {
								payFail();
							}
						}
					});
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/* 支付成功 */
	public static void paySuccess() {
		JavaJNI.doCAction(JavaJNI.PAY_RMB_SUCESS);
		isPay = false;
	}

	/* 支付订单失败 */
	public static void payFail() {
		JavaJNI.doCAction(JavaJNI.PAY_RMB_FAIL);
		isPay = false;
	}

}
