// Stand-in for MPAndroidChart (not served here): draws a radar chart of the given data: rings for the value
// axis, one labelled spoke per entry, then each data set as a (filled) polygon, and a legend; only the members
// this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

public class RadarChart extends View {
    /**
     * This stub keeps the description but never draws it; MPAndroidChart draws its text in a
     * corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private RadarData data;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public RadarData getData() {
        return data;
    }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart shows its no-data text.
        if (data == null) return;
        int count = 0;
        // Here the top of the scale is always the largest entry, or the axis minimum if that is
        // larger; MPAndroidChart also honours an axis maximum set on the YAxis.
        float max = yAxis.getAxisMinimum();
        for (RadarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getEntries().size());
            for (RadarEntry e : set.getEntries()) max = Math.max(max, e.getValue());
        }
        if (count < 3) return;
        float min = yAxis.getAxisMinimum();
        float range = max > min ? max - min : 1f;
        float labelSize = xAxis.getTextSize() * density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - labelSize * 3 - xAxis.getYOffset() * density;
        if (radius <= 0) return;

        // Rings, one per label of the value axis, and the spokes: under the data or over it.
        int rings = Math.max(1, yAxis.getLabelCount());
        boolean webBehind = xAxis.isDrawGridLinesBehindDataEnabled();
        if (webBehind) drawWeb(canvas, count, rings, cx, cy, radius);
        for (RadarDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                float r = radius * (set.getEntries().get(i).getValue() - min) / range;
                // Entry 0 always points straight up, and the chart never turns; MPAndroidChart
                // also lets the user rotate a radar chart by touch.
                float x = cx + r * sin(i, count), y = cy - r * cos(i, count);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
        if (!webBehind) drawWeb(canvas, count, rings, cx, cy, radius);

        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float r = radius + labelSize + xAxis.getYOffset() * density;
            for (int i = 0; i < count; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i),
                        cx + r * sin(i, count) + xAxis.getXOffset() * density, cy - r * cos(i, count) + labelSize / 2, paint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            paint.setColor(yAxis.getTextColor());
            paint.setTextSize(yAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            for (int k = 1; k <= rings; k++) {
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(min + range * k / rings), cx + 2 * density, cy - radius * k / rings, paint);
            }
        }
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = legend.getXOffset() * density, y = getHeight() - legend.getYOffset() * density;
            for (RadarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - paint.getTextSize(), x + paint.getTextSize(), y, paint);
                x += paint.getTextSize() * 1.5f;
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + paint.getTextSize();
            }
        }
    }

    private void drawWeb(Canvas canvas, int count, int rings, float cx, float cy, float radius) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(yAxis.getAxisLineColor());
        for (int k = 1; k <= rings; k++) {
            Path ring = new Path();
            float r = radius * k / rings;
            for (int i = 0; i < count; i++) {
                if (i == 0) ring.moveTo(cx + r * sin(i, count), cy - r * cos(i, count));
                else ring.lineTo(cx + r * sin(i, count), cy - r * cos(i, count));
            }
            ring.close();
            canvas.drawPath(ring, paint);
        }
        paint.setColor(xAxis.getAxisLineColor());
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + radius * sin(i, count), cy - radius * cos(i, count), paint);
        }
    }

    private static float sin(int i, int count) {
        return (float) Math.sin(2 * Math.PI * i / count);
    }

    private static float cos(int i, int count) {
        return (float) Math.cos(2 * Math.PI * i / count);
    }
}
