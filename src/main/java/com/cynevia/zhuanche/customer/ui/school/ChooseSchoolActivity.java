/*
 * Shows the schools of one city and returns the one the user taps. The caller passes CityCode and
 * SchoolId extras. The schools for that city code are fetched, the entry whose id equals SchoolId
 * is flagged selected so its row shows the icon, and the list replaces the adapter's data. A tap
 * puts the tapped ChooseSchoolInfo into the SchoolLocation extra, sets result code 32 and
 * finishes.
 */
package com.cynevia.zhuanche.customer.ui.school;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ActivityChooseSchoolBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ItemBindingBase;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.ChooseSchoolInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class ChooseSchoolActivity extends BaseActivity {

    /**
     * 数据绑定类对象
     */
    private ActivityChooseSchoolBinding binding;
    /**
     * 适配器
     */
    private ChooseSchoolAdapter adapter;
    /**
     * 当前学校id
     */
    private String schoolId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before the toolbar is set up and before initAdapter, which
        // attaches the adapter through it.
        binding = DataBindingUtil.setContentView(this, R.layout
                .activity_choose_school);
        //绑定Activity
        binding.toolbar.setActivity(this);
        //设置Header
        binding.toolbar.setTitle(getString(R.string.str_choose_school));
        binding.toolbar.setShowBack(true);
        binding.toolbar.setSubTitle("");

        initAdapter();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new ChooseSchoolAdapter();
        binding.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                List<ChooseSchoolInfo> chooseSchoolInfos = ChooseSchoolActivity.this.adapter.getData();

                Intent intent = new Intent();
                // The cast requires ChooseSchoolInfo to be Parcelable; the caller must read it
                // back under SchoolLocation with result code 32.
                intent.putExtra("SchoolLocation", (Parcelable) chooseSchoolInfos.get(position));
                ChooseSchoolActivity.this.setResult(32, intent);
                finish();
            }
        });

        String cityCode = getIntent().getStringExtra("CityCode");
        // schoolId is stored before loadSchools so the response handler can compare against it;
        // either extra is null when absent.
        schoolId = getIntent().getStringExtra("SchoolId");

        loadSchools(cityCode);
    }

    private void loadSchools(String cityCode) {
        QueryCallback<QueryResult<List<ChooseSchoolInfo>>> querySchooCallback =
                DataServiceAccess.getCustomerApi().listOpenCitySchools(SessionUtils.getToken(this), cityCode);
        querySchooCallback.enqueue(new RetrofitCallback<QueryResult<List<ChooseSchoolInfo>>>(this, true) {
            @Override
            public void onSuccess(QueryResult<List<ChooseSchoolInfo>> res) {
                List<ChooseSchoolInfo> chooseSchoolInfos = res.getResult();
                // A failed or empty response leaves the adapter with no data and no empty view.
                if (res.isSuccess() && chooseSchoolInfos != null && chooseSchoolInfos.size() > 0) {
                    for (ChooseSchoolInfo info : chooseSchoolInfos) {
                        // equals is called on the server's id, so a null SchoolId from the intent
                        // marks nothing selected, while several entries sharing the id would all
                        // be marked.
                        if (info.getOpenCitySchoolId().equals(schoolId)) {
                            info.setSelected(true);
                        }
                    }

                    // setNewData replaces any existing list rather than appending to it.
                    adapter.setNewData(chooseSchoolInfos);
                }
            }
        });
    }

    /**
     * Static, so the adapter holds no reference to the activity.
     */
    public static class ChooseSchoolAdapter extends
            BaseQuickAdapter<ChooseSchoolInfo, BaseViewHolder> {

        public ChooseSchoolAdapter() {
            super(R.layout.item_choose_school);
        }

        @Override
        protected void convert(final BaseViewHolder holder, ChooseSchoolInfo
                item) {
            final ItemBindingBase binding = DataBindingUtil.bind
                    (holder.itemView);
            if (binding != null) {
                binding.setName(item.getSchoolName());
                binding.setAddress(item.getSchoolAddressDetail());
                // The icon shows only for the entry flagged in loadSchools.
                binding.setShowIcon(item.isSelected());
                // executePendingBindings applies the values now rather than on the next frame, so
                // a recycled row does not briefly show the previous item.
                binding.executePendingBindings();
            }
        }
    }

}
