/*
 * Renders editable name and phone rows for fellow passengers and writes each edit straight back
 * into the bound PassengerInfo. The adapter's data list therefore holds the edited values without
 * a separate save step. watch swaps each row's text watchers so that a recycled row stops writing
 * into the entry it showed before. Delete taps pass the row's current adapter position to the
 * listener given through setDeleteListener.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TextWatcherBinder;
import com.cynevia.zhuanche.customer.bean.PassengerInfo;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.PeerPeopleBinding;

public class PeerPeopleAdapter extends BaseQuickAdapter<PassengerInfo, BaseViewHolder> {

    private OnPeerDeleteListener deleteListener;

    public PeerPeopleAdapter() {
        super(R.layout.item_peer_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerInfo item) {

        PeerPeopleBinding binding = (PeerPeopleBinding) android.databinding.DataBindingUtil.bind(helper.itemView);
        // A null binding skips all setup, leaving the row without watchers or a delete handler.
        if(binding != null) {

            binding.setName(item.getName());
            binding.setPhone(item.getPhone());
            watch(binding.nameEditText, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // This runs on every change, so the item's name always holds the field's full
                    // current text, including an empty string after the field is cleared.
                    item.setName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            watch(binding.phoneEditText, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    // Warn about an 11-digit number that does not start with 1
                    String phone = s.toString();
                    if(!phone.startsWith("1") && phone.length() == 11){

                        ToastUtils.showToast(mContext, mContext.getString(R.string.hint_correct_phone_number));
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // As with the name, the item's phone mirrors the field on every change. No
                    // format check is applied before it is stored.
                    item.setPhone(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time, so it matches the row's place after
                    // earlier rows are removed. setDeleteListener must have been called before any
                    // delete tap, because the listener is invoked directly.
                    deleteListener.onPeerDelete(helper.getAdapterPosition());
                }
            });

            // executePendingBindings applies the name and phone values now rather than on the next
            // frame, so the fields show this passenger's data before the row is drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * Puts the watcher on the field in place of the one an earlier bind put there, so a row reused
     * for another passenger writes only into the passenger it shows now.
     */
    private static void watch(EditText field, TextWatcher watcher) {
        field.removeTextChangedListener(TextWatcherBinder.bindTextWatcher(field, watcher, R.id.onTextChanged));
        field.addTextChangedListener(watcher);
    }

    public void setDeleteListener(OnPeerDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnPeerDeleteListener{

        void onPeerDelete(int position);
    }
}
