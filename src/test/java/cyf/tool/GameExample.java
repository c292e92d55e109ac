/*
 * Starts CyfActivity, then plays the C++ game's side from system properties. Price and orderNo go
 * into the shared store, and each action in the comma list is sent with the main looper run after
 * it. Finally the sign-in and pay flags are printed.
 */
package cyf.tool;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pay.sdk.CyfActivity;

/*
 * The start example: does the C++ game's part and no more.
 * mvn -q test -Dtest=GameExample -Dprice=6 -DorderNo=A001 -Dactions=100000,7
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() {
		Robolectric.buildActivity(CyfActivity.class).setup();
		String price = System.getProperty("price");
		if (price != null)
			Cocos2dxHelper.setIntegerForKey("nowPayPrice", Integer.parseInt(price));
		String orderNo = System.getProperty("orderNo");
		if (orderNo != null)
			Cocos2dxHelper.setStringForKey("orderNo", orderNo);
		// With no actions property the split yields one empty string, which isBlank skips.
		for (String action : System.getProperty("actions", "").split(",")) {
			if (action.isBlank())
				continue;
			JavaJNI.doJavaAction(Integer.parseInt(action.trim()));
			ShadowLooper.idleMainLooper();
		}
		System.out.println("isLogined=" + CyfActivity.isLogined + " isPay=" + CyfActivity.isPay);
	}
}
