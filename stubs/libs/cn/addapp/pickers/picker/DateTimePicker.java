// Stand-in for AndroidPickers (not served here): year/month/day and hour/minute wheels (dateMode or timeMode
// -1 hides that part) within a date range and from a start time of day; months and days follow the chosen
// year and month. The selected values are read with getSelectedMonth() and so on. Only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class DateTimePicker extends WheelPicker {
    private final int dateMode;
    private final int timeMode;
    private int startYear, startMonth = 1, startDay = 1, endYear, endMonth = 12, endDay = 31;
    private int startHour, startMinute;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private final List<String> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>(),
            hours = new ArrayList<>(), minutes = new ArrayList<>();
    private WheelView yearView, monthView, dayView, hourView, minuteView;
    private boolean linking;

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - 10;
        endYear = now.get(Calendar.YEAR) + 10;
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
        relink();
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        relink();
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        relink();
    }

    /** Each day's hours start at hour, and that hour's minutes at minute. */
    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        relink();
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
        relink();
    }

    /** Days always follow the chosen month here. */
    public void setCanLinkage(boolean canLinkage) {
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return two(selectedMonth);
    }

    public String getSelectedDay() {
        return two(selectedDay);
    }

    public String getSelectedHour() {
        return two(selectedHour);
    }

    public String getSelectedMinute() {
        return two(selectedMinute);
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Fills list with from..to and returns value kept within them. */
    private static int fill(List<String> list, int from, int to, int value) {
        list.clear();
        for (int i = from; i <= to; i++) list.add(two(i));
        return Math.max(from, Math.min(to, value));
    }

    /** Rebuilds every column from the selected values and the ranges, and shows the result. */
    private void relink() {
        linking = true;
        selectedYear = fill(years, startYear, Math.max(startYear, endYear), selectedYear);
        int monthFrom = selectedYear == startYear ? startMonth : 1;
        int monthTo = selectedYear == endYear ? Math.max(monthFrom, endMonth) : 12;
        selectedMonth = fill(months, monthFrom, monthTo, selectedMonth);
        Calendar c = Calendar.getInstance();
        c.set(selectedYear, selectedMonth - 1, 1);
        int dayMax = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayFrom = selectedYear == startYear && selectedMonth == startMonth ? Math.min(startDay, dayMax) : 1;
        int dayTo = selectedYear == endYear && selectedMonth == endMonth ? Math.max(dayFrom, Math.min(endDay, dayMax)) : dayMax;
        selectedDay = fill(days, dayFrom, dayTo, selectedDay);
        selectedHour = fill(hours, startHour, 23, selectedHour);
        selectedMinute = fill(minutes, selectedHour == startHour ? startMinute : 0, 59, selectedMinute);
        show(yearView, years, selectedYear);
        show(monthView, months, selectedMonth);
        show(dayView, days, selectedDay);
        show(hourView, hours, selectedHour);
        show(minuteView, minutes, selectedMinute);
        linking = false;
    }

    private void show(WheelView wheel, List<String> items, int value) {
        if (wheel == null) return;
        wheel.setCurrentItem(items.indexOf(two(value)));
        paint(wheel);
    }

    @Override
    protected View makeCenterView() {
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (linking) return;
                selectedYear = Integer.parseInt(years.get(yearView.getCurrentItem()));
                selectedMonth = Integer.parseInt(months.get(monthView.getCurrentItem()));
                selectedDay = Integer.parseInt(days.get(dayView.getCurrentItem()));
                selectedHour = Integer.parseInt(hours.get(hourView.getCurrentItem()));
                selectedMinute = Integer.parseInt(minutes.get(minuteView.getCurrentItem()));
                relink();
            }
        };
        yearView = makeWheel(years, listener);
        monthView = makeWheel(months, listener);
        dayView = makeWheel(days, listener);
        hourView = makeWheel(hours, listener);
        minuteView = makeWheel(minutes, listener);
        LinearLayout row = new LinearLayout(activity);
        // In this stub any mode other than -1 shows all three date wheels or both time wheels.
        // AndroidPickers also has modes that leave a wheel out, such as year and month only, and a
        // 12-hour time mode.
        if (dateMode != -1) {
            add(row, yearView);
            add(row, monthView);
            add(row, dayView);
        }
        if (timeMode != -1) {
            add(row, hourView);
            add(row, minuteView);
        }
        relink();
        return row;
    }

    private void add(LinearLayout row, WheelView wheel) {
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
