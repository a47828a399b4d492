/*
 * Shows the live progress of one taxi order: driver details, prepaid amounts and, on the call-car
 * path, a once-a-second waiting counter. The order arrives through newInstance arguments, is bound
 * into TaxiOrderBinding in initData, and is then replaced by each TaxiOrderInfo posted on EventBus
 * between onStart and onStop. The counter runs on a java.util.Timer whose task posts each tick to
 * the UI thread. The fields timer, timerTask, elapsedSeconds, shouldKeepTiming and callCarStarted
 * are shared by these paths. The host activity must implement OnProcessChangeListener, which is
 * told when the wait limit is reached or the expend state is 1.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.PayView;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.presenter.PayPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.TaxiOrderBinding;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the PayView callbacks, only showPrepayments does any work; the presenter is used here just to
 * load prepayments.
 */
public class OrderProcessFragment extends BaseFragment<PayPresenter> implements PayView {

    private TaxiOrderBinding binding;

    /**
     * Read from the arguments; only when true can the waiting counter start or onCarCalled be sent
     * from a tick.
     */
    private boolean isFromCallCar;

    private TaxiOrderInfo orderInfo;
    /**
     * Set once the start of the counter has been decided, so later order events neither restart it
     * nor recompute the offset.
     */
    private boolean callCarStarted;
    private String orderType;

    /**
     * Value shown in the waiting label; set by startCallCarTimer and incremented only inside the
     * UI-thread runnable of each tick.
     */
    private int elapsedSeconds;

    private Timer timer;
    /**
     * The one task currently scheduled on timer; it is cancelled before a replacement is scheduled
     * so that only one task ticks.
     */
    private TimerTask timerTask;

    // 是否继续计时
    private boolean shouldKeepTiming = true;

    // 订单流程变化监听
    private OnProcessChangeListener changeListener;

    /**
     * Keeps the avatar to one load per fragment instance, although every order event carries the
     * photo URL.
     */
    private boolean driverPhotoLoaded = false;

