/*
 * Collects a star rating and a text comment for one order and posts them to the customer API. The
 * order arrives as the "OrderInfo" parcelable read in initViews. onTextChanged keeps the content
 * field and the character counter in step with the input, and onRatingChanged stops the rating
 * from dropping below one. submitEvaluation checks order, rating and text before sending, and on a
 * successful reply closes the screen.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.EvaluationActivityBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.base.BaseView;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

/**
 * @desc: 订单评价提交页面
 */

public class EvaluationActivity extends BaseActivity implements BaseView {

    private EvaluationActivityBinding binding;
    private TaxiOrderInfo orderInfo;
    /**
     * Stays null until the first text change; TextUtils.isEmpty treats null and empty alike, so
     * submitting before typing shows the empty-content toast.
     */
    private String content;

    public void submitEva(View view) {
        submitEvaluation();
    }

    private void submitEvaluation() {

        // Without an order there is nothing to evaluate, so the screen simply closes.
        if (orderInfo == null) {
            finish();
            return;
        }

        // A zero rating aborts silently, with no message to the user.
        if (binding.ratingBar.getRating() <= 0)
            return;

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getString(R.string.evaContentNull));
            return;
        }

        // The float rating is cast to int, so a fractional value such as 3.5 is sent as 3.
        DataServiceAccess.getCustomerApi().saveOrderEvaluation(
                SessionUtils.getToken(this),
                orderInfo.getOrderId(),
                SessionUtils.getUserId(this),
                orderInfo.getOrderNo(),
                orderInfo.getOperationCompanyId(),
                orderInfo.getOperationCompanyDriverId(),
                (int) binding.ratingBar.getRating(),
                content
        ).enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onSuccess(QueryResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast(EvaluationActivity.this, "提交成功");
                    // When opened with FromPayResult set, MainActivity is started before this
                    // screen finishes; otherwise finishing just returns to the previous screen.
                    if (getIntent().getBooleanExtra("FromPayResult", false))
                        startActivity(new Intent(EvaluationActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(EvaluationActivity.this, getString(R.string.evaCommitFailed));
                }
            }
        });

    }


    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Clamps any rating below 1 up to 1, so the bar never settles on 0 through this callback.
        if (rating < 1)
            ratingBar.setRating(1f);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation);
        binding.setActivity(this);
        initViews();
    }

    //视图数据赋值
    private void initViews() {
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.evaDriver));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText("");
        binding.setContent("0/30");
        binding.ratingBar.setIsIndicator(false);
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The input is trimmed and normalized, and the counter shows the new length over 30. The
        // text is then written back with the cursor at its end, so the field displays the
        // normalized form.
        content = s.toString().trim();
        content = ValidateUtils.normalizeContent(content);
        binding.setContent(content.length() + "/30");
        binding.contentInput.setText(content);
        binding.contentInput.setSelection(content.length());
    }
}
