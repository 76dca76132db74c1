/*
 * Formats the arguments of i or e into one message and sends it to logcat, a per-day text file, or
 * both. The message can be prefixed with the calling thread and frame, and wrapped in a border.
 * Console and file each compare the level against their own threshold. All settings are static
 * fields written by Builder, so any Builder change applies to later calls across the class.
 */
package com.zenlavex.lib.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat logging set up once through {@link Builder}. With several arguments the first is the
 * tag; a Throwable argument is written with its stack trace. Levels are Log.VERBOSE (2) … Log.ERROR.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    private static boolean logSwitch = true;
    private static boolean consoleSwitch = true;
    private static String globalTag;
    private static boolean logHeadSwitch = true;
    /**
     * File logging stays off until a Builder turns it on.
     */
    private static boolean log2FileSwitch;
    private static String dir;
    private static boolean borderSwitch;
    /**
     * Messages below these levels are dropped, for console and file separately; VERBOSE lets all
     * levels through.
     */
    private static int consoleFilter = Log.VERBOSE;
    private static int fileFilter = Log.VERBOSE;

    private LogUtils() {
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int level, Object... contents) {
        // Nothing is formatted when logging is off or has no destination.
        if (!logSwitch || (!consoleSwitch && !log2FileSwitch)) {
            return;
        }
        // An empty global tag counts as unset.
        String tag = globalTag != null && !globalTag.isEmpty() ? globalTag : DEFAULT_TAG;
        int start = 0;
        // The first argument becomes the tag only when it is a String and more arguments follow:
        // i("net", x) logs x under "net", while i("hello") logs "hello" under the default tag.
        if (contents != null && contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder body = new StringBuilder();
        if (logHeadSwitch) {
            StackTraceElement caller = findCaller();
            if (caller != null) {
                body.append(Thread.currentThread().getName()).append(", ").append(caller).append('\n');
            }
        }
        // A null varargs array, as from i((Object[]) null), logs the word null.
        if (contents == null) {
            body.append("null");
        } else {
            for (int i = start; i < contents.length; i++) {
                Object content = contents[i];
                if (i > start) {
                    body.append(' ');
                }
                // Throwables print their full stack trace; other values go through String.valueOf,
                // so a null argument prints null.
                body.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        String message = borderSwitch ? "┌────────\n" + body + "\n└────────" : body.toString();
        if (consoleSwitch && level >= consoleFilter) {
            Log.println(level, tag, message);
        }
        if (log2FileSwitch && level >= fileFilter) {
            write2File(level, tag, message);
        }
    }

    /**
     * Walks the stack from the innermost frame and returns the first frame outside LogUtils, which
     * is the code that called i or e.
     */
    private static StackTraceElement findCaller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LogUtils.class.getName())) {
                return element;
            }
        }
        return null;
    }

    /**
     * synchronized so appends from several threads reach the file one at a time.
     */
    private static synchronized void write2File(int level, String tag, String message) {
        // A null or empty dir falls back to a log folder in the app's files dir.
        File folder = dir == null || dir.isEmpty()
                ? new File(Utils.getContext().getFilesDir(), "log") : new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        Date now = new Date();
        // One file per local day, named util-yyyy-MM-dd.txt and opened in append mode, so the
        // day's lines accumulate.
        File file = new File(folder, "util-" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            // Level letter: level minus VERBOSE indexes VDIWEA, clamped to 0..5. For example,
            // Log.ERROR is 6, and 6 - 2 = 4 gives E.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " "
                    + "VDIWEA".charAt(Math.max(0, Math.min(5, level - Log.VERBOSE))) + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // Logging must never break the caller.
        }
    }

    /**
     * Each setter writes the static field at once, with no build step, so two Builders share and
     * overwrite one configuration.
     */
    public static class Builder {

        public Builder setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Builder setConsoleSwitch(boolean on) {
            consoleSwitch = on;
            return this;
        }

        /** null or "" keeps the default tag. */
        public Builder setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }

        public Builder setLogHeadSwitch(boolean on) {
            logHeadSwitch = on;
            return this;
        }

        public Builder setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }

        /** "" writes under the app's files dir, in log/. */
        public Builder setDir(String path) {
            dir = path;
            return this;
        }

        public Builder setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Builder setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Builder setFileFilter(int level) {
            fileFilter = level;
            return this;
        }
    }
}
