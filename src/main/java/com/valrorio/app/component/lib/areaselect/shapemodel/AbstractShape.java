package com.valrorio.app.component.lib.areaselect.shapemodel;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;

import java.util.List;

/**
 * A drawable, tappable area of a plan (village, building, floor or house), in the plan's own
 * coordinates; draw and onSingleTap get the matrix-mapped screen positions. Containers report
 * the child selected after each tap to their ShapeSelectCallback.
 */
public abstract class AbstractShape {

    protected final String id;
    protected final ShapeManager shapeManager;
    protected String name = "";
    /** The server allows picking it. */
    protected boolean available = true;
    protected boolean selected;
    /** Taps may change its selection. */
    protected boolean selectable = true;
    /** Bounding box in plan coordinates. */
    protected final Rect bound = new Rect();
    /** Outline corners in plan coordinates as x, y pairs; empty when the shape is just its bound. */
    protected float[] points = new float[0];
    protected final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String planImageId;
    protected ShapeSelectCallback shapeSelectCallback;

    /** A building's selectable houses: in all, and of 50, 70, 100 and 120 ㎡. */
    public String buildingAreaCount;
    public String buildingArea50;
    public String buildingArea70;
    public String buildingArea100;
    public String buildingArea120;

    public AbstractShape(String id, ShapeManager shapeManager) {
        this.id = id;
        this.shapeManager = shapeManager;
        defaultPaint.setStyle(Paint.Style.FILL);
    }

    public abstract List<AbstractShape> getChildren();

    public abstract void draw(Canvas canvas, Matrix matrix);

    /** Returns true when the tap changed or confirmed a selection (the view then redraws). */
    public abstract boolean onSingleTap(float pointerX, float pointerY);

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPlanImageId() {
        return planImageId;
    }

    public void setShapeSelectCallback(ShapeSelectCallback shapeSelectCallback) {
        this.shapeSelectCallback = shapeSelectCallback;
    }

    /** The first selected child, or null. */
    public AbstractShape getSelectedShape() {
        for (AbstractShape child : getChildren()) {
            if (child.selected) return child;
        }
        return null;
    }

    /** This shape's bound joined with its children's: the part of the plan worth showing. */
    public Rect getContentBound() {
        Rect rect = new Rect(bound);
        for (AbstractShape child : getChildren()) {
            if (rect.isEmpty()) rect.set(child.getContentBound());
            else rect.union(child.getContentBound());
        }
        return rect;
    }

    /** Takes the outline from the server's points; two points are the opposite corners of a box. */
    protected void setOutline(List<MobileBuildingBoundaryPoint> pointList) {
        if (pointList == null || pointList.isEmpty()) return;
        if (pointList.size() == 2) {
            MobileBuildingBoundaryPoint a = pointList.get(0), b = pointList.get(1);
            points = new float[]{a.getx(), a.gety(), b.getx(), a.gety(), b.getx(), b.gety(), a.getx(), b.gety()};
        } else {
            points = new float[pointList.size() * 2];
            for (int i = 0; i < pointList.size(); i++) {
                points[i * 2] = pointList.get(i).getx();
                points[i * 2 + 1] = pointList.get(i).gety();
            }
        }
        bound.set((int) points[0], (int) points[1], (int) points[0], (int) points[1]);
        for (int i = 2; i < points.length; i += 2) {
            bound.union((int) points[i], (int) points[i + 1]);
        }
        bound.sort();
    }

    /** The outline's corners on screen. */
    protected float[] mappedPoints(Matrix matrix) {
        float[] mapped = points.clone();
        if (matrix != null) matrix.mapPoints(mapped);
        return mapped;
    }

    protected static Path toPath(float[] mapped) {
        Path path = new Path();
        for (int i = 0; i < mapped.length; i += 2) {
            if (i == 0) path.moveTo(mapped[0], mapped[1]);
            else path.lineTo(mapped[i], mapped[i + 1]);
        }
        path.close();
        return path;
    }

    /** Even-odd ray test of a screen point against screen corners. */
    protected static boolean contains(float[] mapped, float x, float y) {
        boolean inside = false;
        int n = mapped.length / 2;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            float xi = mapped[i * 2], yi = mapped[i * 2 + 1], xj = mapped[j * 2], yj = mapped[j * 2 + 1];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** A container's tap: every child handles it, then the callback hears which child is selected. */
    protected boolean dispatchTap(float pointerX, float pointerY) {
        boolean handled = false;
        for (AbstractShape child : getChildren()) {
            handled |= child.onSingleTap(pointerX, pointerY);
        }
        if (handled && shapeSelectCallback != null) {
            shapeSelectCallback.shapeSelected(getSelectedShape());
        }
        return handled;
    }

    public interface ShapeSelectCallback {
        void shapeSelected(AbstractShape shape);
    }
}
