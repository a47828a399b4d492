/*
 * Maps each bindable property name to the int id that notifyPropertyChanged and onFieldChange
 * compare against, so setters and bindings agree on one id per property.
 */
package com.cynevia.zhuanche.customer;

/**
 * Ids of the bindable properties that bindings report through notifyPropertyChanged. _all stands
 * for every property at once.
 */
public class BR {
  /**
   * onFieldChange treats a change reported with id 0 as a change of the whole observed object, as
   * AuthenticationBinding does for its title bar.
   */
  public static final int _all = 0;

  /**
   * Sent by AuthenticationBinding.setActivity.
   */
  public static final int activity = 266;

  public static final int balance = 268;

  /**
   * Sent by BillActivityBinding.setHandler.
   */
  public static final int handler = 269;

  public static final int hasGroupAccounts = 270;

  public static final int adapter = 271;

  public static final int code = 272;

  public static final int label = 273;

  public static final int name = 274;

  public static final int note = 275;

  public static final int title = 276;

  public static final int visible = 277;

  public static final int valueA = 278;

  public static final int valueB = 279;

  public static final int valueC = 280;

  public static final int valueD = 281;

  public static final int loading = 282;

  public static final int orderId = 283;

  public static final int canCancel = 284;

  public static final int isFromMain = 285;

  public static final int poiName = 286;

  public static final int address = 287;

  public static final int value = 288;

  public static final int orderInfo = 289;

  public static final int subtitle = 290;

  public static final int price = 291;

  public static final int enabled = 292;

  public static final int processState = 293;
}
