/*
 * Appends log lines to a file a day (<prefix>_yyyyMMdd.log) in a folder, on a background thread,
 * once a folder is set.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class LogFile {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "log-file-writer");
        thread.setDaemon(true);
        return thread;
    });

    private final String prefix;
    private volatile String dir;

    LogFile(String prefix) {
        this.prefix = prefix;
    }

    void setDir(String dir) {
        this.dir = dir;
    }

    void write(String level, String tag, String msg) {
        String folder = dir;
        if (folder == null) {
            return;
        }
        long now = System.currentTimeMillis();
        WRITER.execute(() -> {
            Date date = new Date(now);
            File file = new File(folder, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".log");
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(date) + " " + level + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                // the log file is best effort; Logcat has the line already
            }
        });
    }
}
