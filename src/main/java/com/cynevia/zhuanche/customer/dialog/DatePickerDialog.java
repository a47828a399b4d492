/*
 * Popup picker for a year and month, and optionally a day, up to the current date;
 * confirmSelection reports the choice as one concatenated label string such as "2024年03月05日". The
 * constructors fill the wheels ending at today: binding.wheelDay carries the year labels and
 * binding.wheelYear the day labels. When a wheel moves, onChanged rebuilds the month list or the
 * day list. In the month-only constructor, startLimit limits the choices to that many months
 * ending with the current month.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import android.databinding.DataBindingUtil;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.WheelPickerBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.widget.wheel.WheelView;
import com.cynevia.zhuanche.customer.widget.wheel.adapters.ArrayWheelAdapter;
import com.cynevia.zhuanche.customer.widget.wheel.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择对话框
 */

public class DatePickerDialog extends BasePopupWindow implements OnWheelChangedListener {

    /**
     * Inflated in createContentView. The constructors use it right after super(), so it must
     * already be set by then.
     */
    private WheelPickerBinding binding;
    // 年
    private int currentYear = 0;
    // 月
    private int currentMonth = 0;
    // 日
    private int currentDay = 0;
    // 年集合
    private List<String> years = new ArrayList<>();
    // 月集合
    private List<String> months = new ArrayList<>();
    // 日集合
    private List<String> days = new ArrayList<>();

    /**
     * confirmSelection calls it without a null check, so setListener must run before the user
     * confirms.
     */
    private OnDateSelectedListener listener;

    /**
     * When false, the day list is never filled and confirmSelection leaves the day part of the
     * string empty.
     */
    private boolean showDay = true;

    /**
     * -1 means no limit; a positive value is a count of months that ends with the current month.
     */
    private int startLimit = -1;

    public DatePickerDialog(Context context, boolean showDay) {
        super((Activity) context);
        this.showDay = showDay;
        binding.setLoaded(showDay);
        setWheelBackgrounds();
        initWheels();
    }

    public DatePickerDialog(Context context, int startLimit) {
        super((Activity) context);
        showDay = false;
        binding.setLoaded(false);
        this.startLimit = startLimit;
        setWheelBackgrounds();
        initWheels();
    }

    private void initWheels() {
        // 获取当前年月日
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int beginYear;
        // For example, with currentMonth 2 and startLimit 6 the window reaches 4 months into last
        // year, so (6 - 2 - 1) / 12 + 1 = 1 year back; with startLimit 15 it gives (15 - 2 - 1) /
        // 12 + 1 = 2.
        if (startLimit > 0 && currentMonth - startLimit >= 0) {
            beginYear = currentYear;
        } else if (startLimit > 0) {
            beginYear = currentYear - ((startLimit - currentMonth - 1) / 12 + 1);
        } else {
            if (showDay)
                beginYear = 1949;
            else
                beginYear = 2016;
        }
        for (int i = beginYear; i <= currentYear; i++) {
            years.add(i + "年");
        }
        binding.wheelDay.setViewAdapter(new ArrayWheelAdapter<>(activity, years.toArray(new String[years.size()])));
        // Every wheel starts on the current year, month and day.
        binding.wheelDay.setCurrentItem(years.size() - 1);
        binding.wheelDay.setVisibleItems(3);
        // 设置月
        int beginMonth;
        int endMonth;
        if (!showDay) {
            endMonth = currentMonth;
            // With startLimit 3 in May the list runs from 03月 to 05月, three entries ending at the
            // current month.
            if (startLimit > 0 && endMonth - startLimit >= 0)
                beginMonth = endMonth - startLimit + 1;
            else
                beginMonth = 1;
        } else {
            beginMonth = 1;
            endMonth = 12;
        }

        months.clear();
        for (int i = beginMonth; i <= endMonth; i++) {
            if (i < 10) {
                months.add("0" + i + "月");
            } else
                months.add(i + "月");
        }
        binding.wheelMonth.setViewAdapter(new ArrayWheelAdapter<>(activity, months.toArray(new String[months.size()])));
        // When days are shown, endMonth - currentMonth is 12 - currentMonth, so in May the index
        // is 11 - 7 = 4, which is 05月. In month-only mode the difference is 0 and the last entry
        // is selected.
        binding.wheelMonth.setCurrentItem(months.size() - 1 - (endMonth - currentMonth));
        binding.wheelMonth.setVisibleItems(3);

        // 设置日
        if (!showDay) return;
        days.clear();
        // The first day list stops at today because the current year and month start out selected.
        for (int i = 1; i <= currentDay; i++) {
            if (i < 10) {
                days.add("0" + i + "日");
            } else
                days.add(i + "日");
        }
        binding.wheelYear.setViewAdapter(new ArrayWheelAdapter<>(activity, days.toArray(new String[days.size()])));
        binding.wheelYear.setCurrentItem(days.size() - 1);
        binding.wheelYear.setVisibleItems(3);
    }

    private void bindWheelListeners() {
        // One listener serves all three wheels; onChanged decides by wheel id what to rebuild.
        binding.wheelDay.addChangingListener(this);
        binding.wheelMonth.addChangingListener(this);
        binding.wheelYear.addChangingListener(this);
    }

    private void setWheelBackgrounds() {
        binding.wheelDay.setWheelBackground(R.color.white);
        binding.wheelMonth.setWheelBackground(R.color.white);
        binding.wheelYear.setWheelBackground(R.color.white);
    }

