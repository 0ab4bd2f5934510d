/*
 * Walks the app's launch chain in a single test method and writes one PNG of whatever ends up on
 * top, a showing dialog taking precedence over the activity. Progress goes to standard output, so
 * a manual run shows each activity launched and where the image went.
 */
package com.daldaro.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import backend.BackendStandIn;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start" the app under Robolectric: Robolectric has already created the manifest's Application and called its
 * onCreate(); resolve the MAIN/LAUNCHER activity through PackageManager, run it to RESUMED, let the main looper run
 * for a while, follow activities it starts, and save a PNG of the top activity's window. The backend stand-in
 * (stubs/backend) is started first on a free loopback port, unless -Dhealth.backend.url points elsewhere.
 * Not a *Test class, so plain `mvn test` skips it; run it with: mvn -q test -Dtest=AppLauncher [-Dlaunch.png=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // init() is called only after the URL property is set, so the base URL setup runs after
        // the change.
        if (System.getProperty(BackendStandIn.URL_PROPERTY) == null) {       // the backend stand-in, on loopback
            // backend.port defaults to 0, which asks for any free port.
            BackendStandIn backend = BackendStandIn.start(Integer.getInteger("backend.port", 0));
            System.setProperty(BackendStandIn.URL_PROPERTY, backend.url());
            BaseUrlManagerKt.init();
            System.out.println("backend: " + backend.url());
        }
        String qualifiers = System.getProperty("launch.qualifiers");              // e.g. w411dp-h891dp-xxhdpi
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Activity top = null;
        // At most five activities are followed, so a chain of redirects still ends. The loop stops
        // earlier when an activity starts no other.
        for (int hop = 0; intent != null && hop < 5; hop++) {           // follow e.g. splash -> home
            System.out.println("launch: " + intent.getComponent().getClassName());
            // asSubclass throws if the class named in the intent is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the main looper by launch.idleSeconds of simulated time, three by default,
            // so delayed posts such as a splash timer can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("launch.idleSeconds", 3)));
            // Takes the next started intent off the queue. When it is null the loop ends, and top
            // is the last activity built.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Only the latest dialog counts, and only if it is still showing. Otherwise the top
        // activity's window is drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();                   // e.g. the consent asked on a fresh install
        boolean dialogShows = dialog != null && dialog.isShowing();
        if (dialogShows) System.out.println("dialog: " + dialog.getClass().getName());
        View decor = (dialogShows ? dialog.getWindow() : top.getWindow()).getDecorView();
        // The bitmap takes the decor view's laid-out size. ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.png", "target/screenshots/launch.png"));
        // Creates the output directory if needed. Taking the absolute path first gives a parent
        // even for a bare file name.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", " + (dialogShows ? dialog : top).getClass().getName() + ")");
    }
}
