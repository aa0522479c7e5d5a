/*
 * Draws an ImageView clipped to a circle centred in the view, with a diameter equal to the shorter
 * side; a 200 by 100 view gets radius 50.
 */
package com.lormevan.ke.widget.image;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImage extends ImageView {
    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path circle = new Path();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to be set before super.onDraw so that the image is drawn only inside the
        // circle.
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
