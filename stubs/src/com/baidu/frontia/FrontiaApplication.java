// Stand-in for Baidu's Frontia push SDK, which no reachable registry serves: an Application whose
// initFrontiaApplication does nothing, so that DemoApplication runs without the push service.
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {

	public static void initFrontiaApplication(Context context) {
	}
}
