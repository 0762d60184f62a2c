/*
 * Stores the application context in a static field during onCreate so code without a Context can
 * fetch it; before that, getAppContext gives null.
 */
package co.jalvanor.ll;

import android.app.Application;
import android.content.Context;

public class EasyApp extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
