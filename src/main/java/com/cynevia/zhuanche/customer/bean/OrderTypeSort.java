/*
 * Sorts service-type entries by the int order field. compareTo, equals and hashCode all use only
 * order, so sorting, equality and hashing agree, and orderType and isSelect never take part.
 */
package com.cynevia.zhuanche.customer.bean;

public class OrderTypeSort implements Comparable<OrderTypeSort> {
    //0,1,2
    private int order;
    //禁止
    //特快
    //一键用车
    private String orderType;
    //是否开通当前服务
    private boolean isSelect;

    // 以排序值判断相等
    @Override
    public boolean equals(Object obj) {
        // Example: order 1 with type "A" and order 1 with type "B" are equal, so a HashSet keeps
        // only the first.
        return obj instanceof OrderTypeSort && order == ((OrderTypeSort) obj).order;
    }

    @Override
    public int hashCode() {
        return order;
    }


    public int getOrder() {
        return order;
    }

    public String getOrderType() {
        return orderType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int compareTo(OrderTypeSort o) {
        // Integer.compare avoids the overflow that subtraction could hit for values near
        // Integer.MIN_VALUE or MAX_VALUE.
        return Integer.compare(this.order, o.order);

    }
}
