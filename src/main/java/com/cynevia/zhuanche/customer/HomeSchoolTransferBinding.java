/*
 * Holds the views used with HomeSchoolTransferActivity: back and close icons, a title, a submit
 * button, a text input, two height-capped lists, a scroll view, several labels and an included
 * title bar. Beside them sit fourteen settable values: the activity, three adapters (one
 * PeerPeopleAdapter and two UseCarTimeAdapter), a selected date string and nine boxed flags, one
 * for loading, one for round trip and seven section visibility switches. Every value has an
 * abstract setter that a concrete subclass must implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.PeerPeopleAdapter;
import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.school.HomeSchoolTransferActivity;
import com.cynevia.zhuanche.customer.widget.MaxHeightRecyclerView;

public abstract class HomeSchoolTransferBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivClose;

  public final EditText etInput;

  public final LinearLayout llContent;

  public final ScrollView scrollView;

  public final TitleBarBinding headerInclude;

  /**
   * rvPeers and rvTimes are the only lists exposed as fields, while three adapters can be set
   * below.
   */
  public final MaxHeightRecyclerView rvPeers;

  public final MaxHeightRecyclerView rvTimes;

  public final TextView tvA;

  public final TextView tvB;

  public final TextView tvC;

  public final TextView tvEmpty;

  public final TextView tvFooter;

  public final TextView tvSubmit;

  public final TextView tvTip;

  public final TextView tvTitle;

  protected HomeSchoolTransferActivity activity;

  /**
   * Every Boolean here is boxed, so it defaults to null rather than false until its setter runs;
   * code reading these flags must allow for null.
   */
  protected Boolean isLoading;

  protected PeerPeopleAdapter peerAdapter;

  protected UseCarTimeAdapter returnTimeAdapter;

  protected UseCarTimeAdapter timeAdapter;

  /**
   * Visibility flags are set through setters named by section plus Visible, for example showCar
   * through setCarVisible and showTime through setTimeVisible, so search by section name rather
   * than by field name.
   */
  protected Boolean isRoundTrip;

  protected Boolean showCar;

  protected Boolean showDate;

  protected Boolean showPeer;

  protected Boolean showRemark;

  protected Boolean showRoute;

  protected Boolean showSchool;

  /**
   * selectedDate is a plain String; this class enforces no date format on it.
   */
  protected String selectedDate;

  protected Boolean showTime;

  /**
   * Argument order differs from field order, and five TextView parameters in a row (tvTitle,
   * tvSubmit, then tvA, tvB, tvC after etInput) can be swapped without a compile error, so pass
   * them strictly by position.
   */
  protected HomeSchoolTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, TextView tvTitle, TextView tvSubmit, EditText etInput,
      TextView tvA, TextView tvB, TextView tvC, TitleBarBinding headerInclude,
      LinearLayout llContent, MaxHeightRecyclerView rvPeers, MaxHeightRecyclerView rvTimes,
      TextView tvEmpty, ScrollView scrollView, TextView tvFooter, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubmit = tvSubmit;
    this.etInput = etInput;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.headerInclude = headerInclude;
    // headerInclude is marked as contained right after assignment, so its pending updates run
    // through this binding.
    setContainedBinding(this.headerInclude);
    this.llContent = llContent;
    this.rvPeers = rvPeers;
    this.rvTimes = rvTimes;
    this.tvEmpty = tvEmpty;
    this.scrollView = scrollView;
    this.tvFooter = tvFooter;
    this.tvTip = tvTip;
  }

  public abstract void setActivity(HomeSchoolTransferActivity activity);

  /**
   * Setter names drop the is prefix: setLoading pairs with isLoading and setRoundTrip with
   * isRoundTrip.
   */
  public abstract void setLoading(Boolean isLoading);

  public abstract void setRoundTrip(Boolean isRoundTrip);

  public abstract void setSelectedDate(String selectedDate);

  public abstract void setCarVisible(Boolean showCar);

  public abstract void setDateVisible(Boolean showDate);

  public abstract void setPeerVisible(Boolean showPeer);

  public abstract void setRemarkVisible(Boolean showRemark);

  public abstract void setRouteVisible(Boolean showRoute);

  public abstract void setSchoolVisible(Boolean showSchool);

  public abstract void setTimeVisible(Boolean showTime);

  public abstract void setPeerAdapter(PeerPeopleAdapter peerAdapter);

  public abstract void setReturnTimeAdapter(UseCarTimeAdapter returnTimeAdapter);

  public abstract void setTimeAdapter(UseCarTimeAdapter timeAdapter);
}
