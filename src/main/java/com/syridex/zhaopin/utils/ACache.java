/*
 * String cache on disk: each key maps to a file named by the key's hashCode in the "ACache" folder
 * of the app cache directory, holding the value as UTF-8. One instance is made from the first
 * Context given and reused after that. Reads, writes and deletes are synchronized on it, so calls
 * within the process don't interleave on a file.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 本地字符串缓存: one file per key in the app's cache directory "ACache".
 */
public class ACache {

    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // A null value deletes the entry, so getAsString returns null afterwards.
        if (value == null) {
            remove(key);
            return;
        }
        // The directory is created again before each write, in case it has gone since
        // construction.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A number, kept as its text (read back with getAsString). */
    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    /** 缓存的字符串, 没有时为 null. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // Reads until the buffer is full or the stream ends early; a shorter read keeps only
            // the bytes that arrived.
            byte[] buf = new byte[(int) f.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // false when the key had no file.
        return file(key).delete();
    }

    public synchronized void clear() {
        // listFiles gives null when the directory is missing, leaving nothing to delete.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
