/*
 * Collects the pick-up and drop-off places for a ride request and turns them into an order for the
 * host activity. The host must implement PositionListener, which onAttach checks. Between onStart
 * and onStop, EventBus events fill shared fields: start address, coordinates, city code, nearby
 * places, the service-area flag, order type and vehicle-type availability. openChoosePosition
 * launches ChoosePositionActivity with request code 1 for the start or 2 for the destination, and
 * onActivityResult stores what comes back. A destination result, or a time picked after a
 * destination exists, calls submitOrder, which checks both ends and passes a Bundle plus both
 * coordinates to listener.onSubmitOrder.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.CallCarBinding4;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.LocationInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上下车位置选择界面
 */
public class OrderPositionFragment extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach; the methods here call it without a null check, so
     * they depend on the fragment being attached.
     */
    private PositionListener listener;
    private CallCarBinding4 binding;
    private String startPosition;
    private String startPositionDetail;
    /**
     * Destination from the last valid result. It is nulled when it fails a check or when
     * "OnCleanEndAction" arrives, so chooseUseCarTime submits only while a destination is still
     * pending.
     */
    private HistoryPositionInfo endLocation;
    /**
     * Order type code: "OT00001" leaves UseCarTime out of the order, while "OT00002" holds back a
     * destination result until useCarTime is set.
     */
    private String orderType;
    /**
     * Formatted pick-up time from the time picker; null until a time is chosen.
     */
    private String useCarTime;
    /**
     * Either a region code with its last two characters replaced by "00", or the code taken as-is
     * from a LocationInfo event.
     */
    private String cityCode;
    private LatLng startLatLng;
    private ArrayList<HistoryPositionInfo> nearbyLocations;
    /**
     * Boxed because Boolean is also the event type inAreaEvent receives; it starts true, so
     * destination picks are allowed until an event says otherwise.
     */
    private Boolean inArea = true;
    /**
     * Starts false, so destination selection is refused until a "HasOrderTypeAction" event
     * arrives.
     */
    private boolean hasOrderType = false; // 是否有可用车型
    /**
     * Time of the last accepted openChoosePosition call, used for its 500 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * The "RegionCode" argument is turned into cityCode in onCreate.
     */
    public static OrderPositionFragment newInstance(String orderType, String regionCode) {
        OrderPositionFragment fragment = new OrderPositionFragment();
        Bundle args = new Bundle();
        args.putString("order_type", orderType);
        args.putString("RegionCode", regionCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives every Boolean posted on the default bus while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inAreaEvent(Boolean inArea) {
        this.inArea = inArea;
    }

    @Override
    public View createRootView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_position, null, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick with no data, or a result without "SelectedLocation", leaves all state
        // unchanged.
        if (data == null) {
            return;
        }

        HistoryPositionInfo location = data.getParcelableExtra("SelectedLocation");
        if (location == null) {
            return;
        }
        // Both the name and the detail are required; otherwise they are reset to "" and the title
        // shows the failure text, so later destination checks and submitOrder reject the start.
        if (requestCode == 1) { // 上车位置
            this.startPosition = location.getPosition();
            this.startPositionDetail = location.getPositionDetail();
            if (TextUtils.isEmpty(startPosition)
                    || TextUtils.isEmpty(startPositionDetail)) {
                this.startPosition = "";
                this.startPositionDetail = "";
                binding.setTitle(getString(R.string.str_position_failure));
                ToastUtils.showToast(context, "位置获取失败，请重新选择");
                return;
            }
            binding.setTitle(this.startPosition);
            this.startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            listener.onStartPositionSelected(startLatLng);
        } else if (requestCode == 2) { // 下车位置
            // The destination is kept only if both its name and its detail are non-empty.
            this.endLocation = location;
            if (!TextUtils.isEmpty(this.endLocation.getPosition()) && !TextUtils.isEmpty(this.endLocation.getPositionDetail())) {
                binding.setHint(this.endLocation.getPosition());
            } else {
                this.endLocation = null;
                binding.setHint("");
                ToastUtils.showToast(context, "位置获取失败，请重新选择");
                return;
            }

            // In this case the destination stays stored, and chooseUseCarTime submits it once a
            // time is picked.
            if ("OT00002".equals(orderType) && TextUtils.isEmpty(useCarTime)) { // 预约用车选择了上车时间后才能提交订单
                return;
            }
            submitOrder(this.endLocation);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PositionListener) {
            listener = (PositionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This subscriber is sticky, so a String posted sticky before registration is delivered as
     * soon as onStart registers. Strings that match no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCleanEndPositionEvent(String actionStr) {
        if (TextUtils.equals(actionStr, "OnCleanEndAction")) {
            endLocation = null;
            binding.setHint("");
        } else if ("OT00001".equals(actionStr)) { // 实时用车，不需要设置上车时间
            // Uses the same loading flags that initData sets for these two order types.
            binding.setLoading(true);
            this.orderType = actionStr;
        } else if ("OT00002".equals(actionStr)) {
            binding.setLoading(false);
            this.orderType = actionStr;
        } else if ("HasOrderTypeAction".equals(actionStr)) { // 有可用车型
            hasOrderType = true;
        } else if ("NoOrderTypeAction".equals(actionStr)) {
            hasOrderType = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString("order_type");
            String regionCode = getArguments().getString("RegionCode");
            // Example: "440305" becomes "440300"; a code of two characters or fewer leaves
            // cityCode unset.
            if (regionCode != null && regionCode.length() > 2) {
                this.cityCode = regionCode.substring(0, regionCode.length() - 2) + "00";
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(String[] locations) {
        // Expects at least two elements, the name at index 0 and the detail at index 1. On failure
        // the empty values are kept as they arrived rather than reset to "".
        startPosition = locations[0];
        startPositionDetail = locations[1];
        if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)) {
            binding.setTitle(getString(R.string.str_position_failure));
            return;
        }
        binding.setTitle(startPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationInfo(LocationInfo locationInfo) {
        // Null coordinates or an empty city code in the event keep the previous values.
        if (locationInfo != null) {
            if (locationInfo.getStartLatLng() != null) {
                startLatLng = locationInfo.getStartLatLng();
            }
            if (!TextUtils.isEmpty(locationInfo.getCityCode())) {
                cityCode = locationInfo.getCityCode();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationListEvent(ArrayList<HistoryPositionInfo> locations) {
        // Replaced even by null or an empty list; only the first entry's region code feeds
        // cityCode, using the same "00" rule as onCreate.
        nearbyLocations = locations;
        if (locations != null && locations.size() > 0) {
            String regionCode = locations.get(0).getRegionCode();
            if (regionCode != null && regionCode.length() > 2) {
                this.cityCode = regionCode.substring(0, regionCode.length() - 2) + "00";
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, matching the unregister call there.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPointAction(LatLng latLng) {
        startLatLng = latLng;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void chooseUseCarTime() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context);
        timePickerDialog.setOnTimeSelectedListener((selectDate, selectTime) -> {
            // The same picker input is parsed twice: once for the stored order time and once for
            // the month/day subtitle. If a destination is already waiting, picking a time submits
            // at once.
            useCarTime = DateTimeUtils.formatDateTime(DateTimeUtils.parseDateWithYearGuess(selectDate, selectTime));
            String subtitle = DateTimeUtils.formatMonthDayTimeFromDate(DateTimeUtils.parseDateWithYearGuess(selectDate, selectTime));
            binding.setSubtitle(subtitle);
            if (endLocation != null) {
                submitOrder(endLocation);
            }
        });
        timePickerDialog.show();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passes the fragment to the layout's binding variable.
        binding.setCallCarModel(this);
        if ("OT00001".equals(orderType)) { // 实时用车，不需要设置上车时间
            binding.setLoading(true);
        } else if ("OT00002".equals(orderType)) {
            binding.setLoading(false);
        }
    }

    /**
     * Guard order matters: debounce, login, location permission, start point readiness, then the
     * checks for destination picks. The permission check is skipped once App.isDebug is set, which
     * marks that the location permission has already been asked for.
     */
    public void openChoosePosition(String action, int requestCode) {
        // Debounce: with an accepted tap at 1000 ms, a tap at 1300 ms is dropped (300 < 500), and
        // one at 1600 ms is accepted. Dropped taps do not move lastClickTime.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = currentTime;
        if (!SessionUtils.isLoggedIn(context)) { // 未登录,启动登录界面
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!PermissionUtils.hasLocationPermission(getActivity()) && !App.isDebug) { // 位置服务不可用
            listener.onPositionUnavailable();
            return;
        }
        // A start pick needs a city code and a start address that is not still the loading text.
        if (requestCode == 1 &&
                (TextUtils.isEmpty(cityCode) || getString(R.string.str_position_loading).equals(startPosition))) {
            ToastUtils.showToast(context, getString(R.string.str_position_loading));
            listener.onPositionUnavailable();
            return;
        }

        Intent intent = new Intent(context, ChoosePositionActivity.class);
        intent.setAction(action);
        // A start pick carries the nearby list, wrapped in a Bundle under the same key, plus the
        // city code and order type.
        if ("ChooseStartPositionAction".equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("StartAroundPositionList", nearbyLocations);
            intent.putExtra("StartAroundPositionList", bundle);
            intent.putExtra("CityCode", cityCode);
            intent.putExtra("OrderType", orderType);
        } else {
            // A destination pick needs a resolved start; the bound address is also compared with
            // the loading, failure and prompt strings.
            if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                    || getString(R.string.str_position_loading).equals(binding.getAddress()) || getString(R.string.str_position_failure).equals(binding.getAddress())
                    || getString(R.string.str_input_position_start).equals(binding.getAddress())) { // 若开始位置为空，则不能切换到结束位置选择
                ToastUtils.showToast(context, "未获取到上车位置");
                listener.onPositionUnavailable();
                return;
            }
        }

        // These are checked after the intent is built; both flags come only from events.
        if (requestCode == 2) {
            if (!inArea) {
                ToastUtils.showToast(context, "该区域尚未开通业务，请更换上车地点");
                return;
            }
            if (!hasOrderType) { // 无可用车型
                ToastUtils.showToast(context, "数据获取失败，请尝试其他业务");
                return;
            }
        }
        startActivityForResult(intent, requestCode);
    }

    private void submitOrder(HistoryPositionInfo endLocation) {
        // With no usable start, both ends are cleared so the user has to pick again.
        if (TextUtils.isEmpty(this.startPosition) || TextUtils.isEmpty(this.startPositionDetail)) { // 若开始位置为空，则不能提交定单
            this.startPosition = "";
            this.startPositionDetail = "";
            binding.setTitle(getString(R.string.str_position_failure));
            this.endLocation = null;
            binding.setHint("");
            ToastUtils.showToast(context, "上车位置获取失败，请重新选择");
            return;
        }

        // Checked again here because the chooseUseCarTime path reaches this without the checks in
        // onActivityResult.
        if (TextUtils.isEmpty(endLocation.getPosition()) || TextUtils.isEmpty(endLocation.getPositionDetail())) { // 若结束位置为空，则不能提交定单
            this.endLocation = null;
            binding.setHint("");
            ToastUtils.showToast(context, "下车位置获取失败，请重新选择");
            return;
        }

        Bundle data = new Bundle();
        data.putString("OrderType", this.orderType);
        data.putString("StartPosition", this.startPosition);
        data.putString("StartPositionDetail", this.startPositionDetail);
        data.putString("EndPosition", endLocation.getPosition());
        data.putString("EndPositionDetail", endLocation.getPositionDetail());
        // Added for every order type except "OT00001", including a null type; the value is null if
        // no time was chosen.
        if (!"OT00001".equals(orderType)) {
            data.putString("UseCarTime", useCarTime);
        }

        // startLatLng is null if no event or pick has set it yet.
        listener.onSubmitOrder(data, startLatLng, new LatLng(endLocation.getLatitude(), endLocation.getLongitude()));
    }

    /**
     * Contract the host activity must implement; onAttach throws if it does not.
     */
    public interface PositionListener {
        void onStartPositionSelected(LatLng latLng);

        void onSubmitOrder(Bundle data, LatLng startLatLng, LatLng endLatLng);

        void onPositionUnavailable();
    }
}
