/*
 * Robolectric shadow for ARouter.init that clears ARouter's static init flags and route tables,
 * then hands over to the real init through a reflector, so each test's Application registers
 * routes afresh.
 */
package com.daldaro.health;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * ARouter keeps its state in statics, which survive from one Robolectric test to the next (same sandbox class
 * loader): ARouter.init() in the next test's Application is skipped and navigation() without a Context uses the
 * previous test's Application. This shadow forgets that state, then runs the real init().
 */
@Implements(ARouter.class)
public class ShadowARouter {
    @Implementation
    public static void init(Application application) throws ClassNotFoundException {
        // The facade and _ARouter each keep their own hasInit flag, so both are cleared; the
        // reflective lookups throw if the class or either field is absent.
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        LogisticsCenter.suspend(); // clears the route tables (Warehouse)
        // @Direct calls the real ARouter.init instead of this shadow, so the call does not loop
        // back into this method.
        reflector(ARouterReflector.class).init(application);
    }

    /**
     * Reflector view of ARouter giving access to the unshadowed static init; its signature has to
     * match ARouter.init exactly.
     */
    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static @Direct
        void init(Application application);
    }
}
