/*
 * File helpers for the app's cache area. copyDirectory copies a directory tree recursively with
 * buffered streams. getCachePath and getMusicDirPath create their directories on demand and return
 * the path. joinNonEmpty joins two labels with " - ", dropping either one if it is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MusicFileMigrator {
    public static boolean copyDirectory(String str, String str2) {
        try {
            File file = new File(str);
            File file2 = new File(str2);
            String str3 = File.separator;
            // The destination is created up front so each file or subdirectory can be written into
            // it.
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File[] listFiles = file.listFiles();
            // listFiles returns null when the source is not a readable directory; the method then
            // still returns true without copying anything.
            if (listFiles != null) {
                if (listFiles.length != 0) {
                    for (File file3 : listFiles) {
                        String str4 = file2 + str3 + file3.getName();
                        if (file3.isDirectory()) {
                            // The nested call's boolean result is ignored, so a failure inside a
                            // subdirectory does not change this call's return value.
                            copyDirectory(file3.getAbsolutePath(), str4);
                        } else {
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file3));
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str4));
                            // Copies in 1024-byte chunks, writing only the number of bytes each
                            // read returned.
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = bufferedInputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                bufferedOutputStream.write(bArr, 0, read);
                            }
                            bufferedOutputStream.close();
                            bufferedInputStream.close();
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // On any exception the copy stops and returns false; files copied before the failure
            // stay in place.
            e.printStackTrace();
            return false;
        }
    }

    public static String getCachePath(Context context) {
        File file = new File(context.getCacheDir().getAbsolutePath());
        boolean exists = file.exists();
        if (!exists) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Examples: ("A", "") gives "A", ("", "B") gives "B", ("A", "B") gives "A - B" and two empty
     * or null inputs give "".
     */
    public static String joinNonEmpty(String str, String str2) {
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return "";
        }
        if (!TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return str;
        }
        if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            return str2;
        }
        return str + " - " + str2;
    }

    public static String getMusicDirPath(Context context) {
        // The result keeps its trailing slash, for example "<cache>/Music/", so callers can append
        // a file name directly.
        return ensureDirectory(getCachePath(context) + "/Music/");
    }

    private static String ensureDirectory(String str) {
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path is returned even if mkdirs fails, so callers cannot tell whether the directory
        // exists.
        return str;
    }
}
