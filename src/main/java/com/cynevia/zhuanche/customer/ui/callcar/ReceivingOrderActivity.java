/*
 * Shows a waiting screen after a ride request, counting seconds since the call and polling the
 * order until its state changes. OrderStatusHandler asks the presenter for order info every five
 * seconds between onStart and onStop. showOrderInfo receives order data and either moves on to
 * ProcessActivity when the state is OS00002 or, once only, seeds the elapsed counter from the
 * order's call and current times. ElapsedTimerTask ticks once a second on a Timer thread and moves
 * to the UI thread to update the clock; at 300 seconds it stops and opens the recall dialog.
 * Cancel and recall requests go through the same presenter.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cynevia.zhuanche.customer.ProcessView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ReceivingOrderBinding;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.RecallCarDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.ProcessPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ReceivingOrderActivity extends BaseActivity<ProcessPresenter> implements ProcessView
{
    /**
     * Runs on the Timer's background thread, so all view and field work is posted to the UI thread
     * with runOnUiThread; each run shows elapsedSeconds as mm:ss and then adds one to it.
     */
    private class ElapsedTimerTask extends TimerTask
    {
        @Override
        public void run()
        {
            ReceivingOrderActivity.this
                    .runOnUiThread(() ->
                    {
                        // A tick can arrive after the activity is gone; it then stops both the
                        // task and the whole Timer instead of touching the views.
                        if (ReceivingOrderActivity.this.isDestroyed())
                        {
                            if (null != ReceivingOrderActivity.this.timerTask)
                            {
                                ReceivingOrderActivity.this.timerTask.cancel();
                            }

                            if (null != ReceivingOrderActivity.this.timer)
                            {
                                ReceivingOrderActivity.this.timer.cancel();
                            }
                        }
                        else
                        {
                            // Example: elapsedSeconds 125 gives 125 / 60 = 2 and 125 % 60 = 5,
                            // shown as 02:05.
                            final String str_time = String.format(java.util.Locale.getDefault(), "%02d:%02d",
                                    ReceivingOrderActivity.this.elapsedSeconds / 60, ReceivingOrderActivity.this.elapsedSeconds % 60);

                            ReceivingOrderActivity.this.binding.timeText.setText(str_time);

                            // after five minutes without a driver, offer to call again
                            if (ReceivingOrderActivity.this.elapsedSeconds == 300 && ReceivingOrderActivity.this.timeoutEnabled)
                            {
                                // Only the task is cancelled here, not the Timer; purge drops the
                                // cancelled task from the Timer's queue, so startTimer can
                                // schedule a fresh task on the same Timer after a recall.
                                if (null != ReceivingOrderActivity.this.timerTask)
                                {
                                    ReceivingOrderActivity.this.timerTask.cancel();
                                }

                                if (null != ReceivingOrderActivity.this.timer)
                                {
                                    ReceivingOrderActivity.this.timer.purge();
                                }

                                ReceivingOrderActivity.this.showTimeoutDialog();
                            }

                            ReceivingOrderActivity.this.elapsedSeconds++;
                        }
                    });
        }
    }

    /**
     * Polling loop on the main looper: each message 0 requests order info and posts itself again
     * five seconds later, so it repeats until onStop removes the pending message.
     */
    private class OrderStatusHandler extends Handler
    {
        OrderStatusHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                presenter.loadOrderInfo(SessionUtils.getSessionId(ReceivingOrderActivity.this), orderInfo.getOrderId());
                sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    private ReceivingOrderBinding binding;
    /**
     * Seconds shown by the tick task; startTimer sets it and each tick increments it.
     */
    private int elapsedSeconds;
    /**
     * Set once the clock has been seeded or started at zero, so later polls reaching showOrderInfo
     * do not restart it.
     */
    private boolean timeReported;
    private Timer timer;
    private TimerTask timerTask;
    private TaxiOrderInfo orderInfo;
    /**
     * Gates the 300-second timeout dialog in the tick task.
     */
    private boolean timeoutEnabled = true;

    private CommonDialog cancelDialog;
    private RecallCarDialog waitDialog;

    private OrderStatusHandler handler;

    /**
     * Dismisses a cancel dialog that is still showing before the screen finishes.
     */
    @Override
    public void onCancelSuccess()
    {
        if (null != cancelDialog && cancelDialog.isShowing())
        {
            cancelDialog.dismiss();
        }

        finish();
    }

    @Override
    public void showNearbyCar(NearbyCarInfo car_info)
    {
        // do nothing
    }

    /**
     * Each polled result replaces the held order and refreshes both addresses before the state is
     * checked.
     */
    @Override
    public void showOrderInfo(TaxiOrderInfo taxiOrderInfo)
    {
        this.orderInfo = taxiOrderInfo;

        binding.beginAddressText.setText(this.orderInfo.getOrderBeginAddress());
        binding.endAddressText.setText(this.orderInfo.getOrderEndAddress());
        // State OS00002 hands the order to ProcessActivity with its three extras and closes this
        // screen, which also ends polling and the timer.
        if (android.text.TextUtils.equals("OS00002", taxiOrderInfo.getOrderState()))
        {
            final Intent intent = new Intent(this, com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity.class);
            intent.putExtra("OrderInfo", this.orderInfo);
            intent.putExtra("OrderFromCallCar", false);
            intent.putExtra("FromElderlyMode", true);

            startActivity(intent);
            finish();
        }
        else if (!this.timeReported)
        {
            final String strCallCarTime = this.orderInfo.getCallVehicleTime();
            final String strCurrentTime = this.orderInfo.getCurrentTime();

            if (null != strCallCarTime && null != strCurrentTime)
            {
                final Date callCarTime = DateTimeUtils.parseDateTime(strCallCarTime);
                final Date currentTime = DateTimeUtils.parseDateTime(strCurrentTime);

                if (null != currentTime && null != callCarTime)
                {
                    // Waited seconds from the order's own times. Example: a call time 90 seconds
                    // before the current time gives 90, so the live timer starts at 01:30; 150
                    // instead leaves a static 02:30 and no timer runs.
                    final long preTime = (currentTime.getTime() - callCarTime.getTime()) / 1000L;

                    // beyond two minutes only the fixed waited time is shown
                    if (preTime > 120)
                    {
                        final String str_time = String.format(java.util.Locale.getDefault(), "%02d:%02d", preTime / 60, preTime % 60);

                        binding.timeText.setText(str_time);
                    }
                    else
                    {
                        startTimer(preTime);
                    }
                }
            }

            // Set even when a time was missing or could not be parsed, so no later poll seeds the
            // clock; in that case no timer is started here.
            this.timeReported = true;
        }
    }

    @Override
    public void initPresenter()
    {
        this.presenter = new ProcessPresenter(this);
    }

    /**
     * The binding and title bar are set up before initFromIntent, which writes into the binding.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        this.binding = DataBindingUtil.setContentView(this,
                R.layout.activity_receiving_order);
        this.binding.setActivity(this);
        this.binding.titleBar.setTitle(getString(R.string.str_elderly_waiting_answer));
        this.binding.titleBar.setActivity(this);
        this.binding.titleBar.titleContent.setVisibility(View.GONE);

        initFromIntent();
    }

    private void initFromIntent()
    {
        // onStart posts the first poll to this handler, so it must already exist by then.
        this.handler = new OrderStatusHandler(getMainLooper());
        this.orderInfo = getIntent().getParcelableExtra("OrderInfo");
        this.binding.beginAddressText.setText(this.orderInfo.getOrderBeginAddress());
        this.binding.endAddressText.setText(this.orderInfo.getOrderEndAddress());
        final String strCallCarTime = this.orderInfo.getCallVehicleTime();
        final String strCurrentTime = this.orderInfo.getCurrentTime();

        // With neither time in the intent the clock starts at zero at once; otherwise seeding
        // waits for the first polled showOrderInfo.
        if (null == strCallCarTime && null == strCurrentTime)
        {
            startTimer(0);
            this.timeReported = true;
        }

        this.binding.tipText.setSelected(true);
    }

    /**
     * Restarts counting from the given second: the Timer is created once and reused, any previous
     * task is cancelled so two tasks never tick together, and the new task fires at once and then
     * every second.
     */
    private void startTimer(long elapsedSeconds)
    {
        this.elapsedSeconds = (int) elapsedSeconds;

        if (null == this.timer)
        {
            this.timer = new Timer();
        }

        if (null != this.timerTask)
        {
            this.timerTask.cancel();
            this.timerTask = null;
        }

        this.timerTask = new ReceivingOrderActivity.ElapsedTimerTask();

        this.timer.schedule(this.timerTask, 0, 1000L);
    }

    /**
     * Builds a new cancel dialog on each call after dismissing any shown one; callers must show it
     * themselves. Confirm asks the presenter to cancel with a fixed reason string and true, and
     * closing is left to onCancelSuccess.
     */
    private void showCancelDialog()
    {
        if (null != this.cancelDialog && this.cancelDialog.isShowing())
        {
            this.cancelDialog.dismiss();
        }

        this.cancelDialog = new CommonDialog(this);
        this.cancelDialog.setTitleText(getString(R.string.cancelCallCarDec));
        this.cancelDialog.setContentText(getString(R.string.continueWait));
        this.cancelDialog.setCancelable(true);
        this.cancelDialog.setCallback(new CommonDialog.EmptyCallback()
        {
            @Override
            public void onConfirm()
            {
                ReceivingOrderActivity.this.presenter.cancelOrder(ReceivingOrderActivity.this.orderInfo
                        .getOrderId(), "\u6211\u4e0d\u60f3\u7528\u8f66\u4e86", true);
            }
        });
    }

    /**
     * Time of the last accepted cancel tap; taps within 500 ms of it are ignored.
     */
    long lastClickTime = 0;

    public void onCancelClick()
    {
        if (System.currentTimeMillis() - lastClickTime < 500)
        {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Cancel is offered only while the state is OS00001; an empty or any other state does
        // nothing.
        if (TextUtils.isEmpty(orderInfo.getOrderState()))
        {
            return;
        }

        if (TextUtils.equals(orderInfo.getOrderState(), "OS00001"))
        {
            showCancelDialog();
            this.cancelDialog.show();
        }
    }

    /**
     * Replaces any showing cancel dialog with the recall dialog, which is built once and reused.
     * Confirm requests a recall; onReCallSuccess restarts the clock at zero and onReCallFailed
     * closes the screen. Declining cancels with false and finishes without waiting for a result.
     */
    public void showTimeoutDialog()
    {
        if (null != this.cancelDialog && this.cancelDialog.isShowing())
        {
            this.cancelDialog.dismiss();
        }

        if (null == this.waitDialog)
        {
            this.waitDialog = new RecallCarDialog(this, new RecallCarDialog.RecallCarListener()
            {
                @Override
                public void onConfirm()
                {
                    ReceivingOrderActivity.this.presenter.reCallCar(ReceivingOrderActivity.this.orderInfo.getOrderId());
                }

                @Override
                public void onCancel()
                {
                    ReceivingOrderActivity.this.presenter.cancelOrder(ReceivingOrderActivity.this.orderInfo.getOrderId(), "\u6211\u4e0d\u60f3\u7528\u8f66\u4e86", false);
                    ReceivingOrderActivity.this.finish();
                }
            });
        }

        this.waitDialog.show();
    }

    /**
     * Stops the task and the Timer's thread and drops both references; a tick already queued on
     * the UI thread is caught by the isDestroyed check in the task.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (null != this.timerTask)
        {
            this.timerTask.cancel();
        }

        if (null != this.timer)
        {
            this.timer.cancel();
        }

        this.timer = null;
        this.timerTask = null;
    }

    /**
     * Back never leaves directly: it always opens the cancel dialog and consumes the key, whatever
     * the order state.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            showCancelDialog();
            this.cancelDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart()
    {
        // Polling runs only while the screen is started: the first message is sent at once and the
        // handler keeps re-posting it.
        super.onStart();

        this.handler.sendEmptyMessage(0);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Removing the pending message ends the poll loop until the next onStart.
        this.handler.removeMessages(0);
    }

    @Override
    public void onReCallSuccess()
    {
        startTimer(0);
    }

    @Override
    public void onReCallFailed()
    {
        // A failure reported after destruction is ignored instead of calling finish again.
        if (this.isDestroyed())
        {
            return;
        }

        finish();
    }
}
