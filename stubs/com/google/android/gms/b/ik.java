// Stand-in for a Play Services flag: a key and its default value.
package com.google.android.gms.b;

public class ik<T> {
    final String key;
    final T defaultValue;

    private ik(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ik<Integer> a(String key, Integer defaultValue) {
        return new ik<>(key, defaultValue);
    }
}
