/*
 * Displays a plan as a zoomable, pannable view. setRootShape sets the shape, resets zoom and pan
 * and starts loading its plan image with Glide; every onDraw rebuilds one matrix from plan
 * coordinates to screen and uses it for both the image and the shapes. Touches feed a scale
 * detector for pinch zoom and a gesture detector for drags and taps, which update zoom, pan or the
 * shapes' selection and then redraw.
 */
package com.valrorio.app.component.lib.areaselect.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrorio.app.component.lib.areaselect.Constants;
import com.valrorio.app.component.lib.areaselect.shapemodel.AbstractShape;

/**
 * Shows a plan: the root shape's plan image (when it has one) with the root shape and its
 * children drawn over it, the whole fitted into the view. Pinch zooms, drag pans, and a tap goes
 * to the root shape, which selects the child under it and reports it to its callback.
 */
public class AreaSelectView extends View {
    /**
     * Upper bound of the user's zoom; the lower bound of 1 in onScale keeps the plan from
     * shrinking below its fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    private AbstractShape rootShape;
    private Bitmap planImage;
    private CustomTarget<Bitmap> planTarget;
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private float zoom = 1f, panX, panY;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public AreaSelectView(Context context) {
        this(context, null);
    }

    public AreaSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what lets the detector go on to report scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Tap coordinates are screen pixels; building shapes test them against the corners
                // they mapped in their last draw, so a tap before the first draw selects nothing.
                if (rootShape != null && rootShape.onSingleTap(e.getX(), e.getY())) {
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting them moves the plan with the finger.
                panX -= distanceX;
                panY -= distanceY;
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new zoom to 1..4: at zoom 3.5 a scale factor of 1.5 would give 5.25,
                // so it becomes 4 and the applied factor is 4 / 3.5, about 1.14.
                float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = next / zoom;
                // Zooms about the fingers' focus.
                panX = detector.getFocusX() - (detector.getFocusX() - panX) * factor;
                // Keeps the point under the focus fixed: focus x 100, panX 0 and factor 2 give
                // panX = 100 - 100 * 2 = -100, so content that zoom pushes out to 200 comes back
                // to 100.
                panY = detector.getFocusY() - (detector.getFocusY() - panY) * factor;
                zoom = next;
                invalidate();
                return true;
            }
        });
    }

    /** Shows the shape (a village with its buildings, a floor with its houses) from the start. */
    public void setRootShape(AbstractShape rootShape) {
        this.rootShape = rootShape;
        planImage = null;
        zoom = 1f;
        panX = panY = 0;
        // Clearing the earlier request keeps an image for the previous shape from arriving later
        // and replacing this one.
        if (planTarget != null) {
            Glide.with(getContext()).clear(planTarget);
            planTarget = null;
        }
        if (rootShape != null && !TextUtils.isEmpty(rootShape.getPlanImageId())) {
            Glide.with(getContext()).asBitmap().load(Constants.getFileUrl(rootShape.getPlanImageId()))
                    .into(planTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            planImage = resource;
                            invalidate();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            planImage = null;
                        }
                    });
        }
        invalidate();
    }

    public AbstractShape getRootShape() {
        return rootShape;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Plan coordinates to screen: fit the plan into the view, then the user's zoom and pan. */
    private void updateMatrix() {
        Rect content = rootShape.getContentBound();
        if (planImage != null) {
            Rect image = new Rect(0, 0, planImage.getWidth(), planImage.getHeight());
            // The image's box starts at plan 0,0, so joining it with the shapes' bound fits both
            // on screen.
            if (content.isEmpty()) content = image;
            else content.union(image);
        }
        matrix.reset();
        // Leaves the identity matrix when there is nothing to fit or the view has no size yet,
        // which avoids dividing by zero.
        if (content.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
        // Fits the limiting side: a 2000 by 500 plan in a 1000 by 500 view gives min(0.5, 1.0) =
        // 0.5.
        float scale = Math.min(getWidth() / (float) content.width(), getHeight() / (float) content.height());
        matrix.postTranslate(-content.left, -content.top);
        matrix.postScale(scale, scale);
        // Centres the fitted plan; in the example above it is 1000 by 250 on screen, so it moves 0
        // across and 125 down.
        matrix.postTranslate((getWidth() - content.width() * scale) / 2, (getHeight() - content.height() * scale) / 2);
        // Zoom scales about the view's top-left after fitting, and the pan added last is in screen
        // pixels.
        matrix.postScale(zoom, zoom);
        matrix.postTranslate(panX, panY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootShape == null) return;
        // The matrix is rebuilt on every draw, so a new view size, a newly loaded image, zoom and
        // pan all take effect without extra bookkeeping.
        updateMatrix();
        if (planImage != null) {
            canvas.drawBitmap(planImage, matrix, imagePaint);
        }
        rootShape.draw(canvas, matrix);
    }
}
