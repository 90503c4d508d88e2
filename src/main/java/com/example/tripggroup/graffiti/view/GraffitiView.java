/*
 * A fit matrix maps the image into the view, and its inverse maps touches back to image pixels, so
 * every stroke is stored in image coordinates. drawContent paints the image and strokes both on
 * screen, through the matrix, and into getResult's bitmap, with no matrix. Each stroke keeps the
 * paint of the mode that was active when it started.
 */
package com.example.tripggroup.graffiti.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image fitted to the view and lets a finger draw on it: in paint mode a red line, in
 * mosaic mode a wide band that shows the image coarsely pixelated. Strokes are kept as paths in
 * image coordinates, so they can be undone one by one and drawn again at full size on save.
 */
public class GraffitiView extends View {

    /** Side in image pixels of one mosaic cell. */
    private static final int MOSAIC_CELL = 16;

    /**
     * paths and pathPaints are parallel lists: entry i of pathPaints draws entry i of paths, so
     * every add or remove must change both.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> pathPaints = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mosaicPaint draws with a pixelated copy of the image as its shader, so a stroke reveals that
     * copy instead of a colour.
     */
    private final Paint mosaicPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap image;
    private boolean mosaic;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        // Round caps and joins make a one-point stroke show as a dot and keep corners smooth.
        for (Paint p : new Paint[]{paint, mosaicPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Stroke widths follow the image width, so they look the same at any zoom; a
        // 1000-pixel-wide image gets an 11-pixel line and a band about 67.7 pixels wide.
        paint.setStrokeWidth(w / 100f + 1);
        mosaicPaint.setStrokeWidth(w / 15f + 1);
        // Shrinking and enlarging without filtering turns each cell into one flat colour.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / MOSAIC_CELL), Math.max(1, h / MOSAIC_CELL), false);
        // A 1000×800 image shrinks to 62×50 (integer division by 16) and grows back to 1000×800.
        // Math.max(1, …) keeps images smaller than 16 pixels from asking for a zero size. Because
        // the copy matches the image's size, the shader's cells line up with image pixels under
        // each stroke.
        Bitmap coarse = Bitmap.createScaledBitmap(small, w, h, false);
        mosaicPaint.setShader(new BitmapShader(coarse, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Before layout the view has no size, so fit only invalidates, and onSizeChanged sets the
        // matrix later.
        fit();
    }

    public void setMosaic(boolean mosaic) {
        this.mosaic = mosaic;
    }

    /** Removes the last stroke, if any. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            pathPaints.remove(pathPaints.size() - 1);
            invalidate();
        }
    }

    /** The image with all strokes, at the image's own size. */
    public Bitmap getResult() {
        // Drawn with no matrix, so strokes land on the image's own pixels.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(result));
        return result;
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), pathPaints.get(i));
        }
    }

    private void fit() {
        // Until both the view and the image have a size, the matrix stays as it is (identity at
        // first).
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1080×1920 view and a 2000×1000 image give scale min(0.54, 1.92) = 0.54, a
            // 1080×540 picture and a translation of (0, 690), which centres the image vertically.
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
            // inverse must be recomputed along with matrix, or touches would map to stale image
            // positions.
            matrix.invert(inverse);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.save();
            // concat applies the fit on top of the canvas's own transform; restore removes it
            // again.
            canvas.concat(matrix);
            drawContent(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            // Returning false before an image is set lets the touch go to other views.
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        // Points off the image are still recorded; on save they fall outside the bitmap and are
        // not drawn.
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(point[0], point[1]);
            paths.add(path);
            // The mode is read only here, so switching modes mid-stroke does not change the
            // current stroke.
            pathPaints.add(mosaic ? mosaicPaint : paint);
        }
        // Moves that arrive before any stroke has started are ignored; later moves without a new
        // DOWN extend the last stroke.
        if (!paths.isEmpty()) {
            // A tap alone leaves a dot.
            paths.get(paths.size() - 1).lineTo(point[0], point[1]);
            invalidate();
        }
        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        return true;
    }
}
