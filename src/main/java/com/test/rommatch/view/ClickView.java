/*
 * Draws a filled, anti-aliased circle centred in the view and as large as fits, using one Paint
 * that every constructor prepares before any drawing happens; the fill color is parsed from a
 * decoded string.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;

public class ClickView extends View {

    private Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(StringDecoder.decode("DgsJcHAABXIN")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Half the shorter side keeps the circle inside the bounds: a 200x120 view gives radius 60
        // centred at (100, 60), and integer division drops odd remainders.
        int radius = width < height ? width / 2 : height / 2;
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }
}
