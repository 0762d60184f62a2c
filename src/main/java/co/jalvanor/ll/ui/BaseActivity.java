package co.jalvanor.ll.ui;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
