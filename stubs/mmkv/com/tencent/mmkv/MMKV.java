// Stand-in for Tencent's MMKV (a native Android library that cannot load on this JVM): a
// key-value store kept as a properties file under the app's files dir, written on each encode,
// so values last across restarts.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MMKV {

    private static final MMKV defaultInstance = new MMKV();

    private final Properties values = new Properties();
    private File file;

    private MMKV() {
    }

    /**
     * Points the default instance at <files dir>/mmkv of this context and loads what it holds;
     * returns that root dir.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        defaultInstance.load(new File(dir, "mmkv.default"));
        return dir.getAbsolutePath();
    }

    /**
     * Real MMKV throws IllegalStateException from defaultMMKV until initialize has run; this stub
     * returns its instance regardless, and with no file loaded every decode gives its default.
     */
    public static MMKV defaultMMKV() {
        return defaultInstance;
    }

    private synchronized void load(File f) {
        file = f;
        values.clear();
        if (f.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        // Each encode rewrites the whole properties file, where MMKV writes into a memory-mapped
        // file.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }
}
