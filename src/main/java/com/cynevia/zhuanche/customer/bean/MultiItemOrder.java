/*
 * Wraps a TaxiOrderInfo with an int view type and a string tag, so one adapter list can mix
 * entries drawn with different layouts. The view type is fixed at construction but can be changed
 * later.
 */
package com.cynevia.zhuanche.customer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;

public class MultiItemOrder implements MultiItemEntity {
    private int itemViewType;
    private TaxiOrderInfo order;
    private String tag;

    public MultiItemOrder(int itemViewType, TaxiOrderInfo order, String tag) {
        this.itemViewType = itemViewType;
        this.order = order;
        this.tag = tag;
    }


    /**
     * The multi-item adapter reads this to pick a layout. It returns the same field as
     * getItemViewType, so setItemViewType changes both.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public TaxiOrderInfo getOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setOrder(TaxiOrderInfo order) {
        this.order = order;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
