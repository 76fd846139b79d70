/*
 * An ImageView that supports pinch zoom and one-finger panning by managing its own image matrix.
 * fitImage resets the matrix to a centred fit whenever the drawable or the view size changes. The
 * ScaleGestureDetector scales around the pinch focus, and touch moves translate the image; after
 * each change, fixTranslation pulls the image back within bounds before setImageMatrix applies it.
 * saveScale tracks zoom relative to the fitted size and is kept between minScale and maxScale.
 * canScrollHorizontally reads the same matrix, so a parent pager takes swipes only at the image's
 * edges.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    /**
     * The single transform applied to the drawable; every gesture edits it in place, so it holds
     * the fit scale times saveScale plus the current pan.
     */
    Matrix matrix;
    /**
     * Zoom relative to the fitted size, not the absolute matrix scale; fitImage puts it back to 1.
     */
    float saveScale = 1f;
    float minScale = 1f;
    float maxScale = 3f;
    PointF last = new PointF();
    ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the cumulative zoom: at saveScale 2.5 with a gesture factor of 1.5, the
                // raw 3.75 becomes 3, so the step actually applied is 3 / 2.5 = 1.2.
                float newScale = Math.max(minScale, Math.min(saveScale * detector.getScaleFactor(), maxScale));
                float factor = newScale / saveScale;
                saveScale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
        // Inside the constructor the view has no size yet, so this returns at once; the real fit
        // happens in onSizeChanged and setImageDrawable.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The ImageView constructor can call this before init has run, while matrix is still null;
        // the null check in fitImage covers that case.
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    // Shows the whole image centred in the view, unzoomed.
    void fitImage() {
        Drawable d = getDrawable();
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Uses the largest uniform scale that fits both sides: a 1000x500 image in a 500x500 view
        // gives min(0.5, 1.0) = 0.5.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        // Splits the leftover space evenly: continuing the example, the scaled height of 250
        // leaves (500 - 250) / 2 = 125 above and below, and no gap at the sides.
        matrix.postTranslate((getWidth() - scale * d.getIntrinsicWidth()) / 2, (getHeight() - scale * d.getIntrinsicHeight()) / 2);
        saveScale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so it sees all pointers, including those
        // that also drive panning.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses during a pinch so the two gestures don't both move the image;
                // last is still updated, so panning resumes without a jump.
                if (!mScaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down becomes pointer 0 on the next move.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(left), event.getY(left));
                break;
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true;
    }

    // Lets a ViewPager page only when the zoomed image is at its edge.
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        float[] m = new float[9];
        matrix.getValues(m);
        float width = d.getIntrinsicWidth() * m[Matrix.MSCALE_X];
        // The 1-pixel slack absorbs float rounding, so an image fitted to the width never reports
        // room to scroll.
        if (width <= getWidth() + 1) {
            return false;
        }
        if (direction < 0) {
            // There is room to scroll left only while the image's left edge is off screen.
            return m[Matrix.MTRANS_X] < -1;
        }
        return m[Matrix.MTRANS_X] + width > getWidth() + 1;
    }

    // Keeps the image on screen: centred when smaller than the view, no gap at the edges otherwise.
    void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float[] m = new float[9];
        matrix.getValues(m);
        float dx = fixTrans(m[Matrix.MTRANS_X], getWidth(), d.getIntrinsicWidth() * m[Matrix.MSCALE_X]);
        float dy = fixTrans(m[Matrix.MTRANS_Y], getHeight(), d.getIntrinsicHeight() * m[Matrix.MSCALE_Y]);
        matrix.postTranslate(dx, dy);
    }

    /**
     * Returns the shift that brings trans into [min, max]. With viewSize 500 and contentSize 800,
     * the range is [-300, 0], so trans 50 gives -50 and trans -400 gives 100. Content of 300 pins
     * trans to 100.
     */
    float fixTrans(float trans, float viewSize, float contentSize) {
        float min, max;
        if (contentSize <= viewSize) {
            min = max = (viewSize - contentSize) / 2;
        } else {
            min = viewSize - contentSize;
            max = 0;
        }
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }
}
