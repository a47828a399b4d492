/*
 * Holds fixed references to a detail layout's views: fifteen row containers, a root layout, a
 * title view, twenty-five lettered text views and an included title-bar binding, all assigned once
 * in the constructor. Alongside them sit thirteen bound values, twelve strings plus the boxed
 * isChecked flag, each paired with an abstract setter that a concrete subclass must implement. The
 * view fields are public and final, so they cannot be swapped after construction, while the values
 * stay changeable through the setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FormDetailBinding extends ViewDataBinding {
  /**
   * Row containers layoutA to layoutO are named by letter only; their declaration order here
   * differs from the order in which the constructor receives them.
   */
  public final LinearLayout layoutA;

  public final LinearLayout layoutB;

  public final LinearLayout layoutC;

  public final LinearLayout layoutD;

  public final LinearLayout layoutE;

  public final LinearLayout layoutF;

  public final LinearLayout layoutG;

  public final LinearLayout layoutH;

  public final LinearLayout layoutI;

  public final LinearLayout layoutJ;

  public final LinearLayout layoutK;

  public final LinearLayout layoutL;

  public final LinearLayout layoutM;

  public final LinearLayout layoutN;

  public final LinearLayout layoutO;

  /**
   * Outer container, passed near the end of the constructor's argument list, after most rows and
   * text views.
   */
  public final LinearLayout rootLayout;

  public final TitleBarBinding headerInclude;

  public final TextView titleView;

  /**
   * Text views tvA to tvY, twenty-five in all; like the rows, each is final and its letter says
   * nothing about the value it shows.
   */
  public final TextView tvA;

  public final TextView tvB;

  public final TextView tvC;

  public final TextView tvD;

  public final TextView tvE;

  public final TextView tvF;

  public final TextView tvG;

  public final TextView tvH;

  public final TextView tvI;

  public final TextView tvJ;

  public final TextView tvK;

  public final TextView tvL;

  public final TextView tvM;

  public final TextView tvN;

  public final TextView tvO;

  public final TextView tvP;

  public final TextView tvQ;

  public final TextView tvR;

  public final TextView tvS;

  public final TextView tvT;

  public final TextView tvU;

  public final TextView tvV;

  public final TextView tvW;

  public final TextView tvX;

  public final TextView tvY;

  /**
   * The value fields are protected and have no getters in this class, so code outside this package
   * and outside subclasses can change them only through the setters below.
   */
  protected String addressText;

  protected String carTypeText;

  protected String dateText;

  protected String driverText;

  protected String fareText;

  protected String nameText;

  protected String phoneText;

  protected String plateText;

  protected String priceText;

  /**
   * isChecked is the only Boolean among the values. Because it is boxed, it can be null as well as
   * true or false until setChecked runs.
   */
  protected Boolean isChecked;

  protected String remarkText;

  protected String statusText;

  protected String timeText;

  /**
   * Parameters interleave rows and text views in an order unlike the field order; since most share
   * the type TextView or LinearLayout, swapping two arguments still compiles and wires the wrong
   * view, so match arguments by position against this list.
   */
  protected FormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutA, TextView titleView, LinearLayout layoutB, TextView tvA,
      LinearLayout layoutC, LinearLayout layoutD, TitleBarBinding headerInclude, TextView tvB,
      LinearLayout layoutE, TextView tvC, TextView tvD, TextView tvE, LinearLayout layoutF,
      TextView tvF, TextView tvG, LinearLayout layoutG, TextView tvH, LinearLayout layoutH,
      TextView tvI, LinearLayout layoutI, TextView tvJ, LinearLayout layoutJ, TextView tvK,
      LinearLayout layoutK, TextView tvL, TextView tvM, LinearLayout layoutL, TextView tvN,
      LinearLayout layoutM, TextView tvO, TextView tvP, TextView tvQ, LinearLayout layoutN,
      TextView tvR, TextView tvS, TextView tvT, LinearLayout layoutO, TextView tvU, TextView tvV,
      TextView tvW, LinearLayout rootLayout, TextView tvX, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutA = layoutA;
    this.titleView = titleView;
    this.layoutB = layoutB;
    this.tvA = tvA;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.headerInclude = headerInclude;
    // headerInclude is the only nested binding here and is marked as contained right after
    // assignment, so its pending updates run through this binding.
    setContainedBinding(this.headerInclude);
    this.tvB = tvB;
    this.layoutE = layoutE;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvE = tvE;
    this.layoutF = layoutF;
    this.tvF = tvF;
    this.tvG = tvG;
    this.layoutG = layoutG;
    this.tvH = tvH;
    this.layoutH = layoutH;
    this.tvI = tvI;
    this.layoutI = layoutI;
    this.tvJ = tvJ;
    this.layoutJ = layoutJ;
    this.tvK = tvK;
    this.layoutK = layoutK;
    this.tvL = tvL;
    this.tvM = tvM;
    this.layoutL = layoutL;
    this.tvN = tvN;
    this.layoutM = layoutM;
    this.tvO = tvO;
    this.tvP = tvP;
    this.tvQ = tvQ;
    this.layoutN = layoutN;
    this.tvR = tvR;
    this.tvS = tvS;
    this.tvT = tvT;
    this.layoutO = layoutO;
    this.tvU = tvU;
    this.tvV = tvV;
    this.tvW = tvW;
    this.rootLayout = rootLayout;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * Each abstract setter takes the value for one protected field; names match the fields except
   * setChecked, which pairs with isChecked and accepts null because its parameter is boxed.
   */
  public abstract void setAddressText(String addressText);

  public abstract void setCarTypeText(String carTypeText);

  public abstract void setDateText(String dateText);

  public abstract void setDriverText(String driverText);

  public abstract void setChecked(Boolean isChecked);

  public abstract void setFareText(String fareText);

  public abstract void setNameText(String nameText);

  public abstract void setPhoneText(String phoneText);

  public abstract void setPlateText(String plateText);

  public abstract void setPriceText(String priceText);

  public abstract void setRemarkText(String remarkText);

  public abstract void setStatusText(String statusText);

  public abstract void setTimeText(String timeText);
}
