// Stand-in for the design library's BottomSheetBehavior: expanded fills the window's height.
package android.support.design.widget;

import android.view.View;
import android.view.ViewGroup;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;

    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior b(View sheet) {
        return new BottomSheetBehavior(sheet);
    }

    public final void b(int state) {
        sheet.getLayoutParams().height = state == STATE_EXPANDED
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.requestLayout();
    }
}