    /**
     * 当更改年或月时更新日期表
     */
    private void updateDays() {
        if (months.size() <= 0) return;
        String wheelYRStr = years.get(binding.wheelDay.getCurrentItem());
        // 年
        int year = Integer.parseInt(wheelYRStr.substring(0, wheelYRStr.indexOf("年")));
        String wheelMonStr = months.get(binding.wheelMonth.getCurrentItem());
        // 月
        int month = Integer.parseInt(wheelMonStr.substring(0, wheelMonStr.indexOf("月")));
        int upperLimit = daysInMonth(year, month);
        // In the current year and month the list stops at today, so no later day can be picked.
        if (year == currentYear && month == currentMonth)
            upperLimit = currentDay;

        days.clear();
        for (int i = 1; i <= upperLimit; i++) {
            // 日
            if (i < 10) {
                days.add("0" + i + "日");
            } else
                days.add(i + "日");
        }
        binding.wheelYear.setViewAdapter(new ArrayWheelAdapter<>(activity, days.toArray(new String[days.size()])));
        int currentItem = binding.wheelYear.getCurrentItem();
        // A still-valid index is kept. Moving from the 31st to a 28-day February clamps index 30
        // to 27.
        if (currentItem >= days.size())
            binding.wheelYear.setCurrentItem(days.size() - 1);
        else
            binding.wheelYear.setCurrentItem(currentItem);
    }

    /**
     * 当更改年时更新月表
     */
    private void updateMonths() {
        String wheelYRStr = years.get(binding.wheelDay.getCurrentItem());
        // 年
        int year = Integer.parseInt(wheelYRStr.substring(0, wheelYRStr.indexOf("年")));

        int upperLimit;
        int beginMonth = 1;
        // For an earlier year with startLimit, the list starts where the remaining months add up
        // to startLimit. For example, currentMonth 2, startLimit 6 and last year give startMonth
        // 4, a 12-month span and beginMonth 9, so 09月 to 12月 plus 01月 to 02月 makes six.
        if (year < currentYear) {
            if (startLimit > 0) {
                int startMonth = startLimit - currentMonth;
                upperLimit = (currentYear - year) * 12;
                if (startMonth < upperLimit)
                    beginMonth = upperLimit - startMonth + 1;
                else
                    beginMonth = 1;
            } else
                beginMonth = 1;
            // Above this line upperLimit held a count of months back; from here on it is the last
            // month listed.
            upperLimit = 12;
        } else {
            upperLimit = currentMonth;

            if (startLimit > 0 && upperLimit - startLimit >= 0)
                beginMonth = upperLimit - startLimit + 1;
            else
                beginMonth = 1;
        }
        months.clear();
        for (int i = beginMonth; i <= upperLimit; i++) {
            // 月
            if (i < 10) {
                months.add("0" + i + "月");
            } else
                months.add(i + "月");
        }
        binding.wheelMonth.setViewAdapter(new ArrayWheelAdapter<>(activity, months.toArray(new String[months.size()])));
        // An index past the shorter list moves the selection to the first month, not the last.
        if (binding.wheelMonth.getCurrentItem() > months.size() - 1) {
            binding.wheelMonth.setCurrentItem(0);
        } else
            binding.wheelMonth.setCurrentItem(binding.wheelMonth.getCurrentItem());
        binding.wheelMonth.setVisibleItems(3);
    }

    @Override
    public void initView() {
        binding.setDialog(this);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        bindWheelListeners();
    }

    public void confirmSelection() {
        String year = years.get(binding.wheelDay.getCurrentItem());
        String month = months.get(binding.wheelMonth.getCurrentItem());
        String day = "";
        if (showDay)
            day = days.get(binding.wheelYear.getCurrentItem());
        String date = year + month + day;

        // A day after the current time is rejected: the popup stays open and the listener is not
        // called. If parsing returns null, the check is skipped.
        if (showDay) {
            Date def = DateTimeUtils.parseDateTime(DateTimeUtils.toDashDate(date) + " 00:00:00");
            Date now = new Date(System.currentTimeMillis());
            if (def != null && now.getTime() < def.getTime())
                return;
        }

        listener.onDateSelected(date);
        dismiss();
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_date_picker, null, false);
        return binding.getRoot();
    }

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // When days are shown, yearWV falls through to the monthWV case, so a year change also
        // rebuilds the days, which matters for February. In month-only mode only the month list is
        // rebuilt.
        switch (wheel.getId()) {
            case R.id.yearWV:
                if (!showDay) {
                    updateMonths();
                    return;
                }
            case R.id.monthWV:
                if (showDay)
                    updateDays();
                break;
        }
    }


    /**
     * 返回指定月有几天
     *
     * @param year  年
     * @param month 月
     * @return 天数
     */
    private int daysInMonth(int year, int month) {
        // February keeps this 28 or 29, the other months overwrite it, and a month outside 1 to 12
        // yields 0. For example, 2024 and month 2 give 29.
        int daysInMonth = 28;
        if (isLeapYear(year))
            daysInMonth = 29;

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 2:
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            default:
                daysInMonth = 0;
        }

        return daysInMonth;
    }


    /**
     * 判断年份是否为闰年
     *
     * @param year 年
     * @return true：闰年；false：平年
     */
    private boolean isLeapYear(int year) {
        // 2024 gives true and 2023 gives false.
        return year % 4 == 0 && year % 400 != 0 || year % 400 == 0;

    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
