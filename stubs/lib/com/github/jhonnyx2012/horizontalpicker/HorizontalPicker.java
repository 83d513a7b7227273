/*
 * Cell i stands for today minus offset plus i, so with offset 10, cell 10 is today. init must run
 * after setDays and setOffset, since it reads them once to build the cells.
 */
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Stand-in for the horizontal date picker library (no registry here serves it). After init() it
 * shows a row of days from today less the offset, as many as set, the chosen day in the selected
 * colours and today in its own. A tap on a day, or setDate, chooses it and tells the listener. It
 * draws no month line, day-of-week colour or today button: those setters only keep the chain.
 */
public class HorizontalPicker extends HorizontalScrollView {

    private final LinearLayout row;
    private DatePickerListener listener;
    private int days, offset, selectedColor, selectedTextColor, todayTextColor, todayBackgroundColor, unselectedTextColor;
    private LocalDate selected;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        selectedTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        todayTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        todayBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        unselectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        return this;
    }

    public void init() {
        row.removeAllViews();
        LocalDate first = LocalDate.now().minusDays(offset);
        for (int i = 0; i < days; i++) {
            final DateTime day = first.plusDays(i).toDateTimeAtStartOfDay();
            TextView cell = new TextView(getContext());
            cell.setText(day.toString("EEE\nd"));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 16, 24, 16);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate(day);
                }
            });
            row.addView(cell);
        }
        mark();
    }

    public void setDate(DateTime date) {
        selected = date.toLocalDate();
        mark();
        listener.onDateSelected(date);
    }

    private void mark() {
        LocalDate day = LocalDate.now().minusDays(offset);
        for (int i = 0; i < row.getChildCount(); i++, day = day.plusDays(1)) {
            TextView cell = (TextView) row.getChildAt(i);
            boolean chosen = day.equals(selected), today = day.equals(LocalDate.now());
            cell.setBackgroundColor(chosen ? selectedColor : today ? todayBackgroundColor : Color.TRANSPARENT);
            cell.setTextColor(chosen ? selectedTextColor : today ? todayTextColor : unselectedTextColor);
        }
    }
}
