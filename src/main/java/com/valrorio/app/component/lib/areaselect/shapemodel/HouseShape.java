/*
 * Models one house as a rectangle that is filled, outlined and labeled with its name on a canvas,
 * and that toggles its selection when tapped. initWithObject copies the name, availability,
 * selection flag, bounds and display strings from a response record. draw maps the stored bounds
 * through an optional matrix into drawRect, picks paint settings from the available and selected
 * flags, then fits the name inside the mapped rectangle. onSingleTap tests taps against the
 * drawRect from the latest draw, so taps before the first draw are ignored.
 */
package com.valrorio.app.component.lib.areaselect.shapemodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;
import com.valrorio.app.http.res.MobileHouseSelectResHouseDto;

import java.util.ArrayList;
import java.util.List;

public class HouseShape extends AbstractShape {

    private final Paint boundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint;
    private final Typeface textFont;
    private final Typeface selectedTextFont;
    /**
     * Bounds in screen coordinates from the most recent draw; null until draw first runs, and used
     * for tap hit tests.
     */
    private RectF drawRect;

    /*** 面积 */
    private String area;

    /*** 月租金 */
    private String monthPrice;

    public HouseShape(String id, ShapeManager shapeManager) {
        super(id, shapeManager);
        this.boundPaint.setColor(Color.BLACK);
        this.boundPaint.setStyle(Paint.Style.STROKE);
        this.boundPaint.setStrokeWidth(3);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.BLACK);

        this.textFont = Typeface.create("黑体", Typeface.NORMAL);
        this.selectedTextFont = Typeface.create("黑体", Typeface.BOLD);
        this.textPaint.setTypeface(textFont);
    }

    public void initWithObject(MobileHouseSelectResHouseDto object) {
        this.name = object.getHouseName();
        this.available = object.canSelect();
        this.selected = object.isSelect();

        // Each boundary point adds an x then a y, so exactly two points give the four values left,
        // top, right, bottom; any other count, or a null list, leaves bound unchanged, and a wrong
        // count only logs.
        if (object.getPointList() != null) {
            List<Integer> points = new ArrayList<>();
            for (int i = 0; i < object.getPointList().size(); i++) {
                points.add(((MobileBuildingBoundaryPoint) object.getPointList().get(i)).getx());
                points.add(((MobileBuildingBoundaryPoint) object.getPointList().get(i)).gety());
            }
            if (points.size() == 4) {
                bound.set(points.get(0), points.get(1), points.get(2), points.get(3));
            } else {
                Log.d("FloorShape", "bound count is " + points.size() + ", but except is 4");
            }
        }

        this.area = object.getConvertedArea();
        this.monthPrice = object.getConvertedMonthPrice();
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    @Override
    public List<AbstractShape> getChildren() {
        // A house has no nested shapes: a fresh empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // Rebuilt on every draw so the hit area follows the current matrix; a null matrix keeps
        // the unscaled bounds.
        drawRect = new RectF(bound);
        if (matrix != null) matrix.mapRect(drawRect);

        // The paints are fields reused across draws, so any setting chosen here carries over to
        // later draws until a branch changes it again.
        if (!available) {
            boundPaint.setColor(Color.parseColor("#CC999999"));
            boundPaint.setStrokeWidth(3);
            boundPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(Color.parseColor("#CC393939"));
            defaultPaint.setColor(Color.parseColor("#CCe1e1e1"));
        } else {
            if (selected) {
                boundPaint.setColor(Color.parseColor("#CCB6964E"));
                boundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint.setColor(Color.parseColor("#CCFFFFFF"));
                textPaint.setTypeface(selectedTextFont);
            } else {
                boundPaint.setColor(Color.parseColor("#CCB6964E"));
                boundPaint.setStrokeWidth(3);
                boundPaint.setStyle(Paint.Style.STROKE);
                textPaint.setColor(Color.parseColor("#CCB6964E"));
                textPaint.setTypeface(textFont);
                defaultPaint.setColor(Color.parseColor("#CCFFFFFF"));
            }
        }

        // 画填充
        canvas.drawRect(drawRect, defaultPaint);
        // 画边框
        canvas.drawRect(drawRect, boundPaint);

        // Text size is the smaller of half the stored height and the stored width per character,
        // scaled by drawRect.width() / bound.width(); e.g. bounds 120 by 40, a 4-character name
        // and a drawRect width of 240 give min(20, 30) * 2 = 40.
        float textTop = bound.height() / 2.0F; // 边界高的一半
        float textBottom = bound.width() / name.length(); // 每个字符可占的宽度
        float textSize = (textTop >= textBottom ? textBottom : textTop) * (drawRect.width() / (float) bound.width()); // 放大后的大小
        textPaint.setTextSize(textSize);

        // 计算字符串宽度，从而获取x起点的偏移量
        float textWidthFloat = textPaint.measureText(name);
        // 文本的x坐标
        float textLeft = drawRect.left + (drawRect.width() - textWidthFloat) / 2;
        // 文本的y坐标
        float textEnd = drawRect.bottom - (drawRect.height() - textSize) / 2;
        // The x start centers the measured name horizontally, and the baseline sits half the
        // leftover height above the bottom, roughly centering the text vertically.
        canvas.drawText(name, textLeft, textEnd, textPaint);
    }

    @Override
    public boolean onSingleTap(float pointerX, float pointerY) {
        // drawRect is null until the first draw, so earlier taps fall through and return false.
        if (available && selectable && drawRect != null) {
            if (drawRect.contains(pointerX, pointerY)) {
                // A tap inside toggles selection, a tap elsewhere clears it, and both cases report
                // the tap as handled.
                selected = !selected;
                return true;
            } else {
                selected = false;
                return true;
            }
        }
        return false;
    }
}
