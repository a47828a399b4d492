/*
 * Abstract data binding for the prepayment screen: the constructor receives every view already
 * found in the inflated layout and keeps each in a public final field, so the activity can reach
 * them directly. The protected m-prefixed fields hold the bound values, and each abstract setter
 * is for a subclass to store its value and schedule a rebind. The title bar is a nested binding
 * registered as contained, so it is invalidated and executed together with this one.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.ui.callcar.PrepaymentActivity;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

/**
 * Prepayment of a booked order: the order summary (start, end, time, car types), the amounts to
 * prepay, already paid and still due, the pay channels with their "more" toggle, the agreement and
 * the pay button.
 */
public abstract class ActivityPrepaymentBinding extends ViewDataBinding {
  public final TextView back;

  public final TextView endPositionText;

  public final ImageView endPositionLeft;

  public final TitleBarBinding titleBar;

  public final View paymentDivider;

  public final TextView tvPrepayAmount;

  public final TextView needPayLeft;

  public final TextView tvRemainAmount;

  public final TextView paymentTitle;

  public final TextView paymentContent;

  public final TextView tvVehicleTypes;

  public final ImageView orderCarLeft;

  public final LinearLayout orderMsg;

  public final TextView tvUseTime;

  public final ImageView orderTimeLeft;

  public final ConstraintLayout payMsg;

  public final LinearLayout payType;

  public final TextView paymentTip;

  public final TextView paymentTipContent;

  public final LinearLayout prepaymentAgreement;

  public final TextView ivCheck;

  public final TextView payAction;

  public final TextView startPositionText;

  public final ImageView startPositionLeft;

  /**
   * Order behind the summary rows; as a plain field it is not observed, so a change inside the
   * object reaches the screen only when setOrderInfo is called again.
   */
  protected TaxiOrderInfo mOrderInfo;

  /**
   * Boxed Boolean, so it can be null as well as true or false; ViewDataBinding.safeUnbox, used by
   * sibling bindings in this package, reads null as false.
   */
  protected Boolean mShowPayment;

  /**
   * Boxed like mShowPayment, so null is possible and reads as false when safely unboxed.
   */
  protected Boolean mShowHelp;

  /**
   * Adapter for the pay channel list; it is paired with mItemDecoration, which is stored alongside
   * it.
   */
  protected RechargeChannelAdapter mAdapter;

  protected PrepaymentActivity mActivity;

  protected SpaceItemDecoration mItemDecoration;

  /**
   * _localFieldCount is the number of observable slots the base class may listen to; all views
   * arrive already found and are only stored here.
   */
  protected ActivityPrepaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView endPositionText, ImageView endPositionLeft, TitleBarBinding titleBar,
      View paymentDivider, TextView tvPrepayAmount, TextView needPayLeft, TextView tvRemainAmount,
      TextView paymentTitle, TextView paymentContent, TextView tvVehicleTypes,
      ImageView orderCarLeft, LinearLayout orderMsg, TextView tvUseTime, ImageView orderTimeLeft,
      ConstraintLayout payMsg, LinearLayout payType, TextView paymentTip,
      TextView paymentTipContent, LinearLayout prepaymentAgreement, TextView ivCheck,
      TextView payAction, TextView startPositionText, ImageView startPositionLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.endPositionText = endPositionText;
    this.endPositionLeft = endPositionLeft;
    this.titleBar = titleBar;
    // Makes the title bar a child binding so the base class runs and tracks it with this one; the
    // call reads the field, so it comes after the assignment.
    setContainedBinding(this.titleBar);
    this.paymentDivider = paymentDivider;
    this.tvPrepayAmount = tvPrepayAmount;
    this.needPayLeft = needPayLeft;
    this.tvRemainAmount = tvRemainAmount;
    this.paymentTitle = paymentTitle;
    this.paymentContent = paymentContent;
    this.tvVehicleTypes = tvVehicleTypes;
    this.orderCarLeft = orderCarLeft;
    this.orderMsg = orderMsg;
    this.tvUseTime = tvUseTime;
    this.orderTimeLeft = orderTimeLeft;
    this.payMsg = payMsg;
    this.payType = payType;
    this.paymentTip = paymentTip;
    this.paymentTipContent = paymentTipContent;
    this.prepaymentAgreement = prepaymentAgreement;
    this.ivCheck = ivCheck;
    this.payAction = payAction;
    this.startPositionText = startPositionText;
    this.startPositionLeft = startPositionLeft;
  }

  public abstract void setOrderInfo(TaxiOrderInfo orderInfo);

  /**
   * Shows the already-paid rows.
   */
  public abstract void setShowPayment(Boolean showPayment);

  /**
   * Shows the "more pay channels" toggle.
   */
  public abstract void setShowHelp(Boolean showHelp);

  public abstract void setAdapter(RechargeChannelAdapter adapter);

  public abstract void setActivity(PrepaymentActivity activity);

  public abstract void setItemDecoration(SpaceItemDecoration itemDecoration);
}
