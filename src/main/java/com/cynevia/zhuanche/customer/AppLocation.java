package com.cynevia.zhuanche.customer;

import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

/**
 * State the screens share for the life of the process: the last location fix, the rounded
 * coordinates of the last order-area query, and the names of the server's dictionary codes. Also
 * the label and pay-timing constants of the payment records.
 */
public class AppLocation {

    /** buildPaymentLabel with this label type appends "预付" (the advance payment of an order). */
    public static final int prepayMode = 1;
    /** buildPaymentLabel with this label type appends "支付" (a payment record). */
    public static final int LABEL_TYPE_PAYMENT = 0;
    /** PaymentInfo.payTiming of a trip payment that settled an advance payment. */
    public static final int PAY_TIMING_ADVANCE = 2;

    /** The last location fix MainActivity received, or null before the first one. */
    public static BDLocation lastLocation;

    /** Latitude and longitude rounded by DateTimeUtils.roundToHalf, as MainActivity last queried them. */
    public static final double[] coordinates = new double[2];

    /** Dictionary entry code to display name, filled from the server's dictionaries at launch. */
    public static final Map<String, String> dictionaryNames = new HashMap<>();
}
