/*
 * Turns one floor's server data into a drawable shape whose children are the floor's houses, built
 * as HouseShape objects in list order. draw strokes the floor outline and then each house over it,
 * and a tap goes through dispatchTap to every house before the callback hears which one is
 * selected.
 */
package com.valrorio.app.component.lib.areaselect.shapemodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.valrorio.app.http.res.MobileHouseSelectResFloorDto;
import com.valrorio.app.http.res.MobileHouseSelectResHouseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A floor plan: its outline, with its houses as the shapes to pick.
 */
public class FloorShape extends AbstractShape {

    private final Paint boundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<AbstractShape> houses = new ArrayList<>();

    public FloorShape(String id, ShapeManager shapeManager) {
        super(id, shapeManager);
        boundPaint.setStyle(Paint.Style.STROKE);
        boundPaint.setStrokeWidth(4);
        boundPaint.setColor(Color.parseColor("#CC999999"));
    }

    public void initWithObject(MobileHouseSelectResFloorDto object) {
        this.name = object.getFloorName() == null ? "" : object.getFloorName();
        this.available = object.canSelect();
        this.planImageId = object.getPlanImageId();
        setOutline(object.getPointList());
        // Clearing first lets initWithObject run again without keeping the previous houses.
        houses.clear();
        // A null house list leaves the floor with no children, so taps on it select nothing.
        if (object.getHouseList() != null) {
            for (MobileHouseSelectResHouseDto dto : object.getHouseList()) {
                HouseShape house = new HouseShape(dto.getHouseId(), shapeManager);
                house.initWithObject(dto);
                houses.add(house);
            }
        }
    }

    @Override
    public List<AbstractShape> getChildren() {
        return houses;
    }

    @Override
    public HouseShape getSelectedShape() {
        // The cast holds because initWithObject only ever adds HouseShape children.
        return (HouseShape) super.getSelectedShape();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (points.length > 0) {
            canvas.drawPath(toPath(mappedPoints(matrix)), boundPaint);
        }
        for (AbstractShape house : houses) {
            house.draw(canvas, matrix);
        }
    }

    @Override
    public boolean onSingleTap(float pointerX, float pointerY) {
        return dispatchTap(pointerX, pointerY);
    }
}
