/*
 * File helpers over java.io and the app's assets.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class FileUtil {

    /**
     * Holds the free path that getFileInfoByChecking finds; the file there is not created.
     */
    public static class FileInfo {
        public String filePath;

        public FileInfo(String filePath) {
            this.filePath = filePath;
        }
    }

    public static boolean isExist(String path) {
        // A path that StringUtils.isEmpty rejects gives false without touching the disk.
        return !StringUtils.isEmpty(path) && new File(path).exists();
    }

    /** A folder that exists and holds something, or a file that exists. */
    public static boolean isExistOrHavingChildren(String path) {
        if (!isExist(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isDirectory()) {
            return true;
        }
        // File.list gives null when the folder cannot be read, and that counts as empty here.
        String[] children = file.list();
        return null != children && 0 < children.length;
    }

    /** Missing or 0 bytes. */
    public static boolean isEmptySize(String path) {
        // getSize gives 0 for a missing path, so a missing file also counts as empty.
        return 0 >= getSize(path);
    }

    public static long getSize(String path) {
        return isExist(path) ? new File(path).length() : 0;
    }

    public static String getName(String path) {
        // Gives the last path segment, for example "c.txt" for "/a/b/c.txt"; null gives "".
        return null == path ? "" : new File(path).getName();
    }

    /** Null when the file cannot be read. */
    public static byte[] readFile(String path) {
        if (!isExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            // The whole file is read into memory; a read error gives null, just as a missing file
            // does.
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            // The result of mkdirs is not checked; if the parent is still missing, createNewFile
            // throws and the method gives false.
            if (null != parent && !parent.exists()) {
                parent.mkdirs();
            }
            // A file that already exists counts as success and is left untouched.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file or a whole folder. */
    public static boolean delete(String path) {
        // The result is whether the top path itself was deleted; failures inside a folder show
        // only because a non-empty folder cannot be deleted.
        return isExist(path) && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because File.delete refuses a folder that still has contents.
        File[] children = file.listFiles();
        if (null != children) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** "512B", "1.5KB", "2.0MB", "1.1GB". */
    public static String formatFromSize(long size) {
        // Each unit starts at 1024 of the one below it: 1023 gives "1023B" and 1536 gives "1.5KB".
        if (1024 > size) {
            return size + "B";
        }
        if (1024 * 1024 > size) {
            // Locale.US keeps a dot as the decimal mark whatever the device language.
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        if (1024 * 1024 * 1024 > size) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
    }

    /**
     * A free path for name in dir: name itself, else "name(1).ext", "name(2).ext"…
     */
    public static FileInfo getFileInfoByChecking(String name, String dir) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        // The dot must come after the first character, so ".env" is all base and becomes
        // ".env(1)"; "x.tar.gz" splits at the last dot and becomes "x.tar(1).gz".
        String base = 0 < dot ? name.substring(0, dot) : name;
        String ext = 0 < dot ? name.substring(dot) : "";
        // Counts up from 1 until a name is free: if "a.txt" and "a(1).txt" both exist, the result
        // is "a(2).txt".
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "(" + i + ")" + ext);
        }
        return new FileInfo(file.getAbsolutePath());
    }

    /** The asset's text, or null when there is no such asset. */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The asset is read as UTF-8; a missing asset makes open throw, which gives null.
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isExistInAssets(Context context, String parentPath, String name) {
        try {
            String[] list = context.getAssets().list(parentPath);
            if (null != list) {
                for (String item : list) {
                    // Some asset managers list a folder's files under it ("theme/a.ttf") rather than the folder itself.
                    if (item.equals(name) || item.startsWith(name + "/")) {
                        return true;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    /**
     * Copies an asset file or folder (recursively) to targetPath.
     */
    public static boolean copyAssetsToSdCard(Context context, String assetPath, String targetPath) {
        try {
            String[] children = context.getAssets().list(assetPath);
            // Only a folder lists children, so a non-empty list means the path is copied as a
            // folder.
            if (null != children && 0 < children.length) {
                new File(targetPath).mkdirs();
                for (String child : children) {
                    // Stops at the first child that fails; whatever was already copied stays on
                    // disk.
                    if (!copyAssetsToSdCard(context, assetPath + "/" + child, targetPath + "/" + child)) {
                        return false;
                    }
                }
                return true;
            }
            File target = new File(targetPath);
            createFile(target);
            // FileOutputStream truncates any target that is already there, so the asset overwrites
            // it.
            try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while (-1 != (read = in.read(buffer))) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads to end of stream in 8 KB steps and holds the whole content in memory; the caller
     * closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while (-1 != (read = in.read(buffer))) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
