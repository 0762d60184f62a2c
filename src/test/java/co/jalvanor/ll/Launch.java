/*
 * Runs as a Robolectric test so that any activity can be launched and inspected. setupActivity
 * takes the class through create, start and resume. A depth-first walk of the window's views then
 * prints the text of each shown TextView, and the shadow's queue yields the intents the launch
 * started.
 */
package co.jalvanor.ll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts -Dactivity (default: the launcher); prints its texts and what it started. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "co.jalvanor.ll.ui.SplashActivity");
        Activity activity = Robolectric.setupActivity(Class.forName(name).asSubclass(Activity.class));
        System.out.println(name);
        print(activity.getWindow().getDecorView());
        // Each call removes one intent from the shadow's started queue, so the loop drains it in
        // order; an implicit intent has no component, so its action is printed instead.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started " + (i.getComponent() != null ? i.getComponent().getClassName() : i.getAction()));
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The loop condition checks the type before the cast, so for a view that is not a group it
        // runs zero times.
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            print(((ViewGroup) view).getChildAt(k));
        }
    }
}
