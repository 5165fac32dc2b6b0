// Working replacement of ShapeRipple (not served).
package com.rodolfonavalon.shaperipplelibrary.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Part of the ShapeRipple working replacement: the ripple drawn as a circle. */
public class Circle {

    public void draw(Canvas canvas, float x, float y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
