/*
 * Lets the passenger enter a flight number, offering numbers used before, and returns it under the
 * "PlaneNumber" extra with result code 7. initData prefills the input from the incoming extra,
 * keeps the screen disabled and requests the flight-number history. Only a successful, non-empty
 * reply enables the screen and builds the list through setupAdapter. Tapping a row copies its
 * flight number into the input, and the title bar's right button returns the trimmed text.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.ActivityPlaneNumberBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ItemCommonTextBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.PlaneNumber;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.List;

public class PlaneNumberActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPlaneNumberBinding binding;

    /**
     * Each row shows one entry's flight number in the shared item_common_text layout.
     */
    class PlaneNumberAdapter extends BaseQuickAdapter<PlaneNumber, BaseViewHolder> {

        PlaneNumberAdapter(List<PlaneNumber> data) {
            super(R.layout.item_common_text, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PlaneNumber item) {
            // executePendingBindings applies the title at once so a recycled row never shows the
            // previous number.
            ItemCommonTextBinding textBinding = (ItemCommonTextBinding) DataBindingUtil.bind(holder.itemView);
            textBinding.setTitle(item.getFlightNumber());
            textBinding.executePendingBindings();
        }
    }

    /**
     * Runs once for each successful load. The adapter and the click listener share the
     * planeNumbers list, so a tapped position indexes the row that was shown.
     */
    private void setupAdapter(final List<PlaneNumber> planeNumbers) {
        BaseQuickAdapter adapter = new PlaneNumberAdapter(planeNumbers);
        binding.planeNumberList.addItemDecoration(new SpaceItemDecoration(this, 1, 0, 0));
        binding.planeNumberList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The input is emptied before the tapped flight number is written into it.
                binding.planeNumberInput.setText("");
                binding.planeNumberInput.setText(planeNumbers.get(position).getFlightNumber());
            }
        });
    }

    private void loadPlaneNumbers() {
        DataServiceAccess.getCustomerApi()
                .listHistoryFlightNumbers(SessionUtils.getToken(this), SessionUtils.getUserId(this))
                .enqueue(new RetrofitCallback<QueryResult<List<PlaneNumber>>>(this, true) {
                    @Override
                    public void onSuccess(QueryResult<List<PlaneNumber>> result) {
                        List<PlaneNumber> data = result.getResult();
                        // A failed or empty history leaves the screen disabled, and no adapter is
                        // ever attached to the list.
                        if (result.isSuccess() && data != null && data.size() > 0) {
                            binding.setEnabled(true);
                            setupAdapter(data);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Trimming means input made only of spaces counts as empty and is refused with a toast.
        String planeNumber = binding.planeNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(planeNumber)) {
            ToastUtils.show(this, "航班号为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PlaneNumber", planeNumber);
        // The caller must match result code 7 to read "PlaneNumber".
        setResult(7, intent);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plane_number);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle(getString(R.string.inputPlaneNumber));
        binding.includedBar.setShowRight(true);
        binding.includedBar.setRightText(getString(R.string.str_define));
        binding.includedBar.rightText.setOnClickListener(this);
        binding.setActivity(this);
        // Stays disabled until loadPlaneNumbers gets a non-empty history.
        binding.setEnabled(false);

        binding.planeNumberInput.setText(getIntent().getStringExtra("PlaneNumber"));

        loadPlaneNumbers();
    }

    @Override
    public void initPresenter() {

    }
}
