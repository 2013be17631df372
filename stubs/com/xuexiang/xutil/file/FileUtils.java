// Stand-in for XUtil's FileUtils (com.xuexiang.xutil, not served here): cache dir and clearing it.
package com.xuexiang.xutil.file;

import android.content.Context;
import android.os.Environment;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    /** Path of the app's cache dir (external if mounted), or of the named folder inside it. */
    public static String getDiskCacheDir(String name) {
        Context context = XUtil.getContext();
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return name == null || name.isEmpty() ? dir.getPath() : new File(dir, name).getPath();
    }

    /** Deletes everything inside the dir (the dir stays); true if nothing is left. */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) ok &= delete(f);
        }
        return ok;
    }

    private static boolean delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) delete(c);
        }
        return f.delete();
    }
}
