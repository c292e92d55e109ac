/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here.
 * It readies the UserDefault store (Cocos2dxHelper) for this app; no GL view, no native library.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
	}
}
