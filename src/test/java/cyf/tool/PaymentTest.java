/*
 * Robolectric tests of sign-in and billing, driven through JavaJNI action codes. The static flags
 * and the received list are reset before each activity starts, because they outlive a test. order
 * writes the price and order number that pay then uses, and send delivers a code and runs the main
 * looper. testPlatform puts a TestPlatform into MiCommplatform's private instance field, so login
 * and pay answer with chosen codes. Tests that skip it use the default platform, whose sign-in
 * succeeds and whose billing answers unpaid.
 */
package cyf.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pay.sdk.CyfActivity;
import pay.sdk.CyfPayApplication;
import pay.sdk.JFD;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/* test-only platform: answers with the codes a test gives and keeps the order */
	static class TestPlatform extends MiCommplatform {
		/**
		 * Codes are handed straight to the listeners; 0 means success in these tests, and login
		 * code 1 fails sign-in.
		 */
		int loginCode;
		int payCode;
		/**
		 * Stays null unless miUniPay was reached, which failedSignInPaysNothing relies on.
		 */
		MiBuyInfo order;

		@Override
		public void miLogin(Activity activity, OnLoginProcessListener listener) {
			listener.finishLoginProcess(loginCode, new MiAccountInfo());
		}

		@Override
		public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
			order = info;
			listener.finishPayProcess(payCode);
		}
	}

	@Before
	public void start() {
		CyfActivity.isLogined = false;
		CyfActivity.isPay = false;
		ShadowJavaJNI.received.clear();
		Robolectric.buildActivity(CyfActivity.class).setup();
	}

	private static void send(int code) {
		JavaJNI.doJavaAction(code);
		ShadowLooper.idleMainLooper();
	}

	private static void order(int price) {
		Cocos2dxHelper.setIntegerForKey("nowPayPrice", price);
		Cocos2dxHelper.setStringForKey("orderNo", "A001");
	}

	private static TestPlatform testPlatform(int loginCode, int payCode) throws Exception {
		TestPlatform platform = new TestPlatform();
		platform.loginCode = loginCode;
		platform.payCode = payCode;
		// Reflection on the field named instance replaces the platform that getInstance returns;
		// this runs in the test body, after start has built the activity.
		Field instance = MiCommplatform.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, platform);
		return platform;
	}

	@Test
	public void appSetsUpSdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CyfPayApplication);
		assertNotNull(MiCommplatform.getInstance());
	}

	@Test
	public void signInPaysNothing() {
		send(JavaJNI.USER_LOGIN);
		assertTrue(CyfActivity.isLogined);
		assertFalse(CyfActivity.isPay);
		assertEquals(List.of(), ShadowJavaJNI.received);
	}

	@Test
	public void payWhenSignedOutSignsInFirstAndUnpaidFails() {
		order(6);
		send(JavaJNI.PAY_RMB);
		assertTrue(CyfActivity.isLogined);
		assertFalse(CyfActivity.isPay);
		// On the default platform, sign-in answers 0 so pay goes ahead, billing answers unpaid,
		// and only PAY_RMB_FAIL reaches C++.
		assertEquals(List.of(JavaJNI.PAY_RMB_FAIL), ShadowJavaJNI.received);
	}

	@Test
	public void paidOrderCarriesBillingPoint() throws Exception {
		TestPlatform platform = testPlatform(0, 0);
		order(6);
		send(JavaJNI.PAY_RMB);
		assertEquals(List.of(JavaJNI.PAY_RMB_SUCESS), ShadowJavaJNI.received);
		assertEquals("A001", platform.order.getCpOrderId());
		assertEquals("6元计费点", platform.order.getCpUserInfo());
		assertEquals(6, platform.order.getCount());
	}

	@Test
	public void priceOutsideTableFallsBackToUnknownPoint() throws Exception {
		TestPlatform platform = testPlatform(0, 1);
		// 7 yuan matches no JFD entry, so the order gets J_0's label yet still carries count 7.
		order(7);
		send(JavaJNI.PAY_RMB);
		assertEquals(JFD.J_0.desc, platform.order.getCpUserInfo());
		assertEquals(7, platform.order.getCount());
	}

	@Test
	public void failedSignInPaysNothing() throws Exception {
		TestPlatform platform = testPlatform(1, 0);
		order(6);
		send(JavaJNI.PAY_RMB);
		assertFalse(CyfActivity.isLogined);
		assertNull(platform.order);
		assertEquals(List.of(), ShadowJavaJNI.received);
	}
}
