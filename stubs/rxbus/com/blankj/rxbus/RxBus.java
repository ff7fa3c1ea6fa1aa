// Stand-in for blankj's RxBus (not served): a tag bus. subscribe(subscriber, tag, callback)
// receives, on the main thread, each event post(event, tag) sends whose type fits the callback,
// until unregister(subscriber).
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /** tag → (subscriber → its callback); one callback per subscriber and tag. */
    private final Map<String, Map<Object, Callback<?>>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        Map<Object, Callback<?>> map = subscriptions.get(tag);
        if (map == null) {
            map = new LinkedHashMap<>();
            subscriptions.put(tag, map);
        }
        map.put(subscriber, callback);
    }

    public synchronized void unregister(Object subscriber) {
        for (Map<Object, Callback<?>> map : subscriptions.values()) {
            map.remove(subscriber);
        }
    }

    public void post(Object event, String tag) {
        List<Callback<?>> callbacks;
        synchronized (this) {
            Map<Object, Callback<?>> map = subscriptions.get(tag);
            callbacks = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        }
        Runnable deliver = () -> {
            for (Callback<?> callback : callbacks) {
                callback.deliver(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    public abstract static class Callback<T> {

        public abstract void onEvent(T t);

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && !((Class<?>) arg).isInstance(event)) {
                    return;
                }
            }
            onEvent((T) event);
        }
    }
}
