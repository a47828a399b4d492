/*
 * Wraps one string, orderMessageCommonPhraseContent, read and written through a single getter and
 * setter; it is null until set.
 */
package com.cynevia.zhuanche.customer.bean;

public class Message {
    private String orderMessageCommonPhraseContent;

    public String getOrderMessageCommonPhraseContent() {
        return orderMessageCommonPhraseContent;
    }

    public void setOrderMessageCommonPhraseContent(String orderMessageCommonPhraseContent) {
        this.orderMessageCommonPhraseContent = orderMessageCommonPhraseContent;
    }
}
