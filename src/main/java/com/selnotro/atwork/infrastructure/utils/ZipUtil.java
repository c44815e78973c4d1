/*
 * Unpacks a zip file into a folder, refusing entries that would land outside it.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

    public static void upZipFile(String zipPath, String targetDir) throws IOException {
        // This overload keeps what the folder already holds. Files named in the zip are
        // overwritten.
        upZipFile(zipPath, targetDir, false);
    }

    /**
     * clearTarget empties the folder first, so nothing of an earlier unpacking stays.
     */
    public static void upZipFile(String zipPath, String targetDir, boolean clearTarget) throws IOException {
        File target = new File(targetDir);
        if (clearTarget) {
            // Only the folder's contents are removed. The folder itself stays, and mkdirs below
            // makes it if it is missing.
            deleteChildren(target);
        }
        target.mkdirs();
        // The separator at the end stops a sibling folder such as "/data/appX" from passing as
        // inside "/data/app".
        String targetCanonical = target.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName());
                // Canonical paths resolve "..", so an entry named "../x" falls outside the target.
                // That stops the whole unpacking with an IOException, and entries written before
                // it remain.
                if (!out.getCanonicalPath().startsWith(targetCanonical)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip need not list a folder before its files, so each file's parent folder is
                // made here.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first, because File.delete does not remove a folder that
                // still holds files.
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
