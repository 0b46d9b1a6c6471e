/*
 * Full-screen date picker created through Builder, which turns the optional start and end dates
 * into the min and max calendars. onActivityCreated fills in missing limits (January 1, 1900 and
 * December 31 fifty years ahead), clamps the starting date into them and fills the year list.
 * fillMonths and fillDays then build the month and day lists for the chosen year and month.
 * onChanged reruns them whenever the year or month wheel moves, so the lists always match the
 * limits and the month's length. The complete button reads the lists at the wheels' positions and
 * reports the date.
 */
package com.valrorio.app.component.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Date picker: year, month and day wheels (the day wheel can be hidden), limited to an optional
 * start and end date. The picked date goes to OnTakeDateListener with the month counted from 1;
 * with the day hidden the day is 1. Made through Builder.
 */
public class TakeDateDialog extends DialogFragment implements OnWheelChangedListener {
    private WheelView wheelYear, wheelMonth, wheelDay;
    /**
     * Backing lists shared with the DateAdapters. They are refilled in place, so each adapter
     * always reads the current values.
     */
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private DateAdapter yearAdapter, monthAdapter, dayAdapter;
    /**
     * Null until Builder or onActivityCreated sets them; the fill methods compare only their year,
     * month and day fields.
     */
    private Calendar min, max;
    private Date defaultDate;
    private boolean hideDay;
    private OnTakeDateListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_data_picker, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super builds the dialog, so the full-screen theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v = getView();
        wheelYear = v.findViewById(R.id.common_dialog_data_year);
        wheelMonth = v.findViewById(R.id.common_dialog_data_month);
        wheelDay = v.findViewById(R.id.common_dialog_data_day);
        // A hidden day wheel is still filled by fillDays; only the reported day changes.
        wheelDay.setVisibility(hideDay ? View.GONE : View.VISIBLE);
        yearAdapter = new DateAdapter(getActivity(), years, "年");
        monthAdapter = new DateAdapter(getActivity(), months, "月");
        dayAdapter = new DateAdapter(getActivity(), days, "日");
        if (min == null) {
            min = Calendar.getInstance();
            // getInstance starts at the current moment and set changes only the date, so the time
            // of day stays; only the date fields are used later.
            min.set(1900, Calendar.JANUARY, 1);
        }
        if (max == null) {
            max = Calendar.getInstance();
            max.set(max.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);
        }
        // An end before the start collapses the range to the start date alone.
        if (max.before(min)) max = (Calendar) min.clone();

        // Starts on the default date, or today, moved inside the limits.
        Calendar current = Calendar.getInstance();
        if (defaultDate != null) current.setTime(defaultDate);
        // Clamping puts the starting year, month and day inside the lists built below, so indexOf
        // and the keep arguments find them.
        if (current.before(min)) current = (Calendar) min.clone();
        if (current.after(max)) current = (Calendar) max.clone();

        // Years run from min's year to max's year inclusive; with no limits that is 1900 through
        // the current year plus 50.
        for (int y = min.get(Calendar.YEAR); y <= max.get(Calendar.YEAR); y++) years.add(y);
        wheelYear.setViewAdapter(yearAdapter);
        wheelYear.setCurrentItem(years.indexOf(current.get(Calendar.YEAR)));
        // fillMonths must run before fillDays, which reads the month wheel's current item.
        fillMonths(current.get(Calendar.MONTH) + 1);
        fillDays(current.get(Calendar.DAY_OF_MONTH));
        // Only the year and month wheels are listened to; moving the day wheel changes no other
        // wheel.
        wheelYear.addChangingListener(this);
        wheelMonth.addChangingListener(this);

