/*
 * Static helpers for an Android app: reading streams and files into byte arrays, creating,
 * deleting and checking files and folders, storing and reading simple values in SharedPreferences,
 * loading drawable images, and writing bitmaps to JPEG files. The file helpers build on each
 * other: create makes the parent folders through getParent and mkdirs before making the file, and
 * saveBitmap deletes any existing file, recreates it, then compresses into it. The preference and
 * image helpers take their Context from KissTools.getApplicationContext, so it must return a
 * usable context before they are called.
 */
package com.bridalor.kisstools.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bridalor.kisstools.KissTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Reads the stream to its end in 1024-byte chunks and returns everything read; the caller's
     * stream is closed here after reading, so it cannot be reused.
     */
    public static byte[] getBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        inputStream.close();
        return byteBuffer.toByteArray();
    }

    /**
     * Returns the whole file content, or null if opening or reading fails; errors are printed, not
     * thrown.
     */
    public static byte[] getByteFromFile(String path) {
        int len = -1;
        FileInputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            inputStream = new FileInputStream(path);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) >= 0) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static boolean create(String path) {
        return create(path, false);
    }

    /**
     * Returns true when the path already exists, even if it is a folder. Otherwise the parent
     * folders are made first, replacing a plain file in their place only when force is true, and
     * the result is what createNewFile reports; if the parent is still missing, createNewFile
     * throws, which is caught and gives false.
     */
    public static boolean create(String path, boolean force) {
        if (TextUtils.isEmpty(path))
            return false;

        if (exists(path))
            return true;

        String parent = getParent(path);
        mkdirs(parent, force);

        boolean isSuccess = false;
        try {
            isSuccess = new File(path).createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        return delete(new File(path));
    }

    /**
     * A missing or null file counts as success; a plain file is removed directly, and a folder is
     * emptied depth-first before the folder itself is removed.
     */
    public static boolean delete(File file) {
        // 不存在则直接返回
        if (!exists(file)) {
            return true;
        }

        // 如果是文件直接删除之
        if (file.isFile()) {
            return file.delete();
        }

        // 如果是目录递归删除之
        boolean isSuccess = true;
        File[] flist = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            isSuccess |= delete(flist[i]);
        }
        isSuccess |= file.delete();

        return isSuccess;
    }

    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        return exists(new File(path));
    }

    /**
     * A null file is reported as not existing rather than throwing.
     */
    public static boolean exists(File file) {
        if (file != null)
            return file.exists();

        return false;
    }

    public static boolean mkdirs(String path) {
        return mkdirs(path, false);
    }

    /**
     * If something that is not a folder already sits at path, it is deleted first when isForce is
     * true, otherwise false is returned at once.
     */
    public static boolean mkdirs(String path, boolean isForce) {
        File folder = new File(path);
        if (exists(path) && !isFolder(path)) {
            if (isForce)
                delete(folder);
            else
                return false;
        }
        try {
            folder.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes from exists rather than from File.mkdirs, so a folder that was already
        // there also gives true.
        return exists(folder);
    }

    /**
     * Slashes are normalised first, so 'a//b/c/' becomes 'a/b/c' with parent 'a/b'; a path without
     * a separator has no parent and gives null.
     */
    public final static String getParent(String path) {
        if (TextUtils.isEmpty(path))
            return null;

        String cleanPath = cleanPath(path);

        return getParent(new File(cleanPath));
    }

    public final static String getParent(File file) {
        if (file == null)
            return null;

        return file.getParent();
    }

    public static String cleanPath(String path) {
        if (TextUtils.isEmpty(path))
            return path;

        // Repeats until no double slash is left, because one replace pass turns '///' into '//',
        // and only the second pass gives '/'.
        while (path.contains("//")) {
            path = path.replace("//", "/");
        }
        int len = path.length();
        // The length check keeps the root '/' from becoming an empty string.
        if (path.endsWith("/") && len > 1) {
            path = path.substring(0, len - 1);
        }
        return path;
    }

    public final static boolean isFolder(String path) {
        if (!exists(path))
            return false;

        File folder = new File(path);
        return folder.isDirectory();
    }

    /**
     * Only String, Long, Integer, Boolean and Float values are stored; any other type, including
     * null, writes nothing, though commit still runs, synchronously on the calling thread.
     */
    public static void writeShared(String shareName, Object value, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        if (value instanceof String) {
            edit.putString(key, value.toString());
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        }
        edit.commit();
    }

    /**
     * A missing key reads as 0.
     */
    public static float readSharedFloat(String shareName, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        return preferences.getFloat(key, 0F);
    }

    /**
     * A missing key reads as the empty string, not null.
     */
    public static String readSharedString(String shareName, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * The primitive from getLong is boxed; a missing key reads as 0.
     */
    public static Long readSharedLong(String shareName, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0l);
    }

    public static int readSharedInteger(String shareName, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static boolean readSharedBoolean(String shareName, String key) {
        SharedPreferences preferences = KissTools.getApplicationContext().getSharedPreferences(shareName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }


    /**
     * Looks up the drawable id by name in the app's own package and decodes it with inSampleSize
     * 2, which keeps every second pixel in each direction, so a 200x100 image decodes to 100x50.
     */
    public static Bitmap getDrableImage(String name) {
        Context context = KissTools.getApplicationContext();
        ApplicationInfo appInfo = context.getApplicationInfo();
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(name, "drawable", appInfo.packageName);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;//1~~2~~4~~8// drawable-nodpi drawable-hdpi
        return BitmapFactory.decodeResource(resources, resId, opts);
    }

    /**
     * Loads the same named drawable at full size through the content resolver, using the
     * android.resource URI from getImageUri; returns null when loading throws IOException.
     */
    public static Bitmap getImageBitmap(String name) {
        Context context = KissTools.getApplicationContext();
        Uri uri = getImageUri(name);
        Bitmap bitmap = null;
        try {
            ContentResolver cr = context.getContentResolver();
            bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Uri getImageUri(String name) {
        String uriStr = "android.resource://" + KissTools.getApplicationContext().getPackageName() + "/drawable/" + name;
        return Uri.parse(uriStr);
    }


    /**
     * Saves at the highest JPEG quality, whatever the file extension.
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, 100);
    }

    /**
     * Any existing file at path is removed and recreated empty before writing; quality goes to
     * Bitmap.compress, which takes 0 to 100. Returns false when the file cannot be created or the
     * write throws.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (exists(path)) {
            delete(path);
        }

        boolean flag = create(path);
        if (!flag)
            return false;


        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // The format is always JPEG, which has no alpha channel, so transparency in the bitmap
            // is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
