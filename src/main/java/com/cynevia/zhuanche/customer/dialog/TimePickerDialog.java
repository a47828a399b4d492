/*
 * Builds a bottom sheet with two linked wheels. The date wheel lists three days starting at the
 * earliest pickable time, and each change of that wheel rebuilds the time wheel for the chosen day
 * through updateTimes. The dates and times lists hold exactly what the wheels show, so confirm
 * reads the current item indices back into them and passes the two strings to the listener.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TimePickerBindingBase;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.widget.wheel.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 预约用车时间选择对话框
 * The date wheel offers today and the next days as "MM月dd日", the time wheel the times of the
 * chosen day in 10-minute steps as "HH:mm"; the two strings are what
 * DateTimeUtils.parseDateWithYearGuess takes. Today starts 30 minutes from now.
 */
public class TimePickerDialog extends BaseDialog {

    private static final int DAYS = 3;
    /**
     * Both the time slots and the rounding of earliest use this step.
     */
    private static final int STEP_MINUTES = 10;
    private static final int LEAD_MINUTES = 30;

    private TimePickerBindingBase binding;
    private OnTimeSelectedListener listener;
    private final List<String> dates = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    /**
     * The earliest time that can be picked, taken when the dialog is built.
     */
    private final Calendar earliest = Calendar.getInstance();

    public TimePickerDialog(Context context) {
        super(context, R.style.dialog_bottom_style);
        // Adding 30 + 10 - 1 = 39 minutes, then rounding down to a multiple of 10, rounds now + 30
        // up to the next step. At 08:23 this gives 09:02, rounded to 09:00; at 08:20 it gives
        // 08:59, rounded to 08:50. Calendar carries any overflow into the hour and day.
        earliest.add(Calendar.MINUTE, LEAD_MINUTES + STEP_MINUTES - 1);
        earliest.set(Calendar.MINUTE, earliest.get(Calendar.MINUTE) / STEP_MINUTES * STEP_MINUTES);
        // Seconds and milliseconds are cleared so that earliest lands exactly on a wheel time.
        earliest.set(Calendar.SECOND, 0);
        earliest.set(Calendar.MILLISECOND, 0);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_time_picker, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);

        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // Counts from earliest, not from today, so if the lead time crosses midnight the first
        // date offered is tomorrow.
        Calendar day = (Calendar) earliest.clone();
        for (int i = 0; i < DAYS; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        binding.dateWV.setViewAdapter(new ArrayWheelAdapter<>(getContext(), dates.toArray(new String[0])));
        binding.dateWV.setVisibleItems(3);
        binding.dateWV.setCurrentItem(0);
        binding.minuteWV.setVisibleItems(3);
        // Fills the time wheel for the first day before the listener is added; since start is
        // always below 24 * 60, the wheel gets at least one entry.
        updateTimes(0);
        // The first day starts at the earliest time, the others at 00:00.
        binding.dateWV.addChangingListener((wheel, oldValue, newValue) -> updateTimes(newValue));
    }

    private void updateTimes(int dayIndex) {
        times.clear();
        // Minutes since midnight of the first slot: an earliest of 09:00 gives 540, so the first
        // day lists 90 slots from 09:00 to 23:50, and the other days list 144 slots from 00:00.
        int start = dayIndex == 0
                ? earliest.get(Calendar.HOUR_OF_DAY) * 60 + earliest.get(Calendar.MINUTE) : 0;
        for (int minutes = start; minutes < 24 * 60; minutes += STEP_MINUTES) {
            times.add(String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60));
        }
        // The times list is rebuilt before the adapter, so the two always agree. Resetting to the
        // first item keeps the index in range when the new list is shorter.
        binding.minuteWV.setViewAdapter(new ArrayWheelAdapter<>(getContext(), times.toArray(new String[0])));
        binding.minuteWV.setCurrentItem(0);
    }

    /**
     * Hands the chosen date and time to the listener, then closes.
     */
    public void confirm() {
        if (listener != null) {
            // The indices map into the lists because each wheel's adapter was built from them.
            listener.onTimeSelected(dates.get(binding.dateWV.getCurrentItem()),
                    times.get(binding.minuteWV.getCurrentItem()));
        }
        dismiss();
    }

    public interface OnTimeSelectedListener {
        /**
         * @param date e.g. "01月05日"
         * @param time e.g. "08:30"
         */
        void onTimeSelected(String date, String time);
    }
}
