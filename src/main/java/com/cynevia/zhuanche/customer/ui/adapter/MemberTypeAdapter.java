/*
 * Lists member types as rows showing each type's name and remark. The row whose name equals
 * currentTypeName is highlighted, and the divider under the final row is dropped.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CustomerMemberInfo;
import com.cynevia.zhuanche.customer.MemberItemBindingBase;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<CustomerMemberInfo, BaseViewHolder> {

    private List<CustomerMemberInfo> customerMembers;
    private String currentTypeName;

    protected MemberTypeAdapter() {
        super(R.layout.item_member_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerMemberInfo item) {

        MemberItemBindingBase binding = (MemberItemBindingBase) android.databinding.DataBindingUtil.bind(helper.itemView);
        binding.setTitle(item.getCustomerMemberTypeName());
        binding.setSubtitle(item.getCustomerMemberTypeRemark());

        // TextUtils.equals also matches when both names are null. A match swaps in the
        // current-member icon, a blue title and the select icon.
        if(TextUtils.equals(currentTypeName, item.getCustomerMemberTypeName())){

            binding.memberIcon.setImageResource(R.drawable.ic_member_current);
            binding.titleView.setTextColor(mContext.getResources().getColor(R.color.blue_light));
            binding.goDetailIcon.setImageResource(R.drawable.ic_member_select);
        }

        // The last item has no divider below it
        if(helper.getAdapterPosition() == getData().size() - 1){

            binding.divider.setVisibility(View.GONE);
        }

        binding.executePendingBindings();
    }
}
