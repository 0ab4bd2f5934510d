/*
 * Builds the picker's views in code from a Builder's settings and keeps the three wheels
 * consistent. A year change rebuilds the month and day adapters, and a month change rebuilds the
 * day adapter; each rebuild moves the current selection into the new range. The result is read
 * from the wheels' values, not their indexes, and turned into a Date at midnight. Showing adds the
 * root view to a host ViewGroup and dismissing removes it again, and a flag makes repeated calls
 * of either do nothing.
 */
package com.daldaro.health.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.AllinTimePickerView.Type;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.AllinOnDismissListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker of year, month and day wheels under a title bar with cancel and submit, shown
 * inside a host view (showAsAddedView). The wheels keep to the range set with setRangDate; submit
 * hands the chosen day to the OnTimeSelectListener and closes the picker.
 */
public class AllinTimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * The builder is kept, not copied: startDate, endDate and the select listener are read from it
     * on every wheel change and on submit.
     */
    private final Builder builder;
    private final LinearLayout rootView;
    private final AllinWheelViews wvYear;
    private final AllinWheelViews wvMonth;
    private final AllinWheelViews wvDay;
    private AllinOnDismissListener onDismissListener;
    /**
     * Prevents adding rootView twice and prevents a second dismiss from running again.
     */
    private boolean showing;

    private AllinTimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // Cancel's text is fixed; only its color comes from the builder.
        TextView cancel = titleText(context, "取消", builder.cancelColor);
        TextView title = titleText(context, builder.titleText, Color.parseColor("#222222"));
        TextView submit = titleText(context, builder.submitText, builder.submitColor);
        if (builder.submitStyleBold) {
            submit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        titleBar.addView(cancel);
        // The title takes weight 1 with zero width, so it fills the space between cancel and
        // submit.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);
        rootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wvYear = wheel(context, builder.labelYear);
        wvMonth = wheel(context, builder.labelMonth);
        wvDay = wheel(context, builder.labelDay);
        // Equal weights give each of the three wheels a third of the width.
        for (AllinWheelViews wheel : new AllinWheelViews[]{wvYear, wvMonth, wvDay}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        rootView.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without a date the picker opens on today; without a range the years run from 1900 to
        // 2100, and each bound is taken on its own.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The index is the offset from the first year: 2024 with a start of 1900 is item 124.
        wvYear.setCurrentItem(date.get(Calendar.YEAR) - startYear);
        // Order matters: the year wheel must have its adapter before updateMonths reads it, and
        // the month wheel before updateDays. Calendar.MONTH is zero-based, hence the +1.
        updateMonths(date.get(Calendar.MONTH) + 1);
        updateDays(date.get(Calendar.DAY_OF_MONTH));
        // Passing the current month and day keeps them where the new year allows; for example, 29
        // February becomes 28 when a non-leap year is chosen.
        wvYear.setOnItemSelectedListener(index -> {
            updateMonths(selected(wvMonth));
            updateDays(selected(wvDay));
        });
        wvMonth.setOnItemSelectedListener(index -> updateDays(selected(wvDay)));

        cancel.setOnClickListener(v -> dismiss());
        // The listener gets the date before the picker is removed, and dismiss runs even when
        // there is no listener.
        submit.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) {
                builder.timeSelectListener.onTimeSelect(getSelectedDate(), v);
            }
            dismiss();
        });
    }

    private TextView titleText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        // 16 dp in pixels for this screen, for example 32 px at density 2; the vertical padding is
        // half of that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    private AllinWheelViews wheel(Context context, String label) {
        AllinWheelViews wheel = new AllinWheelViews(context);
        wheel.setLabel(label);
        wheel.isCenterLabel(builder.centerLabel);
        wheel.setDividerType(builder.dividerType);
        wheel.setDividerColor(builder.dividerColor);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setTextColorOut(builder.textColorOut);
        wheel.setTextSize(builder.contentSize);
        return wheel;
    }

    private static int selected(AllinWheelViews wheel) {
        // Reads the value at the current index, so with years from 1900, index 124 gives 2024; the
        // cast expects Integer items.
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    private boolean isStartYear() {
        // False without a start bound, so the month and day wheels then use their full ranges.
        return builder.startDate != null && selected(wvYear) == builder.startDate.get(Calendar.YEAR);
    }

    private boolean isEndYear() {
        return builder.endDate != null && selected(wvYear) == builder.endDate.get(Calendar.YEAR);
    }

    /** Months of the selected year within the range; the month is kept where the range allows. */
    private void updateMonths(int month) {
        // Example: a start of 2020-03-15 with year 2020 selected gives months 3 to 12; a requested
        // month 1 is moved up to 3, which is index 0.
        int min = isStartYear() ? builder.startDate.get(Calendar.MONTH) + 1 : 1;
        int max = isEndYear() ? builder.endDate.get(Calendar.MONTH) + 1 : 12;
        wvMonth.setAdapter(new NumericWheelAdapter(min, max));
        wvMonth.setCurrentItem(Math.max(min, Math.min(month, max)) - min);
    }

    /** Days of the selected month within the range; the day is kept where the month allows. */
    private void updateDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Clearing first and setting day 1 makes getActualMaximum report the chosen month's
        // length, for example 29 for February 2024, with nothing carried over from today's date.
        calendar.set(selected(wvYear), selected(wvMonth) - 1, 1);
        int min = 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The start and end bounds can both apply when they fall in the same month.
        if (isStartYear() && selected(wvMonth) == builder.startDate.get(Calendar.MONTH) + 1) {
            min = builder.startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (isEndYear() && selected(wvMonth) == builder.endDate.get(Calendar.MONTH) + 1) {
            // Example: an end of 2025-06-10 with June 2025 selected gives days 1 to 10, and a kept
            // day 20 becomes 10, which is index 9.
            max = Math.min(max, builder.endDate.get(Calendar.DAY_OF_MONTH));
        }
        wvDay.setAdapter(new NumericWheelAdapter(min, max));
        wvDay.setCurrentItem(Math.max(min, Math.min(day, max)) - min);
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() leaves the time fields at zero, so the Date is the chosen day at 00:00:00.000 in
        // the default time zone.
        calendar.clear();
        calendar.set(selected(wvYear), selected(wvMonth) - 1, selected(wvDay));
        return calendar.getTime();
    }

    /** Shows the picker as the last child of the given view. */
    public void showAsAddedView(ViewGroup view) {
        if (showing) {
            return;
        }
        // The picker is appended after the host's existing children; the showing check stops a
        // second addView of a view that already has a parent, which would throw.
        view.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        // dismiss only delegates, so both methods remove the view at once.
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (!showing) {
            return;
        }
        showing = false;
        // Removes the view from whatever parent it has now, which need not be the view passed to
        // showAsAddedView.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (onDismissListener != null) {
            // Called after removal and only when the picker was showing, so it fires once per
            // show.
            onDismissListener.onDismiss(this);
        }
    }

    public AllinTimePickerView setOnDismissListener(AllinOnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Only the context and the select listener are required; every other setting has a default.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY;
        private String labelYear;
        private String labelMonth;
        private String labelDay;
        private AllinWheelViews.DividerType dividerType = AllinWheelViews.DividerType.FULL;
        private int dividerColor = Color.parseColor("#DFDFDF");
        private int contentSize = 18;
        private int subCalSize = 16;
        private int titleBgColor = Color.parseColor("#F7F7F7");
        private boolean centerLabel = true;
        /**
         * A null date means today, and null bounds mean no limit within 1900 to 2100.
         */
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String submitText = "确定";
        private String titleText = "";
        private boolean submitStyleBold;
        private int submitColor = Color.parseColor("#185BF5");
        private int cancelColor = Color.parseColor("#999999");
        private int textColorCenter = Color.parseColor("#222222");
        private int textColorOut = Color.parseColor("#999999");
        private boolean dialog;
        private boolean outSideCancelable = true;
        private boolean addView;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Only the first three labels are kept, since the picker has only year, month and day
         * wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labelYear = year;
            labelMonth = month;
            labelDay = day;
            return this;
        }

        public Builder setDividerType(AllinWheelViews.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Title bar text size in sp. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either bound may be null while the other still applies.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitStyleBold(boolean submitStyleBold) {
            this.submitStyleBold = submitStyleBold;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setIsAddView(boolean addView) {
            this.addView = addView;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /**
         * Reads the settings now to build the views; the range and listener are read again later
         * through the kept builder.
         */
        public AllinTimePickerView build() {
            return new AllinTimePickerView(this);
        }
    }
}
