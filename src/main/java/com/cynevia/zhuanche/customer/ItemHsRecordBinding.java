/*
 * Abstract binding for a record row that keeps no view references. It holds an HSApplyRecord, an
 * apply-time string, a state text and a state drawable, each assigned through an abstract setter
 * that a subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.HSApplyRecord;

/**
 * Binding of one home-school application row: the record (school and home), its apply time and
 * its state text and icon.
 */
public abstract class ItemHsRecordBinding extends ViewDataBinding {
  protected HSApplyRecord record;

  protected String applyTime;

  protected String stateText;

  protected Drawable stateIcon;

  protected ItemHsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecord(HSApplyRecord record);

  public abstract void setApplyTime(String applyTime);

  public abstract void setStateText(String stateText);

  public abstract void setStateIcon(Drawable stateIcon);
}
