/*
 * Abstract binding for the passenger chooser. The constructor keeps ten views as public fields for
 * the activity to read and write, including the two gender radio buttons inside their group, and
 * links the included bar. setActivity and setEnabled pass values to the concrete binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.PassengerActivity;

/**
 * Passenger chooser: name, phone and gender inputs, "pick from contacts", "save as frequent
 * passenger", and the list of saved passengers (shown when enabled).
 */
public abstract class ActivityPassengerBinding extends ViewDataBinding {
  public final TextView mTextAdd;

  public final CheckBox saveCheck;

  public final View line;

  public final RecyclerView passengerList;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final RadioButton radioFemale;

  public final RadioGroup genderGroup;

  public final RadioButton radioMale;

  /**
   * On this screen the title bar binding is reached as includedBar, not titleBar.
   */
  public final TitleBarBinding includedBar;

  protected PassengerActivity mActivity;

  /**
   * Boxed, so it is null until setEnabled runs; the concrete binding decides how null affects the
   * card.
   */
  protected Boolean enabled;

  protected ActivityPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTextAdd, CheckBox saveCheck, View line, RecyclerView passengerList,
      EditText nameInput, EditText phoneInput, RadioButton radioFemale, RadioGroup genderGroup,
      RadioButton radioMale, TitleBarBinding includedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTextAdd = mTextAdd;
    this.saveCheck = saveCheck;
    this.line = line;
    this.passengerList = passengerList;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.radioFemale = radioFemale;
    this.genderGroup = genderGroup;
    this.radioMale = radioMale;
    this.includedBar = includedBar;
    // Contained binding link, so the bar's rebinds run through this binding.
    setContainedBinding(this.includedBar);
  }

  /**
   * Shows the saved passengers card.
   */
  public abstract void setEnabled(Boolean enabled);

  public abstract void setActivity(PassengerActivity activity);
}
