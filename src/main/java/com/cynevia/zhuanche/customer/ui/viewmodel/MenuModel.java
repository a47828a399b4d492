/*
 * A data-binding view model for the side menu. openPage maps a menu number to an Activity and
 * starts it from the held Context. setCustomerInfo copies a customer's name, phone and a code into
 * observable fields. Each setter stores its value and then calls notifyPropertyChanged with a
 * fixed numeric id, so bound views re-read the matching getter. getName, getPhone and getCode
 * return the stored values and stay null until setCustomerInfo or a setter runs.
 */
package com.cynevia.zhuanche.customer.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.ui.account.AccountActivity;
import com.cynevia.zhuanche.customer.ui.account.CouponActivity;
import com.cynevia.zhuanche.customer.ui.account.ExchangeActivity;
import com.cynevia.zhuanche.customer.ui.account.FreePaymentPwdActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ElderlyHomeActivity;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceActivity;
import com.cynevia.zhuanche.customer.ui.more.MoreActivity;
import com.cynevia.zhuanche.customer.ui.others.NewsActivity;
import com.cynevia.zhuanche.customer.ui.others.ShareActivity;
import com.cynevia.zhuanche.customer.ui.personal.PersonalDataActivity;
import com.cynevia.zhuanche.customer.ui.travel.TravelListActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class MenuModel extends BaseObservable {
    /**
     * Used both as the source of each Intent and to launch the Activity in openPage.
     */
    private Context context;
    private String phone;
    private String name;
    private String code;

    public MenuModel(Context context) {
        this.context = context;
    }

    /**
     * 菜单栏功能点击
     * @param type 菜单项编号
     */
    public void openPage(int type){
        // Numbers 1 to 11 each pick one screen; for example, openPage(4) targets InvoiceActivity.
        // Any other number returns at default before startActivity, so nothing opens.
        Intent intent = new Intent();
        switch (type){
            case 1:
                intent.setClass(context, PersonalDataActivity.class);
                break;
            case 2:
                intent.setClass(context, TravelListActivity.class);
                break;
            case 3:
                intent.setClass(context, AccountActivity.class);
                break;
            case 4:
                intent.setClass(context, InvoiceActivity.class);
                break;
            case 5:
                intent.setClass(context, NewsActivity.class);
                break;
            case 6:
                intent.setClass(context, ShareActivity.class);
                break;
            case 7:
                intent.setClass(context, MoreActivity.class);
                break;
            case 8:
                intent.setClass(context, CouponActivity.class);
                break;
            case 9:
                intent.setClass(context, ExchangeActivity.class);
                break;
            case 10:
                intent.setClass(context, ElderlyHomeActivity.class);
                break;
            case 11:
                intent.setClass(context, FreePaymentPwdActivity.class);
                break;
            default:
                return;
        }
        context.startActivity(intent);
    }

    public String getCode() {
        return code;
    }

    public void setCode(int code) {
        // Stored as text, so setCode(1) makes getCode return "1".
        this.code = String.valueOf(code);
        notifyPropertyChanged(250);
    }

    public String getName() {
        return name;
    }

    // 只发出刷新通知，不保存传入的值
    public void onNameChanged(String name) {
        notifyPropertyChanged(124);
    }

//    设置个人信息
    public void setCustomerInfo(CustomerInfo info){
        // A null info leaves every field and every bound view as it was.
        if(info != null){
            // Sends the id-124 refresh before any field changes; the empty string is discarded.
            onNameChanged("");
            setName(info.getCustomerMemberName());
            // The phone is passed through DateTimeUtils.maskPhoneNumber before it is stored, so
            // getPhone returns that result rather than the raw number.
            setPhone(DateTimeUtils.maskPhoneNumber(info.getCustomerPhone()));
            // The code is always set to 1 here, whatever info contains.
            setCode(1);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(165);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(209);
    }
}
