/*
 * Shows a list of time entries, one per row. Each row's value part is shown only when the adapter
 * was created with the type "apply".
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.InfoRowBindingBase;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.AddTimeInfo;

public class UseCarTimeAdapter extends BaseQuickAdapter<AddTimeInfo, BaseViewHolder> {

    String type;

    public UseCarTimeAdapter(String type) {
        super(R.layout.item_use_car_time);
        this.type=type;
    }

    @Override protected void convert(BaseViewHolder helper, AddTimeInfo data) {
        InfoRowBindingBase rebinding = (InfoRowBindingBase) DataBindingUtil.bind(helper.itemView);
        if (rebinding!=null){
            rebinding.setText(data.getTime());
            // Only an exact, case-sensitive match shows the value, so "Apply" hides it. type must
            // not be null, because equals is called on it.
            rebinding.setShowValue(type.equals("apply"));
            rebinding.executePendingBindings();
        }



    }
}
