package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity;

/**
 * Binding of activity_other_message: the views and values its impl OtherMessageActivityBinding uses.
 */
public abstract class OtherMessageBinding extends ViewDataBinding {
  public final Button t;

  public final EditText u;

  public final EditText v;

  public final EditText w;

  public final EditText x;

  public final EditText y;

  public final TitleBarBinding z;

  protected String A;

  protected OtherMessageActivity B;

  protected OtherMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button t,
      EditText u,
      EditText v,
      EditText w,
      EditText x,
      EditText y,
      TitleBarBinding z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    setContainedBinding(this.z);
  }

  public abstract void setMessage(String message);

  public abstract void setActivity(OtherMessageActivity activity);
}
