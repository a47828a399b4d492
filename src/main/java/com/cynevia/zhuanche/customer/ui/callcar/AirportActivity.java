/*
 * Shows the airports of the city given by the "CityCode" extra. initData builds the list before
 * loadAirports asks AirportPresenter for them, and the AirportListView callbacks showAirports and
 * clear fill or empty it. Tapping a row marks it, returns the airport as a location together with
 * its id and the city name, then finishes. A row whose id matches the "AirportId" extra is marked
 * when bound, so the earlier choice shows.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.AirportBinding;
import com.cynevia.zhuanche.customer.AirportListView;
import com.cynevia.zhuanche.customer.ItemCommonBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.AirportPresenter;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.List;

public class AirportActivity extends BaseActivity<AirportPresenter> implements AirportListView {
    private AirportBinding binding;
    private AirportAdapter adapter;
    private String cityName;
    /**
     * Id passed in as "AirportId"; a row with the same open-city airport id gets the ic_result_suc
     * background when bound.
     */
    private String airportId;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airport);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("");
        binding.titleBar.setLoading(true);
        binding.titleBar.setSubTitle("");
        initAirportList();
        loadAirports();
    }

    @Override
    public void initPresenter() {
        presenter = new AirportPresenter(this);
    }

    private void loadAirports(){
        String cityCode = getIntent().getStringExtra("CityCode");
        presenter.queryAirports(cityCode);
        cityName = getIntent().getStringExtra("CityName");
        // With no "CityName" extra, App.userPhone is used as the city name returned with the pick.
        if(TextUtils.isEmpty(cityName)) cityName = App.userPhone;
        airportId = getIntent().getStringExtra("AirportId");
    }

    private void initAirportList(){
        adapter = new AirportAdapter();
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 1, 16, 16));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Returns the airport's address, detail and coordinates with a null region code as the
            // location, plus its id and the city name, under result code 3.
            final AirportInfo airportInfo = adapter.getData().get(i);
            highlightItem(i);
            Intent data = new Intent();
            data.putExtra("SelectedLocation", new HistoryPositionInfo(airportInfo.getAirportAddress()
                    , airportInfo.getAirportAddressDetail(), airportInfo.getAirportLatitude()
                    , airportInfo.getAirportLongitude(), null));
            data.putExtra("AirportId", airportInfo.getOpenCityAirportId());
            data.putExtra("CityName", cityName);
            setResult(3, data);
            finish();
        });
    }

    private void highlightItem(int index){
        for(int i=0;i<adapter.getData().size();i++){
            // getViewByPosition gives null for rows with no bound view, and those are skipped; the
            // tapped row gets ic_result_suc and the others lose their background.
            View view = adapter.getViewByPosition(binding.recyclerView, i, R.id.common_icon);
            if(view != null){
                view.setBackgroundResource(i==index?R.drawable.ic_result_suc:0);
            }
        }
    }

    @Override
    public void clear() {
        // Empties the list and shows the no-airport view in its place.
        adapter.setNewData(null);
        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getApplicationContext()
                , R.drawable.ic_no_airport, "当前城市暂无开通机场"));
    }

    @Override
    public void showAirports(List<AirportInfo> airports) {
        adapter.setNewData(airports);
    }

    class AirportAdapter extends BaseQuickAdapter<AirportInfo, BaseViewHolder>{

        AirportAdapter() {
            super(R.layout.item_common);
        }

        @Override
        protected void convert(BaseViewHolder helper, AirportInfo item) {
            ItemCommonBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setText(item.getAirportName());
            // The icon is the white color drawable; onBindViewHolder may then add ic_result_suc as
            // its background.
            binding.setIcon(getResources().getDrawable(R.color.white));
            binding.executePendingBindings();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Runs after convert through super and adjusts the layout on every bind: the icon is
            // centred vertically with a 16 dp end margin, and the text is padded 16 dp at the
            // start and drawn in black_text.
            super.onBindViewHolder(holder, position);
            TextView view = holder.getView(R.id.common_content);
            ImageView icon = holder.getView(R.id.common_icon);
            if(view!=null && icon!=null ) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(icon.getLayoutParams());
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMarginEnd(ScreenUtils.dpToPx(icon.getContext(), 16.0F));
                icon.setLayoutParams(layoutParams);
                view.setPadding(ScreenUtils.dpToPx(view.getContext(), 16.0F), 0, 0, 0);
                view.setTextColor(view.getContext().getResources().getColor(R.color.black_text));

                AirportInfo item = getData().get(position);
                if(TextUtils.equals(item.getOpenCityAirportId(), airportId)){
                    icon.setBackgroundResource(R.drawable.ic_result_suc);
                }
            }
        }
    }
}
