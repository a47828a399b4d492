/*
 * Binds a message screen: a message list, a text input and an included title bar. The variables
 * are the activity, a content string and an enabled flag, and each setter is left to a subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.callcar.MessageActivity;

public abstract class MessageActivityBinding extends ViewDataBinding {
    public final RecyclerView messageList;

    public final TitleBarBinding includedBar;

    public final EditText inputView;

    protected MessageActivity activity;

    /**
     * Separate from inputView, so the text in the EditText and this variable are two distinct
     * values; how they stay in step depends on the subclass.
     */
    protected String content;

    protected Boolean enabled;

    protected MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView messageList, TitleBarBinding includedBar, EditText inputView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.includedBar = includedBar;
        // Links the included title bar binding as a child of this binding, so the data binding
        // library handles it as part of this layout.
        setContainedBinding(this.includedBar);
        this.inputView = inputView;
    }

    public abstract void setActivity(MessageActivity activity);

    public abstract void setContent(String content);

    public abstract void setEnabled(Boolean enabled);
}
