package co.jalvanor.ll.ui;

/** The main screen; its content is not in this code. */
public class HomeActivity extends BaseActivity {
}
