/*
 * Writes each event name as an info log line tagged Analytics, which the tests read back.
 */
package co.jalvanor.ll;

import android.content.Context;
import android.util.Log;

/** Logs events; the analytics backend is not in this code. */
public final class Analytics {

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }
}
