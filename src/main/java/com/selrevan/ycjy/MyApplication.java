/*
 * Declares the app's Application as a Tinker application, handing it the delegate class name and
 * the loader class name as strings.
 */
package com.selrevan.ycjy;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplication extends TinkerApplication {

    public MyApplication() {
        super(15,
                "com.selrevan.ycjy.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

}
