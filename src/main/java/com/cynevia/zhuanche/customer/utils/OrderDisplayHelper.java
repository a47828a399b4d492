/*
 * Turns backend code strings (order types, car types, payment channels, wallet flows, prompt ids)
 * and numeric service types into display labels, drawable ids and TextView styles, and builds the
 * sorted list of order types offered in an area. Several lookups first read the shared
 * AppLocation.dictionaryNames map and use built-in labels only when it holds no non-empty entry,
 * so that map's contents at call time decide what is shown. Payment labels also read
 * AppLocation.prepayMode. Every method is static and keeps no state of its own.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.OrderTypeSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDisplayHelper {
    public static String getOrderTypeName(String orderType) {
        if (TextUtils.isEmpty(orderType)) return "";
        // Names from AppLocation.dictionaryNames win over the built-in labels below.
        String name = AppLocation.dictionaryNames.get(orderType);
        // A dictionary entry that is present but empty falls through to the switch, the same as a
        // missing one.
        if (!TextUtils.isEmpty(name)) return name;
        switch (orderType) {
            case "OT00001": return "立即";
            case "OT00002": return "预约";
            case "OT00003": return "接机";
            case "OT00004": return "送机";
            case "OT00005": return "半日租";
            case "OT00006": return "全日租";
            case "OT00007": return "家校接";
            case "OT00008": return "家校送";
            default: return name;
        }
    }

    /**
     * isSelect only matters for types 1 and 2; types 3 and 5 always get their normal icon, and any
     * other number keeps the default immediate icon.
     */
    public static int getServiceTypeIcon(int serviceType, boolean isSelect) {
        int iconResId = R.drawable.ic_immediate_normal; // 默认图标
        switch (serviceType) {
            case 1:
                iconResId = isSelect ? R.drawable.ic_immediate : R.drawable.ic_immediate_normal;
                break;
            case 2:
                iconResId = isSelect ? R.drawable.ic_appoint : R.drawable.ic_appoint_normal;
                break;
            case 3:
                iconResId = R.drawable.ic_rent_normal;
                break;
            case 5:
                iconResId = R.drawable.ic_plane_normal;
                break;
        }
        return iconResId;
    }

    /**
     * Unknown service types yield an empty string, never null.
     */
    public static String getServiceTypeName(int serviceType) {
        String name = "";
        switch (serviceType) {
            case 1: name = "立即"; break;
            case 2: name = "预约"; break;
            case 3: name = "包车"; break;
            case 5: name = "接送机"; break;
        }
        return name;
    }

    /**
     * Maps each area order-type code to a sort rank: immediate 1, reservation 2, half- and
     * full-day rental 3, airport pickup and drop-off 5. Codes with no case here, including OT00007
     * and OT00008, keep rank 0 and are dropped. Membership is checked with OrderTypeSort's own
     * equality, and the final order comes from its natural ordering. Example: ["OT00003",
     * "OT00002"] collects ranks 5 and 2, then an immediate entry of rank 1 is appended before
     * sorting.
     */
    public static List<OrderTypeSort> buildOrderTypeSorts(OrderAreaInfo orderAreaInfo) {
        List<OrderTypeSort> sorts = new ArrayList<>();
        String[] orderTypes = orderAreaInfo.getOrderType();
        OrderTypeSort orderTypeSort;
        boolean containImmediate = false;
        for (String typeCode : orderTypes) {
            orderTypeSort = new OrderTypeSort();
            orderTypeSort.setOrderType(typeCode);
            switch (typeCode) {
                case "OT00001": // 立即
                    orderTypeSort.setOrder(1);
                    // Set whenever the code appears, even if that entry is then skipped as a
                    // duplicate, so no second immediate entry is appended below.
                    containImmediate = true;
                    break;
                case "OT00002": // 预约
                    orderTypeSort.setOrder(2);
                    break;
                case "OT00003": // 接机
                case "OT00004": // 送机
                    orderTypeSort.setOrder(5);
                    break;
                case "OT00005": // 半日租
                case "OT00006": // 全日租
                    orderTypeSort.setOrder(3);
                    break;
            }
            if (!sorts.contains(orderTypeSort) && orderTypeSort.getOrder() != 0) {
                sorts.add(orderTypeSort);
            }
        }
        // An immediate entry is always in the result, even when the area does not list it.
        if (!containImmediate) {
            orderTypeSort = new OrderTypeSort();
            orderTypeSort.setOrder(1);
            orderTypeSort.setOrderType("OT00001");
            sorts.add(orderTypeSort);
        }
        Collections.sort(sorts);
        return sorts;
    }

    public static String getCarTypeName(String carTypeCode) {
        // Codes with neither a dictionary entry nor a case below return whatever the dictionary
        // lookup gave.
        if (TextUtils.isEmpty(carTypeCode)) return "";
        String name = AppLocation.dictionaryNames.get(carTypeCode);
        if (TextUtils.isEmpty(name)) {
            switch (carTypeCode) {
                case "OBT0001":name = "专车"; break;
                case "OBT0002":name = "快车"; break;
                case "OBT0003":name = "出租车"; break;
            }
        }
        return name;
    }

    public static int getCarTypeIcon(String type) {
        // Empty and unrecognised codes, OBT0001 included, all share the special-car icon.
        if (TextUtils.isEmpty(type)) return R.drawable.ic_car_special;
        int icon;
        switch (type) {
            case "OBT0002":
                icon = R.drawable.ic_car_fast;
                break;
            case "OBT0003":
                icon = R.drawable.ic_car_taxi;
                break;
            case "OBT0001":
            default:
                icon = R.drawable.ic_car_special;
                break;
        }
        return icon;
    }

    public static void applyOrderTypeStyle(TextView view, String type, boolean isSelected) {
        // Codes with no case below leave the view's current colour and background untouched.
        if (TextUtils.isEmpty(type)) return;
        switch (type) {
            case "OT00001":
                view.setTextColor(view.getResources().getColor(R.color.blue_light));
                // Selected views get the stroke background and unselected ones the solid-stroke
                // variant; the text colour is the same in both states.
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_blue : R.drawable.bg_solid_stroke_blue);
                break;
            case "OT00002":
            case "OT00007":
            case "OT00008":
                view.setTextColor(view.getResources().getColor(R.color.green_light));
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_green : R.drawable.bg_solid_stroke_green);
                break;
            case "OT00003":
                view.setTextColor(view.getResources().getColor(R.color.purple_light));
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_purple : R.drawable.bg_solid_stroke_purple);
                break;
            case "OT00004":
                view.setTextColor(view.getResources().getColor(R.color.purple_light));
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_purple : R.drawable.bg_solid_stroke_purple);
                break;
            case "OT00005":
                view.setTextColor(view.getResources().getColor(R.color.orange_light));
                // Both rental types use an orange text colour, but the selected background is the
                // yellow stroke drawable.
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_yellow : R.drawable.bg_solid_stroke_orange);
                break;
            case "OT00006":
                view.setTextColor(view.getResources().getColor(R.color.orange_light));
                view.setBackgroundResource(isSelected ? R.drawable.bg_stroke_type_yellow : R.drawable.bg_solid_stroke_orange);
                break;
        }
    }

    public static String getPaymentLabel(String pcType) {
        // Passing prepayMode as the order type makes the comparison in buildPaymentLabel match, so
        // these labels end in 预付; for example PCT0010 gives 支付宝预付.
        return buildPaymentLabel(pcType, AppLocation.prepayMode);
    }

    /**
     * Several channel codes share one label, and unknown codes become 其他. The suffix then depends
     * on whether orderType equals AppLocation.prepayMode.
     */
    public static String buildPaymentLabel(String pcType, int orderType) {
        String result;
        switch (pcType) {
            case "PCT0017":
                result = "微信";
                break;
            case "PCT0010":
            case "PCT0002":
            case "PCT0003":
                result = "支付宝";
                break;
            case "PCT0001":
                result = "钱包";
                break;
            case "PCT0018":
            case "PCT0019":
                result = "云闪付";
                break;
            case "PCT0015":
                result = "和包";
                break;
            case "PCT0006":
                result = "一网通";
                break;
            case "PCT0014":
                result = "建行龙支付";
                break;
            case "PCT0007":
                result = "翼支付";
                break;
            case "PCT0012":
                result = "线下";
                break;
            case "PCT0016":
            case "PCT0004":
                result = "微信";
                break;
            case "PCT0011":
                result = "微信";
                break;
            case "PCT0005":
                result = "微信";
                break;
            case "PCT0020":
                result = "交行惠智付";
                break;
            case "PCT0021":
                result = "支付宝免密";
                break;
            default:
                result = "其他";
        }
        if (orderType == AppLocation.prepayMode) {
            result += "预付";
        } else {
            // The labels for PCT0014 and PCT0007 already end in 支付, so appending 支付 again would
            // double it; PCT0017 outside prepay mode gives 微信支付.
            if (pcType.equals("PCT0014") || pcType.equals("PCT0007")) {
                // 这两种方式不追加后缀
            } else {
                result += "支付";
            }
        }
        return result;
    }
    public static String getWalletFlowName(String type) {
        if (TextUtils.isEmpty(type)) return "";
        // As with order types, a non-empty dictionary name takes priority over the labels below.
        String name = AppLocation.dictionaryNames.get(type);
        if (!TextUtils.isEmpty(name)) return name;
        switch (type) {
            case "WFT0001": return "钱包充值";
            case "WFT0002": return "钱包转入";
            case "WFT0003": return "订单返还";
            case "WFT0004": return "兑换码兑换";
            case "WOT0001": return "支付订单";
            case "WOT0002": return "钱包转出";
            case "WOT0003": return "余额退款";
            case "WOT0004": return "后台冲减";
            default: return name;
        }
    }
    public static String getPromptText(String id) {
        String promptStr;
        switch (id) {
            case "PLE0001":
                promptStr = "·您的账号有未使用的余额";
                break;
            case "PLE0002":
                promptStr = "·您有未完成的订单";
                break;
            case "PLE0003":
                promptStr = "·您的账号有绑定的集团账户";
                break;
            // Only the three known prompts carry the leading bullet; the fallback text has none.
            default:
                promptStr = "未知描述";
        }
        return promptStr;
    }
    /**
     * Looks up a string resource by its name in the app's own package. An empty name returns null
     * rather than the fallback. getIdentifier returns 0 when no such resource exists, and a
     * resource whose text is empty also falls back.
     */
    public static String resolveStringResource(Context context, String stringName, String fallbackValue) {
        if (TextUtils.isEmpty(stringName)) return null;
        int resId = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
        if (resId != 0) {
            String result = context.getString(resId);
            if (!TextUtils.isEmpty(result)) return result;
        }
        return fallbackValue;
    }
    /**
     * Keeps only the cookie segments that contain one of four session-related names, each followed
     * by ';', and drops every other attribute. Matching is by substring, and segments keep their
     * leading spaces. For example, "JSESSIONID=ab; Path=/" yields "JSESSIONID=ab;". A null or
     * empty list returns null, while a list with no matches returns an empty string.
     */
    public static String filterCookieString(List<String> cookies) {
        if (cookies == null || cookies.size() <= 0) return null;
        StringBuilder builder = new StringBuilder();
        for (String cookie : cookies) {
            String[] parts = cookie.split(";");
            for (String part : parts) {
                if (part.contains("cookieCustomerId") || part.contains("cookieDeviceId") || part.contains("cookieCredentialsId") || part.contains("JSESSIONID")) {
                    builder.append(part).append(";");
                }
            }
        }
        return builder.toString();
    }
}
