/*
 * Splash screen that leads either into a guide flow or straight to MainActivity. initData sets up
 * the binding, refreshes stored customer data when the user is logged in, and reads the
 * first-launch flag. If consent is still missing, the countdown starts only after the dialog is
 * agreed to; otherwise it starts at once. When the countdown ends, a first launch shows three
 * guide pages and a slide layout, each with a way into goToMain, and any later launch calls
 * goToMain directly. onDestroy cancels the request and the timer.
 */
package com.cynevia.zhuanche.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.dialog.AuthListDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppManager;
import com.cynevia.zhuanche.customer.utils.DeviceCheckUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.widget.SlideFinishLayout;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {
    /**
     * Created in initData; every other method that uses it assumes initData has already run.
     */
    private StartBinding binding;
    /**
     * When consent is already given, it also chooses between the 1000 ms and 2000 ms countdowns.
     */
    private boolean isFirstLaunch;
    private SplashTimer splashTimer;
    /**
     * Kept so onDestroy can cancel a request that is still pending.
     */
    private QueryCallback<QueryResult<CustomerInfo>> call;

    /**
     * 页面切换
     */
    private void goToMain() {
        // 初始化百度地图SDK
        try {
            // Privacy consent is set before initialize; a map SDK exception is caught and ignored,
            // so navigation goes ahead regardless.
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException e) {

        }

        // Cleared only here, so leaving during the guide pages shows the guide again on the next
        // launch.
        if (SessionUtils.isFirstLaunch(this)) {
            SessionUtils.setFirstLaunch(this, false);
        }

        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        // Called right after finish so the slide animation applies to this switch.
        overridePendingTransition(R.anim.anim_slide_enter_right, R.anim.anim_slide_exit_left);
    }

    /**
     * true moves the pager one page past currentPage, for example from 1 to 2; false goes straight
     * to MainActivity.
     */
    public void advance(boolean hasClicked) {
        if (hasClicked) {
            binding.viewPager.setCurrentItem(currentPage + 1);
        } else {
            goToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != call) {
            call.cancel();
            call = null;
        }

        if (null != splashTimer) {
            // Without this, onFinish could still fire after destruction and show pages or start
            // MainActivity.
            splashTimer.cancel();
            splashTimer = null;
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 异常情况处理
     */

    private void warnIfUnsafeDevice() {
        if (DeviceCheckUtils.isUnsupportedDevice(this) || AppUtils.isRooted()) {
            // The device check is run again here and takes priority: a device that fails it gets
            // the first label even if it is also rooted.
            ToastUtils.show(this, "App在" + (DeviceCheckUtils.isUnsupportedDevice(this) ? "模拟器" : "已ROOT手机") + "上运行，请确保账号安全"
                    , Toast.LENGTH_LONG);
        }
    }

    private void refreshCustomerInfo() {
        call = DataServiceAccess.getCustomerApi().getCustomerDetail(
                SessionUtils.getToken(getApplicationContext())
                , SessionUtils.getCustomerId(getApplicationContext()));
        call.enqueue(new RetrofitCallback<QueryResult<CustomerInfo>>(this, false) {
            @Override
            public void onMessage(String message) {
                // Any message reported by the callback clears the stored user info.
                SessionUtils.clearUserInfo(getApplicationContext());
            }

            @Override
            public void onSuccess(QueryResult<CustomerInfo> result) {
                // Stored data changes only when the result reports success and carries a body; any
                // other outcome leaves it as it was.
                if (result.isSuccess() && result.getResult() != null) {
                    CustomerInfo info = result.getResult();
                    SessionUtils.saveCustomerInfo(getApplicationContext(), info);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showSlideFinish() {
        // Inflated with no parent, which is why the InflateParams warning is suppressed.
        SlideFinishLayout container = (SlideFinishLayout) LayoutInflater.from(this).inflate(R.layout.custom_slidefinish_container, null);
        container.attachToActivity(this);
        // Gives the guide a way into MainActivity besides the button on the last page.
        container.setLeftMoveOnClickListener(view -> goToMain());
    }

    private void showGuidePages() {
        // Page index follows list order. instantiateItem puts the enter button on position 2, so
        // adding or removing pages means changing that check too.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.page_guide_01);
        images.add(R.drawable.page_guide_02);
        images.add(R.drawable.page_guide_03);
        GuidePagerAdapter adapter = new GuidePagerAdapter(images);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // Sets the starting state for page 0; the page listener then toggles selected and enabled
        // as pages change.
        binding.setVisible(true);
        binding.setSelected(true);
        binding.setPosition(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int currentPage) {
                StartActivity.this.currentPage = currentPage;
                binding.setPosition(currentPage);
                // With three images the last index is 2: page 2 sets selected false and enabled
                // true, and pages 0 and 1 do the reverse.
                if (currentPage == images.size() - 1) {
                    binding.setSelected(false);
                    binding.setEnabled(true);
                } else {
                    binding.setEnabled(false);
                    binding.setSelected(true);
                }
            }
        });
    }

    /**
     * onTick is empty, so only the total duration passed in has any effect.
     */
    private class SplashTimer extends CountDownTimer {

        SplashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Uses the value read in initData, before goToMain clears the stored flag.
            if (isFirstLaunch) {
                showGuidePages();
                showSlideFinish();
            } else {
                goToMain();
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {
        List<Integer> images;

        public GuidePagerAdapter(List<Integer> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns exactly the view it added, either the ImageView or the
            // FrameLayout, so an identity check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same object instantiateItem returned, which on the last page is the
            // FrameLayout wrapping the image.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(images.get(position));
            // Last page: the image plus a 120×35 dp button, centred horizontally 60 dp above the
            // bottom, stacked in a FrameLayout.
            if (position == 2) {
                FrameLayout layout = new FrameLayout(container.getContext());
                layout.addView(view);
                TextView tv = new TextView(container.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ScreenUtils.dpToPx(container.getContext(), 120f),
                        ScreenUtils.dpToPx(container.getContext(), 35f));
                params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
                params.bottomMargin=ScreenUtils.dpToPx(container.getContext(), 60f);
                tv.setLayoutParams(params);
                tv.setTextSize(18f);
                tv.setTextColor(container.getContext().getResources().getColor(R.color.white));
                tv.setText(R.string.str_enter);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.bg_start_page_into);
                tv.setOnClickListener(v -> goToMain());
                layout.addView(tv);
                // The FrameLayout, not the ImageView, is added and returned, so destroyItem
                // removes both.
                container.addView(layout);
                return layout;
            }
            container.addView(view);
            return view;
        }
    }

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        binding.setActivity(this);

        overridePendingTransition(R.anim.anim_enter_scale, R.anim.anim_slide_exit_left);
        binding.container.setBackgroundResource(R.color.white);

        // The refresh runs alongside the countdown; navigation does not wait for it.
        if (SessionUtils.isLoggedIn(this)){
            refreshCustomerInfo();
        }

        isFirstLaunch = SessionUtils.isFirstLaunch(this);

        // 首次调用关于权限授权提示
        if (!SessionUtils.isAuthAgreed(this)) {
            // Without consent, the countdown starts only on agreement, at 800 ms; disagreeing
            // finishes this activity and calls finishAll on AppManager.
            AuthListDialog dialog = new AuthListDialog(this);
            dialog.setListener(new AuthListDialog.AuthCallback() {
                @Override
                public void onAgree() {
                    splashTimer = new SplashTimer(800, 1000);
                    splashTimer.start();
                    warnIfUnsafeDevice();
                }

                @Override
                public void onDisagree() {
                    finish();
                    AppManager.getInstance().finishAll();
                }
            });
            dialog.show();
        } else {
            // Consent already given: the countdown is 1000 ms on a first launch and 2000 ms
            // otherwise, followed by the same device warning as the dialog path.
            if (isFirstLaunch) {
                splashTimer = new SplashTimer(1000, 1000);
            } else {
                splashTimer = new SplashTimer(2000, 1000);
            }
            splashTimer.start();

            warnIfUnsafeDevice();
        }


    }
    /**
     * Written by the page listener and read by advance; the initial 0 matches the pager's starting
     * item.
     */
    private int currentPage = 0;
}
