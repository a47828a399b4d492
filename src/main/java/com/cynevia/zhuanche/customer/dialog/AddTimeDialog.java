/*
 * Builds a bottom sheet that collects one or more ride times. The constructor prepares fourteen
 * days from tomorrow and the times of day; initData binds one four-column grid; showStep switches
 * that grid between the two lists. The click handler and isChecked read choosingTime to know which
 * list is on screen. Checked days are kept as indices into days and dayLabels, and the checked
 * time as an index into times. onConfirmClick turns those indices back into AddTimeInfo entries.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.AddTimeBaseBinding;
import com.cynevia.zhuanche.customer.NoteToggleBindingBase;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AddTimeInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * 添加接送时间
 * Two steps in one grid: first the days (several may be checked, from tomorrow on), then one time
 * of day. Confirming the second step hands one AddTimeInfo per checked day to the listener.
 */
public class AddTimeDialog extends BaseDialog {

    /**
     * Number of days offered, counted from tomorrow; with 14, the last offered day is two weeks
     * ahead.
     */
    private static final int DAYS = 14;

    private AddTimeBaseBinding binding;
    private AddTimeAdapter adapter;
    private OnTimesAddedListener listener;
    private final List<Date> days = new ArrayList<>();
    private final List<String> dayLabels = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    /**
     * A TreeSet keeps the checked day indices ascending, so the entries come out in date order
     * however the days were tapped.
     */
    private final Set<Integer> checkedDays = new TreeSet<>();
    /**
     * -1 means no time has been checked; onConfirmClick will not finish until a tap sets it.
     */
    private int checkedTime = -1;
    private boolean choosingTime;

    public AddTimeDialog(Context context) {
        super(context, R.style.dialog_bottom_style);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // Advancing before adding makes the first entry tomorrow; the Calendar rolls month and
            // year over by itself.
            day.add(Calendar.DAY_OF_MONTH, 1);
            days.add(day.getTime());
            dayLabels.add(format.format(day.getTime()));
        }
        // 06:00 to 21:30, every half hour
        for (int minutes = 6 * 60; minutes < 22 * 60; minutes += 30) {
            // Minutes since midnight are split into hours and minutes, so 390 becomes 06:30; the
            // loop yields 32 entries in all.
            times.add(String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60));
        }
    }

    public void setListener(OnTimesAddedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_time, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        adapter = new AddTimeAdapter();
        // In the day step a tap toggles the day: remove returns false when the day was not
        // checked, and only then is it added. In the time step a tap replaces the single checked
        // time. Every tap redraws the whole grid so old marks clear.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (choosingTime) {
                checkedTime = position;
            } else if (!checkedDays.remove(position)) {
                checkedDays.add(position);
            }
            adapter.notifyDataSetChanged();
        });
        binding.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Starts in the day step; showStep(true) is called only from onConfirmClick.
        showStep(false);
    }

    /**
     * Switches both the title and the grid's data. The adapter gets a fresh list, so the dialog's
     * own lists are never the adapter's data.
     */
    private void showStep(boolean time) {
        choosingTime = time;
        binding.setTitle(time ? "选择用车时间" : "选择用车日期");
        adapter.setNewData(new ArrayList<>(time ? times : dayLabels));
    }

    /**
     * Answers for the list on screen: in the time step a position is matched against checkedTime,
     * in the day step against checkedDays.
     */
    private boolean isChecked(int position) {
        return choosingTime ? position == checkedTime : checkedDays.contains(position);
    }

    /**
     * The first confirm moves from the days to the times; the second hands the entries over and
     * closes.
     */
    public void onConfirmClick() {
        // First confirm: at least one day must be checked before the grid switches to times.
        if (!choosingTime) {
            if (checkedDays.isEmpty()) {
                ToastUtils.showToast(getContext(), "请选择用车日期");
                return;
            }
            showStep(true);
            return;
        }
        if (checkedTime < 0) {
            ToastUtils.showToast(getContext(), "请选择用车时间");
            return;
        }
        String time = times.get(checkedTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        List<AddTimeInfo> infos = new ArrayList<>();
        // For a checked day labelled MM-dd and the time 08:30, time becomes that label plus "
        // 08:30", and content becomes the day's yyyy-MM-dd date plus " 08:30:00". The year comes
        // from the stored Date, not the label, so days past the year end still get the right year.
        for (int index : checkedDays) {
            AddTimeInfo info = new AddTimeInfo();
            info.setTime(dayLabels.get(index) + " " + time);
            info.setContent(format.format(days.get(index)) + " " + time + ":00");
            infos.add(info);
        }
        // With no listener set the entries are dropped, but the dialog still closes.
        if (listener != null) listener.onTimesAdded(infos);
        dismiss();
    }

    public void onCancelClick() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    /**
     * The days, then the times; a checked entry shows its mark (first flag).
     */
    public class AddTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        AddTimeAdapter() {
            super(R.layout.item_add_time);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Binds the row view on each call; if no binding comes back, the row is left as it is.
            NoteToggleBindingBase itemBinding = DataBindingUtil.bind(helper.itemView);
            if (itemBinding == null) return;
            itemBinding.setValue(item);
            // Finds the item's position by its value, which works because every day label and
            // every time in a list is distinct.
            itemBinding.setFirstFlag(isChecked(getData().indexOf(item)));
            // The row holding the value shows for every offered entry.
            itemBinding.setSecondFlag(true);
            itemBinding.executePendingBindings();
        }
    }

    public interface OnTimesAddedListener {
        void onTimesAdded(List<AddTimeInfo> times);

        void onCancel();
    }
}
