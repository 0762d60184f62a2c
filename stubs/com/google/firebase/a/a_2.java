// Stand-in for Firebase Remote Config (shrunk name a_2): each key is the system property of that
// name, 0 or false when unset, as before any fetch.
package com.google.firebase.a;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public long a(String key) {
        return Long.getLong(key, 0L);
    }

    public boolean c(String key) {
        return Boolean.getBoolean(key);
    }
}
