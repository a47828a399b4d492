/*
 * Shows a list of cities grouped by the first letter of their pinyin, with the caller's current
 * city pinned at the top, and returns the city the user picks. initData binds the layout and reads
 * the current city from the intent, then calls initCityList. initCityList creates a fresh adapter,
 * starts one of two network loads depending on the IsFromCallCar extra, and wires the item click
 * and side-bar handlers. A successful, non-empty load goes to populateCityList, which adds header
 * rows, sorts, and fills both the adapter and the side bar through the shared sectionTags list.
 * Failures show an empty view whose reload button reruns initCityList.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.CityListBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.DividerItemDecoration;
import com.cynevia.zhuanche.customer.ItemCommonBinding;
import com.cynevia.zhuanche.customer.LabelBinding;
import com.cynevia.zhuanche.customer.PinyinUtil;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TitleBinding;
import com.cynevia.zhuanche.customer.bean.CityInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SideBar;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CityListActivity extends BaseActivity {

    /**
     * Replaced on every initCityList call; the network callbacks, the click handler and the
     * side-bar handler all read this field, so they act on the newest adapter.
     */
    private CityListAdapter adapter;
    private CityListBinding binding;
    /**
     * City passed in by the caller under the CityInfo extra; populateCityList inserts it as the
     * type 3 row, and the click handler compares city codes against it.
     */
    private CityInfo currentCity;

    /**
     * Turns the raw city list into display rows, changing the given list in place. Each city gets
     * its pinyin, a one-character tag and type 2. The first city seen for each tag also yields a
     * type 1 header whose tag and pinyin are that character. For example, if two cities' pinyin
     * both start with "B", only one header "B" is made. A city whose pinyin is empty gets type 2
     * but no tag and no header. After sorting, a ☆ header and the current city are put in front.
     */
    private void populateCityList(List<CityInfo> cities) {
        // sectionTags also feeds the side bar, so it is emptied first; otherwise a reload would
        // append duplicate letters from the earlier load.
        this.sectionTags.clear();
        List<CityInfo> tagItems = new ArrayList<>();
        Iterator<CityInfo> iterator = cities.iterator();

        while(iterator.hasNext()) {
            CityInfo city = iterator.next();
            String pinYin = PinyinUtil.toPinyin(city.getCityName(), "");
            boolean empty = TextUtils.isEmpty(pinYin);
            CityInfo tagItem;
            if (!empty) {
                city.setPinYin(pinYin);
                // The tag is the first character of the pinyin, so the header rows and the
                // side-bar letters use the same value.
                city.setTag(pinYin.substring(0, 1));
                // The contains check keeps one header per tag, however many cities share it.
                if (!this.sectionTags.contains(city.getTag())) {
                    // section header for each first letter
                    tagItem = new CityInfo();
                    tagItem.setItemType(1);
                    tagItem.setTag(city.getTag());
                    tagItem.setPinYin(city.getTag());
                    this.sectionTags.add(tagItem.getTag());
                    tagItems.add(tagItem);
                }
            }

            // Set for every city, including those with no pinyin, so they still render with the
            // common layout.
            city.setItemType(2);
        }

        // Headers are collected separately and added after the loop because changing cities while
        // its iterator is running would throw ConcurrentModificationException.
        cities.addAll(tagItems);
        // Headers and cities are ordered by CityInfo's natural ordering; the tags are sorted on
        // their own so the side bar lists letters in order.
        Collections.sort(cities);
        Collections.sort(this.sectionTags);
        // Type 3 makes the adapter draw this row with the current-city layout.
        this.currentCity.setItemType(3);
        cities.add(0, this.currentCity);
        CityInfo currentHeader = new CityInfo();
        currentHeader.setPinYin("☆");
        currentHeader.setTag("当前城市");
        currentHeader.setItemType(1);
        // Inserting the header at index 0 after the current city pushes the current city to index
        // 1, so the list reads ☆ header, current city, then the letter groups.
        cities.add(0, currentHeader);
        // ☆ equals the header's pinyin, so touching ☆ on the side bar makes the scroll search land
        // on the header.
        this.sectionTags.add(0, "☆");
        this.binding.sideBar.setCharacters(this.sectionTags);
        this.adapter.setNewData(cities);
    }

    /**
     * Ordered tags shown on the side bar; after population index 0 is ☆ and the rest are the
     * sorted first letters.
     */
    List<String> sectionTags = new ArrayList<>();

    /**
     * Used when the screen is opened from the call-car flow; this request sends the session token.
     * Every outcome updates whichever adapter is current when the response arrives: data goes to
     * populateCityList, failures to an empty view.
     */
    private void loadAirportCities() {
        DataServiceAccess.getCustomerApi().listAirportCities(SessionUtils.getToken(this)).enqueue(new RetrofitCallback<QueryResult<List<CityInfo>>>(this, true) {
            @Override
            public void onServerError(ApiResponse<?> apiResult) {
                super.onServerError(apiResult);
                // The reload button reruns initCityList only when a network is connected; that
                // call rebuilds the adapter and repeats the request.
                CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_coupon, CityListActivity.this.getString(R.string.onServerError), CityListActivity.this.getString(R.string.reLoad), v -> {
                    if (NetworkUtils.isAnyNetworkConnected(CityListActivity.this)) {
                        CityListActivity.this.initCityList();
                    } else {
                        ToastUtils.showToast(CityListActivity.this, CityListActivity.this.getString(R.string.PlsCheckNetConnection));
                    }

                }));
            }

            @Override
            public void onResult(QueryResult<List<CityInfo>> apiResult) {
                List<CityInfo> cities = apiResult.getResult();
                boolean success = apiResult.isSuccess();
                // A successful result that is null or empty is treated like missing data and shows
                // the no-cities empty view rather than a blank list.
                if (success && cities != null && cities.size() > 0) {
                    CityListActivity.this.populateCityList(cities);
                } else {
                    CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_coupon, "未获取到开通城市"));
                }
            }

            @Override
            public void onNetworkError(IOException exception) {
                // Network failures use the no-network icon; the reload button works as in
                // onServerError.
                super.onNetworkError(exception);
                CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_net, CityListActivity.this.getString(R.string.noNetConnection), CityListActivity.this.getString(R.string.reLoad), v -> {
                    if (NetworkUtils.isAnyNetworkConnected(CityListActivity.this)) {
                        CityListActivity.this.initCityList();
                    } else {
                        ToastUtils.showToast(CityListActivity.this, CityListActivity.this.getString(R.string.PlsCheckNetConnection));
                    }

                }));
            }
        });
    }

    /**
     * Same handling as loadAirportCities, but it loads all cities without session parameters.
     */
    private void loadOpenCities() {
        DataServiceAccess.getCustomerApi().listOpenCities().enqueue(new RetrofitCallback<QueryResult<List<CityInfo>>>(this, true) {
            @Override
            public void onServerError(ApiResponse<?> apiResult) {
                super.onServerError(apiResult);
                CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_coupon, CityListActivity.this.getString(R.string.onServerError), CityListActivity.this.getString(R.string.reLoad), v -> {
                    if (NetworkUtils.isAnyNetworkConnected(CityListActivity.this)) {
                        CityListActivity.this.initCityList();
                    } else {
                        ToastUtils.showToast(CityListActivity.this, CityListActivity.this.getString(R.string.PlsCheckNetConnection));
                    }

                }));
            }

            @Override
            public void onResult(QueryResult<List<CityInfo>> apiResult) {
                List<CityInfo> cities = apiResult.getResult();
                boolean success = apiResult.isSuccess();
                if (success && cities != null && cities.size() > 0) {
                    CityListActivity.this.populateCityList(cities);
                } else {
                    CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_coupon, "未获取到开通城市"));
                }
            }

            @Override
            public void onNetworkError(IOException exception) {
                super.onNetworkError(exception);
                CityListActivity.this.adapter.setEmptyView(EmptyViewUtils.showEmptyView(CityListActivity.this, R.drawable.ic_no_net, CityListActivity.this.getString(R.string.noNetConnection), CityListActivity.this.getString(R.string.reLoad), v -> {
                    if (NetworkUtils.isAnyNetworkConnected(CityListActivity.this)) {
                        CityListActivity.this.initCityList();
                    } else {
                        ToastUtils.showToast(CityListActivity.this, CityListActivity.this.getString(R.string.PlsCheckNetConnection));
                    }

                }));
            }
        });
    }

    /**
     * Runs once from initData and again from each reload button. Every call builds a new adapter,
     * binds it to the list, and attaches fresh click and side-bar listeners. The request is
     * enqueued before the adapter is bound, so the response handlers find it already in place.
     */
    private void initCityList() {
        this.adapter = new CityListAdapter();
        // A missing extra counts as false and loads the open-city list.
        boolean fromCallCar = this.getIntent().getBooleanExtra("IsFromCallCar", false);
        if (fromCallCar) {
            this.loadAirportCities();
        } else {
            this.loadOpenCities();
        }

        RecyclerView recyclerView = this.binding.recyclerView;
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(1);
        dividerBuilder.setShowDivider(true);
        dividerBuilder.setCanScroll(false);
        DividerItemDecoration divider = dividerBuilder.build();
        recyclerView.addItemDecoration(divider);
        this.binding.setAdapter(this.adapter);
        // Header rows (type 1) ignore taps. Any other row returns the city to the caller, unless
        // it has the same city code as the current city.
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            List<CityInfo> data = this.adapter.getData();
            if ((data.get(position)).getItemType() == 1) {
                return;
            }

            CityInfo clicked;
            if (this.currentCity != null) {
                clicked = data.get(position);
                CityInfo current = this.currentCity;
                // Compared by city code, so tapping the pinned current-city row, or the same city
                // inside its letter group, closes the screen without setting a result.
                if (clicked.getCityCode().equals(current.getCityCode())) {
                    this.finish();
                    return;
                }
            }

            Intent intent = new Intent();
            intent.putExtra("CityInfo", data.get(position));
            // The caller reads back result code 16 with the chosen city under the CityInfo extra.
            this.setResult(16, intent);
            this.finish();
        });
        this.binding.sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Shows the big letter overlay while a finger is on the side bar.
                if (CityListActivity.this.binding.letterView.getVisibility() != View.VISIBLE) {
                    CityListActivity.this.binding.letterView.setVisibility(View.VISIBLE);
                }

                CityListActivity.this.binding.letterView.setText(letter);
                List<CityInfo> data = CityListActivity.this.adapter.getData();

                // Finds the first row whose pinyin equals the touched letter. Header rows carry
                // the bare letter as their pinyin, so touching "B" scrolls the "B" header to the
                // top with zero offset. City rows match only when their whole pinyin is that one
                // character. If nothing matches, the list stays where it is.
                for(int i = 0; i < data.size(); ++i) {
                    if (letter.equals(data.get(i).getPinYin())) {
                        ((LinearLayoutManager) CityListActivity.this.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }

            @Override
            public void onTouchUp() {
                // The overlay is hidden when the finger lifts, so it only shows during a drag.
                CityListActivity.this.binding.letterView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_city_list);
        this.binding.setActivity(this);
        this.binding.titleBar.setActivity(this);
        this.binding.titleBar.setTitle("选择城市");
        this.binding.titleBar.setSubTitle("");
        this.binding.titleBar.setShowBack(true);
        SpaceItemDecoration decoration = new SpaceItemDecoration(this, 1, 16, 16);
        this.binding.setItemDecoration(decoration);
        Intent intent = this.getIntent();
        // Must be read before initCityList, because populateCityList and the click handler use
        // currentCity.
        this.currentCity = (CityInfo) intent.getSerializableExtra("CityInfo");
        this.initCityList();
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Maps item types to layouts: 1 header, 2 ordinary city, 3 current city. It starts with null
     * data; populateCityList supplies the rows through setNewData.
     */
    public class CityListAdapter extends BaseMultiItemQuickAdapter<CityInfo, BaseViewHolder> {
        public CityListAdapter() {
            super(null);
            this.addItemType(1, R.layout.item_pinned_tag);
            this.addItemType(2, R.layout.item_common);
            this.addItemType(3, R.layout.item_current);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CityInfo item) {
            // Each case binds the row's view with the binding class for its layout. A header shows
            // its tag, which is either a letter or the current-city label. Type 2, and any type
            // not listed, falls to the default branch.
            int viewType = helper.getItemViewType();
            ItemCommonBinding itemBinding;
            LabelBinding labelBinding;
            switch(viewType) {
                case 1:
                    TitleBinding titleBinding = DataBindingUtil.bind(helper.itemView);
                    titleBinding.setTitle(item.getTag());
                    titleBinding.executePendingBindings();
                    break;
                case 3:
                    labelBinding = DataBindingUtil.bind(helper.itemView);
                    labelBinding.label.setText(item.getCityName());
                    labelBinding.executePendingBindings();
                    break;
                default:
                    itemBinding = DataBindingUtil.bind(helper.itemView);
                    itemBinding.setText(item.getCityName());
                    // The icon slot gets a white colour drawable instead of an image.
                    itemBinding.setIcon(CityListActivity.this.getResources().getDrawable(R.color.white));
                    itemBinding.executePendingBindings();
            }

        }
    }
}
