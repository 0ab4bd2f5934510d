// Stand-in for the serenade apkinstaller library (not served): the calls the app makes, under readable names
// (with(context).install(path) for its shrunk a/d), handing the downloaded APK to the system's installer.
package com.serenade.apkinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkInstaller {
    private final Context context;

    private ApkInstaller(Context context) {
        this.context = context;
    }

    public static ApkInstaller with(Context context) {
        return new ApkInstaller(context);
    }

    /** Opens the system installer for the APK at apkPath. */
    public void install(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
