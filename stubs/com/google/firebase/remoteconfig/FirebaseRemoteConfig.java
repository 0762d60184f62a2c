// Stand-in for Firebase Remote Config: each key is the system property of that name, 0 or false
// when unset, as before any fetch.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public long getLong(String key) {
        return Long.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        // Unlike Firebase, 1 or yes gives false here.
        return Boolean.getBoolean(key);
    }
}
