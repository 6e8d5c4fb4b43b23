/*
 * Zooms an image by pinch or double tap and pans it with one finger while zoomed. Both gestures
 * change one shared Matrix and the scale field. The first zoom copies the image matrix that the
 * layout's scale type produced and switches to MATRIX, so the picture does not jump. reset() sets
 * the scale back to 1 and restores that scale type, which rebuilds the image matrix. The scale is
 * clamped between minScale and maxScale.
 */
package ir.symebex.zabanbaaz4000.classes.zoomage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import ir.symebex.zabanbaaz4000.R;

//تصویری که با دو انگشت یا دو بار لمس بزرگ و کوچک می شود و در حالت بزرگ جابجا می شود
public class ZoomageView extends AppCompatImageView {

    private final boolean zoomable;
    private final boolean translatable;
    private final boolean doubleTapToZoom;
    private final float doubleTapScaleFactor;
    private final float minScale;
    private final float maxScale;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    //نوع نمایش اصلی تصویر برای بازگشت پس از زوم
    private ScaleType startScaleType;
    private float scale = 1f;
    private float lastX, lastY;

    public ZoomageView(Context context) {
        this(context, null);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZoomageView);
        zoomable = a.getBoolean(R.styleable.ZoomageView_zoomage_zoomable, true);
        translatable = a.getBoolean(R.styleable.ZoomageView_zoomage_translatable, true);
        doubleTapToZoom = a.getBoolean(R.styleable.ZoomageView_zoomage_doubleTapToZoom, true);
        doubleTapScaleFactor = a.getFloat(R.styleable.ZoomageView_zoomage_doubleTapToZoomScaleFactor, 3f);
        minScale = a.getFloat(R.styleable.ZoomageView_zoomage_minScale, 1f);
        maxScale = a.getFloat(R.styleable.ZoomageView_zoomage_maxScale, 8f);
        a.recycle();
        // Remembers the layout's scale type so reset() can return to it.
        startScaleType = getScaleType();

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapToZoom) {
                    return false;
                }
                // A double tap on a zoomed image resets it; otherwise it zooms by the factor (3 by
                // default) around the tap.
                if (scale > 1f) {
                    reset();
                } else {
                    zoomBy(doubleTapScaleFactor, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        //تصویر جدید بدون زوم نمایش داده می شود
        if (matrix != null) {
            reset();
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        // Runs on the first zoom after a reset, seeding the matrix from the current fit and
        // counting that fit as scale 1.
        if (getScaleType() != ScaleType.MATRIX) {
            //شروع زوم از همان ماتریسی که نوع نمایش اصلی ساخته است
            startScaleType = getScaleType();
            matrix.set(getImageMatrix());
            scale = 1f;
            setScaleType(ScaleType.MATRIX);
        }
        // The factor is cut to what the limits allow: at scale 6 a factor of 2 with max 8 gives 8,
        // so the factor becomes 8/6, about 1.33.
        float newScale = Math.max(minScale, Math.min(maxScale, scale * factor));
        factor = newScale / scale;
        scale = newScale;
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }

    private void reset() {
        scale = 1f;
        // The matrix field keeps its values; the next zoom copies the image matrix again because
        // the type is no longer MATRIX.
        if (getScaleType() == ScaleType.MATRIX && startScaleType != ScaleType.MATRIX) {
            setScaleType(startScaleType);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When zoom is off, touches get the view's default handling.
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        // Both detectors see each event before the switch, so isInProgress reflects this event
        // when a move is handled.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //جابجایی تصویر بزرگ شده با یک انگشت
                if (translatable && scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last point is updated on every move, even without panning, so the next delta
                // does not include an earlier jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //پس از برداشتن یک انگشت، جابجایی از انگشت باقی مانده ادامه می یابد
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        //تا زمانی که تصویر بزرگ است لمس ها به والد (اسکرول) داده نمی شود
        if (getParent() != null) {
            // A second finger also blocks the parent, so a pinch that starts at scale 1 is not
            // taken as a scroll.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Every event is consumed so the view keeps getting the moves of the gesture.
        return true;
    }
}
