/*
 * Lets the passenger write a message for the driver and sends it back to the calling screen.
 * initData builds the layout and title bar, requests the common phrases from the customer API and
 * creates the phrase list. Tapping a phrase copies it into the input box. The title bar's right
 * button returns the trimmed text under the "PassengerMessage" extra with result code 4.
 * onTextChanged keeps the input filtered and the count label up to date.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ItemCommonTextBinding;
import com.cynevia.zhuanche.customer.MessageActivityBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.Message;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set once in initData; every other method reads views through it, so none of them may run
     * before initData.
     */
    private MessageActivityBinding binding;

    /**
     * Backs the phrase list; onItemClick reads its data by position, so the tapped row and the
     * phrase copied are always the same entry.
     */
    private MessageAdapter adapter;

    /**
     * Loads the common phrases for the "BusinessType" and "OrderType" extras. The callback uses
     * adapter, which initInputAndPhraseList creates right after this call, so the response must
     * arrive after initData returns.
     */
    private void loadCommonPhrases() {
        DataServiceAccess.getCustomerApi()
                .listOrderMessagePhrases(
                        SessionUtils.getToken(this),
                        SessionUtils.getUserId(this),
                        getIntent().getStringExtra("BusinessType"),
                        getIntent().getStringExtra("OrderType")
                ).enqueue(new RetrofitCallback<QueryResult<List<Message>>>(this, true) {
            @Override
            public void onSuccess(QueryResult<List<Message>> result) {
                List<Message> data = result.getResult();
                // Only a successful, non-empty reply enables the screen and fills the list; a
                // failed or empty reply leaves both as they were.
                if (result.isSuccess() && data != null && data.size() > 0) {
                    binding.setEnabled(true);
                    // setNewData replaces the adapter's whole list rather than appending to it.
                    adapter.setNewData(data);
                }
            }
        });
    }

    private void initInputAndPhraseList() {
        // Prefills the message passed in by the caller and puts the cursor at its end so typing
        // continues after it.
        binding.inputView.setText(getIntent().getStringExtra("PassengerMessage"));
        binding.inputView.setSelection(binding.inputView.getText().length());

        adapter = new MessageAdapter();
        // 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between stacked rows.
        binding.messageList.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter.setOnItemClickListener(this);
        binding.messageList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Trimming means input made only of spaces counts as empty and is refused with a toast.
        String content = binding.inputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请输入留言");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PassengerMessage", content);
        // The caller must match result code 4 to read "PassengerMessage"; finish then closes this
        // screen.
        setResult(4, intent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field, but both are the MessageAdapter this listener
        // was registered on; the phrase replaces whatever was typed.
        binding.inputView.setText(this.adapter.getData().get(position).getOrderMessageCommonPhraseContent());
        binding.inputView.setSelection(binding.inputView.getText().length());
    }

    private class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

        MessageAdapter() {
            super(R.layout.item_common_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            // Binds the item_common_text row and sets its title; executePendingBindings applies it
            // at once so a recycled row shows the new phrase immediately.
            ItemCommonTextBinding textBinding = DataBindingUtil.bind(helper.itemView);
            textBinding.setTitle(item.getOrderMessageCommonPhraseContent());
            textBinding.executePendingBindings();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        binding.setActivity(this);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle(getString(R.string.msgForDriver));
        binding.includedBar.setShowRight(true);
        binding.includedBar.setRightText(getString(R.string.str_define));
        binding.includedBar.rightText.setOnClickListener(this);

        // Label shown before any typing: zero characters of 30.
        binding.setContent("0/30");
        loadCommonPhrases();
        initInputAndPhraseList();
    }

    @Override
    public void initPresenter() {

    }

    // Filters the typed text and shows its length against the 30 character limit.
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "  hi  " trims to "hi", then goes through filterInput; if that leaves it
        // unchanged the label reads "2/30" and the input is rewritten with the cursor at the end.
        String source = s.toString().trim();
        source = ValidateUtils.filterInput(source);
        binding.setContent(source.length() + "/30");
        binding.inputView.setText(source);
        binding.inputView.setSelection(source.length());
    }
}
