package com.pelsavik.utility.other;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelsavik.utility.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Copies the content behind uri into a file of the same display name in the cache dir and
     * returns it; null when the uri cannot be read.
     */
    public static File from(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String name = queryName(context, uri);
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
    }

    private static String queryName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        if (name == null || name.trim().isEmpty()) {
            String last = uri.getLastPathSegment();
            name = last == null ? "file_" + System.currentTimeMillis() : last;
        }
        // A display name must not lead out of the cache dir.
        return name.replace('/', '_').replace('\\', '_');
    }

    /**
     * The app's external files dir (no permission needed), or the internal files dir when external
     * storage is unavailable; created if missing.
     */
    public static String getAppDataDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Whole content of the file as UTF-8 text; "" when it does not exist or cannot be read.
     */
    public static String readFromFileInSDCard(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    /**
     * Writes content to the file at path (replacing it), creating its folder; true on success.
     */
    public static boolean writeToFileInSDCard(String path, String content) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            DebugLog.loge(e);
            return false;
        }
    }

    /**
     * Writes content to folder/fileName, creating the folder.
     */
    public static void writeToFileInSDCard(String folder, String fileName, String content) {
        writeToFileInSDCard(new File(folder, fileName).getAbsolutePath(), content);
    }
}