    // 叫车计时的最大秒数
    private long maxWaitSeconds = 5 * 60;

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(context);
    }

    @Override
    public View createRootView() {
        // Inflated with no parent and attachToRoot false; the binding is kept for every later view
        // update.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_process, null, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks the listener, because ticks and order events
        // call it.
        if (context instanceof OnProcessChangeListener) {
            changeListener = (OnProcessChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnProcessChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; orderType is read from the parcelled order, so the
        // order must be present whenever arguments exist.
        if (getArguments() != null) {
            isFromCallCar = getArguments().getBoolean("IsFromCallCar");
            orderInfo = getArguments().getParcelable("OrderInfo");
            orderType = orderInfo.getOrderType();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.setProcessState(this);

        // The result arrives asynchronously in showPrepayments.
        presenter.loadPrepayments(orderInfo.getOrderId());

        if (isFromCallCar) {
            binding.setVisible(true);
            // For order types OT00007 and OT00008, the left panel replaces the left bar and no
            // counter is started here.
            if ("OT00007".equals(orderType) || "OT00008".equals(orderType)) {
                binding.leftBar.setVisibility(View.GONE);
                binding.leftPanel.setVisibility(View.VISIBLE);
            } else {
                String callVehicleTime = orderInfo.getCallVehicleTime();
                String currentTime = orderInfo.getCurrentTime();

                // With neither timestamp present, counting starts from zero at once; otherwise the
                // start waits for onTaxiOrderEvent, which uses the timestamps only when both are
                // present.
                if (callVehicleTime == null && currentTime == null) {
                    startCallCarTimer(0);
                    callCarStarted = true;
                }

                // Left enabled so that the first order event whose state is not OS00001 collapses
                // the panel and stops timing.
                binding.setEnabled(true);

                binding.dividerTop.setVisibility(View.GONE);
                binding.setSubtitle(getString(R.string.expand));
            }
            binding.nameView.setVisibility(View.GONE);
        } else {
            binding.setVisible(false);
            binding.setEnabled(false);

            binding.setSubtitle(getString(R.string.expand));

            binding.dividerTop.setVisibility(View.GONE);
        }
        // Down arrow drawn below nameView; toggleExpand swaps it for an up arrow above.
        binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_arrow_down);

        if (orderInfo != null) {
            binding.setOrderInfo(orderInfo);
            binding.setTitle(OrderDisplayHelper.getOrderTypeName(orderInfo.getOrderType()));

            if (!TextUtils.isEmpty(orderInfo.getDriverNo())) {
                // Shown as last name, a middle dot and driver number, and only when a driver
                // number exists.
                binding.setPrice(orderInfo.getDriverLastName() + "·" + orderInfo.getDriverNo());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a tick still queued on the UI thread skips every listener call, since
        // each one checks for null.
        changeListener = null;

        // Stops future ticks; both references are nulled so a later startCallCarTimer builds a
        // fresh Timer.
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        timer = null;
        timerTask = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread. Events with state OS00007 or OS00008 are dropped, so the previously
     * shown order stays in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxiOrderEvent(TaxiOrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }

        if ("OS00007".equals(orderInfo.getOrderState()) || "OS00008".equals(orderInfo.getOrderState())) {
            return;
        }

        // Ticks read this field, so they see the latest expend state from here on.
        this.orderInfo = orderInfo;

        // A zero prepaid amount hides the amount row and its divider; a later prepayment shows them.
        if (this.orderInfo.getPaidAdvanceAmount() == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
            // Paid amount is formatted to two decimals and followed by the unit string.
            binding.statusText.setText(String.format("%s" + getString(R.string.str_elderly_unit), DateTimeUtils.formatTwoDecimalsDouble(this.orderInfo.getPaidAdvanceAmount())));
        }

        binding.setOrderInfo(this.orderInfo);
        OrderDisplayHelper.applyOrderTypeStyle(binding.durationText, orderInfo.getOrderType(), false);
        binding.setTitle(OrderDisplayHelper.getOrderTypeName(this.orderInfo.getOrderType()));

        if (!TextUtils.isEmpty(this.orderInfo.getDriverNo())) {
            binding.setPrice(this.orderInfo.getDriverLastName() + "·" + this.orderInfo.getDriverNo());
        }

        String driverPhotoUrl = this.orderInfo.getDriverIdentificationPhotoUrl();
        // The first non-empty URL is loaded with ic_user_head as placeholder and error image.
        if (!TextUtils.isEmpty(driverPhotoUrl) && !driverPhotoLoaded) {
            GlideImageUtils.loadImageInActivity(getActivity(), driverPhotoUrl, binding.avatarView, R.drawable.ic_user_head, R.drawable.ic_user_head);
            driverPhotoLoaded = true;
        }

        // Runs at most once, on the call-car path when initData did not already start the counter.
        if (!callCarStarted && isFromCallCar) {
            String callVehicleTimeStr = this.orderInfo.getCallVehicleTime();
            String currentTimeStr = this.orderInfo.getCurrentTime();

            if (callVehicleTimeStr != null && currentTimeStr != null) {
                Date callVehicleTime = DateTimeUtils.parseDateTime(callVehicleTimeStr);
                Date currentTime = DateTimeUtils.parseDateTime(currentTimeStr);

                // Seconds already waited, e.g. a call at 10:00:00 and a current time of 10:01:15
                // give 75, so the counter resumes at 01:15.
                long diff = (currentTime.getTime() - callVehicleTime.getTime()) / 1000;

                // More than two minutes already waited: no timer is started. For example, diff 400
                // is capped at 300, shows 05:00, stops the animation and tells the host at once.
                if (diff > 2 * 60) {
                    ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).stop();
                    long time = Math.min(diff, maxWaitSeconds);
                    long minutes = time / 60;
                    long seconds = time % 60;
                    String text = String.format(Locale.getDefault(), "已为您叫车 %02d:%02d", minutes, seconds);

                    // The colour span runs from index 6, after the fixed six-character prefix, to
                    // the end, covering only the mm:ss digits.
                    SpannableStringBuilder stringBuilder = SpanUtils.applyColorSpan(text, getResources().getColor(R.color.blue_bg),
                            6, text.length());

                    binding.remarkText.setText(stringBuilder);

                    changeListener.onCarCalled(true);
                } else {
                    startCallCarTimer(diff);
                }
            }
            callCarStarted = true;
        }

        // Once the panel is enabled and the order has left OS00001, timing ends for good;
        // shouldKeepTiming false keeps any queued tick from firing onCarCalled.
        if (binding.getEnabled() && !"OS00001".equals(this.orderInfo.getOrderState())) {
            shouldKeepTiming = false;

            ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).stop();

            if (timerTask != null) {
                timerTask.cancel();
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            binding.setVisible(false);
            binding.setEnabled(false);

            binding.dividerTop.setVisibility(View.GONE);
            binding.nameView.setVisibility(View.VISIBLE);
            binding.leftPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The string "ReTimingAction" restarts the count at zero; any other string stops the animation
     * and the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingEvent(String event){
        if ("ReTimingAction".equals(event)){
            startCallCarTimer(0);
        }else{
            ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).stop();

            if (timerTask != null) {
                timerTask.cancel();
            }

            if (timer != null) {
                timer.cancel();
                // Nulled because a cancelled Timer cannot schedule again; startCallCarTimer then
                // creates a new one.
                timer = null;
            }
        }
    }

    /**
     * Opens the dialer with the tel prefix string plus the driver phone. It does nothing when
     * there is no phone and only prints failures to start the activity.
     */
    public void callDriver() {
        String phone = orderInfo.getDriverPhone();
        if (!TextUtils.isEmpty(phone)) {
            try{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(getString(R.string.tel) + phone));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Flips the enabled state. Expanding shows the shrink subtitle, the top divider and an up
     * arrow above nameView; collapsing restores the expand subtitle, hides the divider and puts
     * the down arrow below.
     */
    public void toggleExpand() {
        if (binding.getEnabled()) {
            binding.setEnabled(false);

            binding.setSubtitle(getString(R.string.expand));

            binding.dividerTop.setVisibility(View.GONE);

            binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_arrow_down);
        } else {
            binding.setEnabled(true);

            binding.setSubtitle(getString(R.string.shrink));

            binding.dividerTop.setVisibility(View.VISIBLE);

            binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_arrow_up, 0, 0);
        }
    }

    /**
     * Fragment arguments are the only way the order and call-car flag reach onCreate.
     */
    public static OrderProcessFragment newInstance(TaxiOrderInfo orderInfo, boolean isFromCallCar) {
        OrderProcessFragment fragment = new OrderProcessFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFromCallCar", isFromCallCar);
        bundle.putParcelable("OrderInfo", orderInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Left empty: this screen does not react to these presenter callbacks.
     */
    @Override
    public void onTaxiOrderError() {

    }

    @Override
    public void showTaxiOrder(TaxiOrderInfo orderInfo) {

    }

    @Override
    public void onOrderUpdated() {

    }

    @Override
    public void onPaymentSuccess() {

    }

    @Override
    public void showPaymentNo(String msg) {

    }

    @Override
    public void showPayments(List<PaymentInfo> paymentInfos) {

    }

    @Override
    public void onPaymentFinished() {

    }

    @Override
    public void showCoupons(List<CouponInfo> couponInfos) {

    }

    @Override
    public void showPayChannels(List<PayChannel> payChannels) {

    }

    /**
     * Joins one label-plus-amount entry per prepayment, e.g. a payment label followed by 12.50元,
     * each followed by a space. An empty list leaves the text empty.
     */
    @Override
    public void showPrepayments(List<PrepaymentInfo> prepaymentInfoList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PrepaymentInfo prepaymentInfo : prepaymentInfoList) {
            stringBuilder.append(String.format("%s%s元", OrderDisplayHelper.getPaymentLabel(prepaymentInfo.getPaymentChannelType()),
                    DateTimeUtils.formatTwoDecimalsDouble(prepaymentInfo.getAdvanceAmount().doubleValue())));
            stringBuilder.append(" ");
        }

        binding.priceText.setText(stringBuilder.toString());
    }

    /**
     * Restarts the waiting animation from its first frame with a loop count of 1000 and schedules
     * a tick at once, then one every 1000 ms.
     */
    private void startCallCarTimer(long elapsedSeconds) {
        ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).setLoopCount(1000);
        ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).reset();
        ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).start();

        // The count is narrowed to int; callers pass zero or a difference of at most 120 seconds.
        this.elapsedSeconds = (int) elapsedSeconds;

        // An existing timer is reused; only the task is replaced.
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        timerTask = new CallCarTimerTask();

        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * run executes on the Timer thread; all view and count changes are posted to the UI thread.
     */
    private class CallCarTimerTask extends TimerTask {
        @Override
        public void run() {
            // Once the fragment is detached, the animation is stopped and recycled and the task
            // and timer are cancelled, so no more ticks run.
            if (isDetached()) {
                ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).stop();
                ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).recycle();
                if (timerTask != null) {
                    timerTask.cancel();
                }

                if (timer != null) {
                    timer.cancel();
                }

                return;
            }

            final android.support.v4.app.FragmentActivity activity = getActivity();

            // Without an activity the tick is skipped, but the task stays scheduled.
            if (activity == null){
                return;
            }

            activity.runOnUiThread(() -> {
                // Checked again on the UI thread because the activity can be destroyed between
                // posting and running.
                if (activity.isDestroyed()) {

                    if (timerTask != null) {
                        timerTask.cancel();
                    }

                    if (timer != null) {
                        timer.cancel();
                    }

                    return;
                }

                // E.g. 125 elapsed seconds give 2 minutes and 5 seconds, shown as 02:05.
                long minutes = elapsedSeconds / 60;
                long seconds = elapsedSeconds % 60;

                String text = String.format(Locale.getDefault(), "已为您叫车 %02d:%02d", minutes, seconds);

                SpannableStringBuilder stringBuilder = SpanUtils.applyColorSpan(text, getResources().getColor(R.color.blue_bg),
                        6, text.length());

                binding.remarkText.setText(stringBuilder);


                // Sent on every tick while the expend state is 1, so the host hears it once a
                // second.
                if (orderInfo.getOrderExpendState() == 1 && changeListener != null) {
                    changeListener.onExpendStateChanged(orderInfo.getOrderExpendState());
                }

                // Exact equality fires once, on the tick that shows 05:00 with the default
                // 300-second limit, and only if no order event has ended timing.
                if (elapsedSeconds == maxWaitSeconds && isFromCallCar && shouldKeepTiming && changeListener != null) {

                    if (timerTask != null) {
                        timerTask.cancel();
                    }

                    if (timer != null) {
                        // Purge drops the cancelled task from the queue but keeps the timer for
                        // reuse by startCallCarTimer.
                        timer.purge();
                    }

                    ((pl.droidsonroids.gif.GifDrawable) binding.gifView.getDrawable()).stop();

                    if (changeListener != null) {
                        changeListener.onCarCalled(true);
                    }
                }
                // Incremented after rendering, so the immediate first tick shows the starting
                // value.
                elapsedSeconds++;
            });
        }
    }

    // 订单流程变化监听
    public interface OnProcessChangeListener {

        /**
         * Called from each tick while the order's expend state is 1.
         */
        void onExpendStateChanged(int expendState);

        /**
         * Called with true on reaching the wait limit, or at once when the first order event shows
         * more than two minutes already waited.
         */
        void onCarCalled(boolean isReturnHome);
    }
}
