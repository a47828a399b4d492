/*
 * Shows a list of ads in a fixed-size panel placed by an offset from the top of the screen, loads
 * images with rounded corners, and opens an ad's page in WebViewActivity on click. initData sizes
 * the panel from the app-wide screen dimensions and exposes this dialog to the layout's data
 * binding. The window's decor background is made transparent so only the panel's own layout is
 * visible.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DialogBannerAdBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.widget.BannerLayout;
import com.cynevia.zhuanche.customer.widget.RoundedCornersTransformation;

import java.util.List;

public class BannerAdDialog extends BaseDialog implements BannerLayout.OnBannerClickListener {

    public List<AdInfo> ads;

    public BannerAdDialog(Context context, List<AdInfo> ads) {
        super(context, false);
        this.ads = ads;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogBannerAdBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_banner_ad, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());

        // Width is screen width minus 80dp; height is 1.45 times that width plus 54dp. At 1080px
        // wide and 3x density: width 1080-240=840, height 1218+162=1380.
        int panelWidth = App.screenWidth - ScreenUtils.dpToPx(getContext(), 80f);
        int panelHeight = (int) (panelWidth * 1.45) + ScreenUtils.dpToPx(getContext(), 54f);
        setWidth(panelWidth);
        setHeight(panelHeight);

        // Vertically centre the panel below the status bar, shifted down by half of the extra 54dp
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With TOP gravity, y is measured from the top edge. On a 2340px screen with a 72px status
        // bar: (2340-1380-72)/2 + 81 = 444 + 81 = 525.
        params.y = (App.screenHeight - panelHeight - EmptyViewUtils.getStatusBarHeight(getContext())) / 2 + ScreenUtils.dpToPx(getContext(), 54f) / 2;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.TOP);
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBannerClick(int position) {
        if (!TextUtils.isEmpty(ads.get(position).getAdvertisementH5Url())) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("WebUrl", ads.get(position).getAdvertisementH5Url());
            intent.putExtra("WebTitle", ads.get(position).getAdvertisementTitle());
            getContext().startActivity(intent);
        }
    }

    /**
     * An empty URL leaves the view untouched. The context argument only sizes the 3dp corner
     * radius, while the dialog's own context drives the load and its placeholder.
     */
    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl)) return;
        GlideImageUtils.loadImageWithTransform(getContext(), imgUrl, imageView,
                new RoundedCornersTransformation(ScreenUtils.dpToPx(context, 3f)),
                R.drawable.bg_placeholder_ad);
    }
}
