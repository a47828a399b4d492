/*
 * Lists the user's saved invoice presets. A tap either returns the chosen preset to the caller or
 * opens it for editing. initData builds the title bar and the adapter, and onStart fetches the
 * presets each time the screen becomes visible, so edits made in InvoiceSettingActivity appear on
 * return. The fetch callback replaces the adapter's data, and hasLoadedData decides whether an
 * empty reply shows the full empty view or only a footer. The "noCheckedType" value marks rows
 * through the item binding and also blocks taps on rows of that invoice type.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.InvoiceBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceDefaultListBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class InvoiceDefaultListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener

{

    private InvoiceDefaultListBinding binding;
    private DefaultListAdapter adapter;
    /**
     * Becomes true after the first non-empty reply and never resets. A later empty reply therefore
     * keeps the old rows and adds a footer instead of blanking the list.
     */
    private boolean hasLoadedData = false;
    /**
     * Invoice type that cannot be picked. It is 2 unless the launching intent carries
     * "noCheckedType".
     */
    private int noCheckedType = 2;

    private void loadInvoicePresets()
    {
        DataServiceAccess.getCustomerApi().listInvoicePresets(SessionUtils.getToken(this), SessionUtils.getUserId(this))
                .enqueue(new RetrofitCallback<QueryResult<List<Invoice>>>(this, true)
                {
                    @Override
                    public void onSuccess(QueryResult<List<Invoice>> data)
                    {
                        List<Invoice> result = data.getResult();
                        // A failed reply, a null list and an empty list all take the else branch.
                        // For example, an empty list after an earlier load of three presets keeps
                        // those three rows and appends the footer.
                        if (data.isSuccess() && result != null && result.size() > 0)
                        {
                            hasLoadedData = true;
                            adapter.setNewData(result);
                        }
                        else
                        {
                            if (hasLoadedData)
                            {
                                adapter.setFooterView(EmptyViewUtils.createFooterView(InvoiceDefaultListActivity.this, "没有更多了"));
                            }
                            else
                            {
                                adapter.setEmptyView(EmptyViewUtils.createEmptyView(InvoiceDefaultListActivity.this, R.drawable.ic_no_data, "暂无数据"));
                            }
                        }
                    }
                });
    }

    /**
     * Creates the adapter that the loadInvoicePresets callback writes into.
     */
    private void initAdapter()
    {
        if (getIntent() != null && getIntent().hasExtra("noCheckedType"))
        {
            // Reads the extra only when the key is present, so the default of 2 survives a missing
            // key.
            noCheckedType = getIntent().getIntExtra("noCheckedType", 2);
        }

        adapter = new DefaultListAdapter();
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        // This listener is attached only to the title bar's right text, so any click here opens
        // InvoiceSettingActivity to add a preset.
        AppUtils.navigateTo(this, InvoiceSettingActivity.class);
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        loadInvoicePresets();
    }

    @Override
    public void initPresenter()
    {

    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_default_list);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoice_default));
        binding.titleBar.setRightText(getString(R.string.str_add));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.setShowBack(true);
        initAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        Invoice invoice = (Invoice) adapter.getData().get(position);
        //类型与noCheckedType相同的发票不可选择
        if (noCheckedType == invoice.getInvoiceType())
        {
            return;
        }
        Intent intent = new Intent();
        // The caller's intent action selects the mode. In choose mode the whole Invoice goes back
        // under result code 8 and the screen closes. Otherwise only the preset id is sent to
        // InvoiceSettingActivity under the same "InvoiceInfo" key.
        if (TextUtils.equals(getIntent().getAction(), "ChooseDefaultInvoiceInfoAction"))
        {
            intent.putExtra("InvoiceInfo", invoice);
            setResult(8, intent);
            finish();
        }
        else
        {
            intent.setClass(InvoiceDefaultListActivity.this, InvoiceSettingActivity.class);
            intent.putExtra("InvoiceInfo", invoice.getCustomerInvoicePresetId());
            startActivity(intent);
        }
    }


    public class DefaultListAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder>
    {
        public DefaultListAdapter()
        {
            super(R.layout.item_invoice_default);
        }

        @Override
        protected void convert(BaseViewHolder helper, Invoice item)
        {
            // Binds the row view, then pushes the row's invoice and the shared noCheckedType.
            // executePendingBindings applies them immediately, so a recycled row doesn't briefly
            // show the previous item.
            InvoiceBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setInvoice(item);
            binding.setStatus(noCheckedType);
            binding.executePendingBindings();
        }

    }
}
