// Stand-in for the ProgressWheel library's view (not served here).
package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String text = "";

    /**
     * Styling attributes are passed only to View; the library's constructor also reads bar, rim
     * and text settings from them.
     */
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10);
        canvas.drawArc(size / 10, size / 10, size * .9f, size * .9f, -90, progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, size / 2, size * .6f, paint);
    }
}
