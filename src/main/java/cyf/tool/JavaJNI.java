/*
 * Passes integer action codes between native code and Java: doJavaAction hands a code to
 * CyfActivity.doAction, and doCAction sends codes back to native.
 */
package cyf.tool;

import pay.sdk.CyfActivity;

public class JavaJNI {
	public static final int USER_LOGIN = 100;
	public static final int PAY_RMB = 100000;
	public static final int PAY_RMB_SUCESS = 100001;
	public static final int PAY_RMB_FAIL = 100002;

	public static native void doCAction(int count); // 真正的调用C++方法

	// 调用这个方法的时候，已经进入子线程，要在UI线程调用，使用hanlder
	static void doJavaAction(int count) {
		System.out.println("我是doJavaAction :" + count);
		CyfActivity.doAction(count);
	}
}
