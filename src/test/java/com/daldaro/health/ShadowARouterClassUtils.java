/*
 * Replaces ARouter's class discovery with a class-path scan. It asks the test class loader for
 * every resource directory that matches the package, then collects the names of the classes lying
 * directly inside it, whether the directory is on disk or inside a jar. The returned set is what
 * ARouter then loads its generated tables from.
 */
package com.daldaro.health;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated tables (com.alibaba.android.arouter.routes.ARouter$$Root$$...) by listing the APK's
 * dex files; under Robolectric there are none. This shadow lists the package from the JVM class path instead, so
 * ARouter.init() loads every Root/Providers/Interceptors table as on a device.
 * Enabled in robolectric.properties (shadows=..., instrumentedPackages=com.alibaba.android.arouter.utils).
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, so a class present on several class-path entries is listed only once.
        Set<String> classNames = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources yields one URL for each class-path entry holding this directory, for
        // example one folder of compiled classes and one jar.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles returns null when the path cannot be listed; that case is treated as
                // an empty directory.
                for (File f : files == null ? new File[0] : files) {
                    if (f.getName().endsWith(".class")) {
                        // Drops the six-character ".class" suffix, so Foo.class becomes
                        // packageName + ".Foo"; subdirectories never end in .class and are
                        // skipped.
                        classNames.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // Keeps only entries directly in the package: with dir a/b, a/b/C.class
                    // passes, while a/b/x/D.class fails because another '/' follows "a/b/".
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return classNames;
    }
}
