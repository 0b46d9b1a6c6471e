/*
 * Turns the village data into the root shape of the village plan, with one BuildingSiteShape child
 * per building in list order. draw strokes the village outline in gold and then each building over
 * it; a tap is passed by dispatchTap to every building, after which the callback receives the
 * selected building or null.
 */
package com.valrorio.app.component.lib.areaselect.shapemodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.valrorio.app.http.res.MobileHouseSelectResBuildingDto;
import com.valrorio.app.http.res.MobileHouseSelectResVillageDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The village plan: its outline, with its buildings as the shapes to pick.
 */
public class VillageShape extends AbstractShape {

    private final Paint boundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<AbstractShape> buildings = new ArrayList<>();

    public VillageShape(String id, ShapeManager shapeManager) {
        super(id, shapeManager);
        boundPaint.setStyle(Paint.Style.STROKE);
        boundPaint.setStrokeWidth(4);
        boundPaint.setColor(Color.parseColor("#CCB6964E"));
    }

    public void initWithObject(MobileHouseSelectResVillageDto object) {
        // A missing name becomes the empty string, so later name checks need no null test.
        this.name = object.getVillageName() == null ? "" : object.getVillageName();
        this.planImageId = object.getPlanImageId();
        // Unlike a floor, the village never sets available, so it keeps the default true.
        setOutline(object.getPointList());
        // Clearing first lets a fresh village response replace the buildings instead of adding to
        // them.
        buildings.clear();
        if (object.getBuildingList() != null) {
            for (MobileHouseSelectResBuildingDto dto : object.getBuildingList()) {
                BuildingSiteShape building = new BuildingSiteShape(dto.getBuildingId(), shapeManager);
                building.initWithObject(dto);
                buildings.add(building);
            }
        }
    }

    @Override
    public List<AbstractShape> getChildren() {
        return buildings;
    }

    @Override
    public BuildingSiteShape getSelectedShape() {
        // The cast holds because only BuildingSiteShape objects are added as children.
        return (BuildingSiteShape) super.getSelectedShape();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (points.length > 0) {
            canvas.drawPath(toPath(mappedPoints(matrix)), boundPaint);
        }
        for (AbstractShape building : buildings) {
            building.draw(canvas, matrix);
        }
    }

    @Override
    public boolean onSingleTap(float pointerX, float pointerY) {
        return dispatchTap(pointerX, pointerY);
    }
}
