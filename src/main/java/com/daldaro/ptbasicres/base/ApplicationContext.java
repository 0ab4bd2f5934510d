/*
 * Exposes a Context and an Application as public static fields shared by every caller.
 */
package com.daldaro.ptbasicres.base;

import android.app.Application;
import android.content.Context;

public class ApplicationContext {
    public static Context context;
    public static Application application;

    private void initLocation() {
    }


}
