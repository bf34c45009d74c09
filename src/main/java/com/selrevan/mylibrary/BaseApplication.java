/*
 * Subclasses hook into app start-up through this base Application. On create it registers a login
 * handler with the SDK singleton under the "token" key, passes false to setAllFlags, and then asks
 * for the login status. The subclass's login navigation and main-process setup are the two
 * abstract methods, and the setup runs only when the status callback reports true.
 */
package com.selrevan.mylibrary;

import android.app.Application;

import app.base.SdkConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the login callback, then runs main-process setup once the status check succeeds
        SdkConfig.INSTANCE.registerLoginHandler("token", new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean handled) {
                gotoLoin(handled);
                // Returning null meets the Unit return type of the Kotlin Function1 interface.
                return null;
            }
        }).setAllFlags(false).checkLoginStatus(BaseApplication.this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLogInOrAutoLogIn) {
                if (isLogInOrAutoLogIn) {
                    onInitMainProcesses();
                }
                return null;
            }
        });
    }

    public abstract void gotoLoin(boolean handled);

    public abstract void onInitMainProcesses();
}
