/*
 * An ImageView that clips its drawing to a rounded rectangle the size of the view. The radius is
 * fixed at construction from the screen density, and the clip path is rebuilt on every draw so it
 * follows size changes.
 */
package com.example.tripggroup.mian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView that draws its image inside a rectangle with rounded corners (8 dp).
 */
public class RoundAngleImageView extends ImageView {

    /**
     * Reused across draws so that onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundAngleImageView(Context context) {
        super(context);
        // 8 dp in pixels; at density 3.0 this gives 24 px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset clears the previous frame's outline before the rectangle is added again.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore bracket the clip, so it ends when the image has been drawn.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
