/*
 * Declares the binding for a position-search screen, holding the search field, the result list and
 * the home, company and common-place views. A generated subclass implements the abstract setters.
 * Of the bound values, only the two addresses can be read back, through plain getters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;

public abstract class ChoosePositionActivityBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final RecyclerView resultList;
    public final ImageView homeIcon;
    public final ImageView companyIcon;
    public final EditText searchInput;
    public final RelativeLayout searchLayout;
    public final TextView homeLabel;
    public final TextView companyLabel;
    public final TextView commonLabel;
    protected ChoosePositionActivity activity;
    protected String companyAddress;
    protected String homeAddress;
    /**
     * Boxed Booleans start as null, not false, until their setters are called.
     */
    protected Boolean checked;
    protected Boolean loading;

    /**
     * Each view reference is assigned once here and never changes, because the fields are final.
     */
    protected ChoosePositionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView clearIcon, RecyclerView resultList, ImageView homeIcon, ImageView companyIcon, EditText searchInput, RelativeLayout searchLayout, TextView homeLabel, TextView companyLabel, TextView commonLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.resultList = resultList;
        this.homeIcon = homeIcon;
        this.companyIcon = companyIcon;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.homeLabel = homeLabel;
        this.companyLabel = companyLabel;
        this.commonLabel = commonLabel;
    }

    /**
     * Returns whatever the subclass setter last stored, or null if setCompanyAddress has not been
     * called yet.
     */
    public String getCompanyAddress() {
        return companyAddress;
    }

    public abstract void setChecked(Boolean checked);

    /**
     * Returns the value last stored by setHomeAddress, or null before the first call; checked and
     * loading have no matching getters.
     */
    public String getHomeAddress() {
        return homeAddress;
    }

    public abstract void setHomeAddress(String homeAddress);

    public abstract void setActivity(ChoosePositionActivity activity);

    public abstract void setLoading(Boolean loading);

    public abstract void setCompanyAddress(String companyAddress);
}
