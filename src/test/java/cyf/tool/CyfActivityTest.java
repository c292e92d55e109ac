/*
 * Robolectric tests that start CyfActivity and check what it hands the C++ game and how it sets up
 * the screen. At start they check the store values, keep-screen-on and hidden bars. They check
 * that a touch hides the bars again, also with SDK_INT at 18, and that action 7 comes back through
 * doCAction.
 */
package cyf.tool;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import pay.sdk.CyfActivity;

@RunWith(RobolectricTestRunner.class)
public class CyfActivityTest {
	/**
	 * Tests mask the visibility with these three bits, so other flags the activity may set do not
	 * affect the checks.
	 */
	private static final int HIDDEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE;

	private CyfActivity activity;

	@Before
	public void start() {
		ShadowJavaJNI.received.clear();
		activity = Robolectric.buildActivity(CyfActivity.class).setup().get();
	}

	@Test
	public void startHandsConfigToCppAndHidesBars() {
		assertEquals("cyf.soft.game01.mi", Cocos2dxHelper.getStringForKey("packgeName", null));
		assertEquals("702", Cocos2dxHelper.getStringForKey("productId", null));
		assertEquals("小米", Cocos2dxHelper.getStringForKey("productName", null));
		int flags = activity.getWindow().getAttributes().flags;
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(HIDDEN, activity.getWindow().getDecorView().getSystemUiVisibility() & HIDDEN);
	}

	@Test
	public void touchHidesShownBarsAgain() {
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(0);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);
	}

	@Test
	public void touchHidesNavigationBarOnApi18() {
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(0);
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to 18 only for the touch and put back in finally, so a throw cannot
		// leave later tests on the wrong level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		try {
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so on 18 only the navigation bit is
		// asserted.
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
				decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	@Test
	public void otherActionGoesBackToCpp() {
		JavaJNI.doJavaAction(7);
		// Runs the work queued on the main looper, so the action has reached doCAction before the
		// list is read.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of(7), ShadowJavaJNI.received);
	}
}
