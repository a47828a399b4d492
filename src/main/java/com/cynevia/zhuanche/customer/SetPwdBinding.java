/*
 * Abstract data binding for the set-password screen. The constructor keeps the eye icon and the
 * password EditText. The activity, password text, minimum and maximum length and show-password
 * flag are bindable variables in protected fields with abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.ui.login.SetPwdActivity;

public abstract class SetPwdBinding extends ViewDataBinding {
 protected SetPwdActivity activity;
 protected String password;
 /**
  * Primitive ints, so minLength and maxLength read 0 until their setters run, while showPassword
  * is boxed and starts null.
  */
 protected int minLength;
 protected int maxLength;
 protected Boolean showPassword;
 public final ImageView eyeIcon;
 public final EditText passwordInput;

 protected SetPwdBinding(Object bindingComponent, View root, int localFieldCount, ImageView eyeIcon,
   EditText passwordInput) {
  super(bindingComponent, root, localFieldCount);
  this.eyeIcon = eyeIcon;
  this.passwordInput = passwordInput;
 }

 public abstract void setShowPassword(Boolean showPassword);
 public abstract void setMinLength(int minLength);
 public abstract void setMaxLength(int maxLength);
 public abstract void setActivity(SetPwdActivity activity);
 public abstract void setPassword(String password);
}