        // A click on the root view dismisses without reporting a date.
        v.findViewById(R.id.dialog_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.common_dialog_title_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.common_dialog_title_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Values come from the lists and not from the wheel indexes, because a list
                    // may start above 1: index 0 may be month 3.
                    listener.takeTime(years.get(wheelYear.getCurrentItem()), months.get(wheelMonth.getCurrentItem()),
                            hideDay ? 1 : days.get(wheelDay.getCurrentItem()));
                }
                dismiss();
            }
        });
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wheelYear) {
            // A new year may change the month range, so months are rebuilt first, keeping the
            // shown month where it still fits.
            fillMonths(months.get(wheelMonth.getCurrentItem()));
        }
        // Days are rebuilt after either wheel moves, since month length and the limits depend on
        // both the year and the month.
        fillDays(days.get(wheelDay.getCurrentItem()));
    }

    /** Months of the picked year inside the limits, keeping the given month where it still fits. */
    private void fillMonths(int keep) {
        int year = years.get(wheelYear.getCurrentItem());
        // Only the limit years are cut: in min's year the months start at min's month, and in
        // max's year they end at max's month.
        int from = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int to = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        months.clear();
        for (int m = from; m <= to; m++) months.add(m);
        wheelMonth.setViewAdapter(monthAdapter);
        // keep - from is the kept month's index, clamped into the list: keep 2 with from 5 gives
        // index 0 (month 5), and keep 12 with to 6 gives the last index.
        wheelMonth.setCurrentItem(Math.max(0, Math.min(months.size() - 1, keep - from)));
    }

    /** Days of the picked month inside the limits, keeping the given day where it still fits. */
    private void fillDays(int keep) {
        int year = years.get(wheelYear.getCurrentItem());
        int month = months.get(wheelMonth.getCurrentItem());
        Calendar c = Calendar.getInstance();
        // Day 1 is set so that today's day of month can't roll the date into the next month before
        // the length is read.
        c.set(year, month - 1, 1);
        // getActualMaximum gives the real month length: 29 for February 2020 and 28 for February
        // 2021.
        int from = 1, to = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1) from = min.get(Calendar.DAY_OF_MONTH);
        if (year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1) to = max.get(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int d = from; d <= to; d++) days.add(d);
        wheelDay.setViewAdapter(dayAdapter);
        // The same clamp as for months: moving January 31 to February 2021 asks for index 30,
        // which is clamped to 27 and shows day 28.
        wheelDay.setCurrentItem(Math.max(0, Math.min(days.size() - 1, keep - from)));
    }

    private class DateAdapter extends AbstractWheelTextAdapter {
        private final List<Integer> data;
        private final String unit;

        DateAdapter(Context context, List<Integer> data, String unit) {
            super(context, R.layout.wheel_item_layout, R.id.tempValue, 0, 14, 12);
            this.data = data;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Each item is the number followed by its unit suffix.
            return data.get(index) + unit;
        }
    }

    public interface OnTakeDateListener {
        void takeTime(int year, int month, int day);
    }

    public static class Builder {
        private Date start, end, defaultDate;
        private boolean hideDay;
        private OnTakeDateListener listener;

        /** Text such as "2020-03-07" or "2020-03"; empty or unreadable text starts on today. */
        public Builder setDefaultTime(String time) {
            // Empty or unreadable text gives null, which onActivityCreated treats as today.
            defaultDate = DateHelper.getDate(time);
            return this;
        }

        /** No date before today. */
        public Builder setStartNow() {
            // The date is taken when this builder method runs, not when the dialog opens.
            start = new Date();
            return this;
        }

        /** No date after today. */
        public Builder setEndNow() {
            end = new Date();
            return this;
        }

        public Builder setStart(Date start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(Date end) {
            this.end = end;
            return this;
        }

        public Builder setHideDay(boolean hideDay) {
            this.hideDay = hideDay;
            return this;
        }

        public Builder setListener(OnTakeDateListener listener) {
            this.listener = listener;
            return this;
        }

        public TakeDateDialog build() {
            TakeDateDialog dialog = new TakeDateDialog();
            // Null stays null, so onActivityCreated applies its default limits.
            dialog.min = calendar(start);
            dialog.max = calendar(end);
            dialog.defaultDate = defaultDate;
            dialog.hideDay = hideDay;
            dialog.listener = listener;
            return dialog;
        }

        private static Calendar calendar(Date date) {
            if (date == null) return null;
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c;
        }
    }
}
