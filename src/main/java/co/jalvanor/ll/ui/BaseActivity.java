/*
 * Shared FragmentActivity superclass for the screens; it adds no behaviour of its own.
 */
package co.jalvanor.ll.ui;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
}
