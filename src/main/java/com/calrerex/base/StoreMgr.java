package com.calrerex.base;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * One shared wrapper over the default MMKV instance. Each getter returns its default when the key
 * is absent.
 */
public class StoreMgr {


    private MMKV mmkv;

    private StoreMgr() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * The Holder class delays building the instance until the first call, and JVM class
     * initialization builds it exactly once across threads.
     */
    public static StoreMgr get() {
        return Holder.instance;
    }

    private static class Holder {
        private static StoreMgr instance = new StoreMgr();
    }

    /**
     * 设置布尔类型
     *
     * @param key   key
     * @param value value
     */
    public void setBooleanValue(String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * 获取布尔类型
     *
     * @param key key
     * @return value
     */
    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * 获取布尔类型
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return value
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * 设置字符串类型
     *
     * @param key   key
     * @param value value
     */
    public void setStrValue(String key, String value) {
        mmkv.encode(key, value);
    }

    /**
     * 获取字符串类型
     *
     * @param key key
     * @return value
     */
    public String getStrValue(String key) {
        return getStrValue(key, "");
    }

    /**
     * 获取字符串类型
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return value
     */
    public String getStrValue(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 设置int类型
     *
     * @param key   key
     * @param value value
     */
    public void setIntValue(String key, int value) {
        mmkv.encode(key, value);
    }

    /**
     * 获取int类型
     *
     * @param key key
     * @return value
     */
    public int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    /**
     * 获取int类型
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return value
     */
    public int getIntValue(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public void setLongValue(String key, long value) {
        mmkv.encode(key, value);
    }

    public long getLongValue(String key) {
        // An absent key reads as 0, so a stored 0 and a missing key cannot be told apart.
        return mmkv.decodeLong(key, 0);
    }

    /**
     * An absent key reads as an empty string, which Gson turns into null rather than an exception,
     * so callers must handle null.
     */
    public <T> T getClazz(String key, Class<T> clazz) {
        String value = getStrValue(key);
        Gson gson = new Gson();
        return gson.fromJson(value, clazz);
    }

    /**
     * Stored as JSON text. Reading it back with getClazz needs a class whose fields match the
     * serialized names.
     */
    public void setClazz(String key, Object value) {
        Gson gson = new Gson();
        setStrValue(key, gson.toJson(value));
    }

}
