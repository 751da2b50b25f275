/*
 * Runs Frontia framework initialisation with this application instance when the app starts, after
 * the base class's own startup work.
 */
package com.example.pushmessage;

import com.baidu.frontia.FrontiaApplication;

/**
 * Description : DemoApplication for pushmessage
 */
public class DemoApplication extends FrontiaApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化Frontia
        FrontiaApplication.initFrontiaApplication(this);
    }
}
