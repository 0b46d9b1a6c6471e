package com.valrorio.app.component.lib.areaselect.shapemodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.valrorio.app.http.res.MobileHouseSelectResBuildingDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A building on the village plan: its outline filled and framed, its name in the middle. Grey
 * when it can't be picked, filled gold when selected.
 */
public class BuildingSiteShape extends AbstractShape {

    private final Paint boundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] drawPoints;

    public BuildingSiteShape(String id, ShapeManager shapeManager) {
        super(id, shapeManager);
        boundPaint.setStrokeWidth(3);
    }

    public void initWithObject(MobileHouseSelectResBuildingDto object) {
        this.name = object.getBuildingName() == null ? "" : object.getBuildingName();
        this.available = object.canSelect();
        this.selected = object.isSelected();
        setOutline(object.getPointList());
        this.buildingAreaCount = object.getHouseCanSelectCount();
        this.buildingArea50 = object.getArea50Remainder();
        this.buildingArea70 = object.getArea70Remainder();
        this.buildingArea100 = object.getArea100Remainder();
        this.buildingArea120 = object.getArea120Remainder();
    }

    /** A building's floors are picked on the next screen, so it has no child shapes here. */
    @Override
    public List<AbstractShape> getChildren() {
        return new ArrayList<>();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (points.length == 0) return;
        drawPoints = mappedPoints(matrix);
        Path path = toPath(drawPoints);
        int gold = Color.parseColor("#CCB6964E");
        if (!available) {
            defaultPaint.setColor(Color.parseColor("#CCe1e1e1"));
            boundPaint.setColor(Color.parseColor("#CC999999"));
            textPaint.setColor(Color.parseColor("#CC393939"));
        } else if (selected) {
            defaultPaint.setColor(gold);
            boundPaint.setColor(gold);
            textPaint.setColor(Color.WHITE);
        } else {
            defaultPaint.setColor(Color.parseColor("#CCFFFFFF"));
            boundPaint.setColor(gold);
            textPaint.setColor(gold);
        }
        textPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawPath(path, defaultPaint);
        boundPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, boundPaint);

        if (name.isEmpty()) return;
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        // As large as fits: half the height, or the width shared by the characters.
        textPaint.setTextSize(Math.min(rect.height() / 2, rect.width() / name.length()));
        float x = rect.centerX() - textPaint.measureText(name) / 2;
        float y = rect.centerY() + textPaint.getTextSize() / 3;
        canvas.drawText(name, x, y, textPaint);
    }

    /** Like a house: a tap inside toggles it, a tap outside clears it. */
    @Override
    public boolean onSingleTap(float pointerX, float pointerY) {
        if (available && selectable && drawPoints != null) {
            selected = contains(drawPoints, pointerX, pointerY) && !selected;
            return true;
        }
        return false;
    }
}
