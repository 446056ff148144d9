package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The picture of a settings switch that the guide screens animate: a rounded track with a round thumb. */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int trackOff = Color.LTGRAY;
    private int trackOn = 0xFF2E7D32;
    private int thumbOff = Color.WHITE;
    private int thumbOn = Color.WHITE;
    private boolean checked;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        this.trackOff = trackOff;
        this.trackOn = trackOn;
        this.thumbOff = thumbOff;
        this.thumbOn = thumbOn;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        paint.setColor(checked ? trackOn : trackOff);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(checked ? thumbOn : thumbOff);
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}
