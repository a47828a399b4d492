/*
 * Abstract data binding whose only variable is a CommonAddressInfo, held in a protected field and
 * set through setAddressInfo; the constructor only forwards to ViewDataBinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;

public abstract class CommonAddressBinding extends ViewDataBinding {
 protected CommonAddressInfo addressInfo;

 protected CommonAddressBinding(Object bindingComponent, View root, int localFieldCount) {
  super(bindingComponent, root, localFieldCount);
 }

 public abstract void setAddressInfo(CommonAddressInfo addressInfo);
}
