// Stand-in for the design library's BottomSheetDialog (shrunk name c_2): content in a bottom sheet.
package android.support.design.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class c_2 extends Dialog {

    public c_2(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        Context c = getContext();
        FrameLayout sheet = new FrameLayout(c);
        // The library's ids merge into the app's R, so the sheet's id is the app's.
        sheet.setId(c.getResources().getIdentifier("design_bottom_sheet", "id", c.getPackageName()));
        sheet.addView(view);
        FrameLayout root = new FrameLayout(c);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.setContentView(root);
    }
}
