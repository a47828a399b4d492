/*
 * Pairs two introduction texts, anyCarTypeIntro and yiJiaIntro. Both are set together in the only
 * constructor and can be replaced through the setters.
 */
package com.cynevia.zhuanche.customer.bean;

public class AnyCarYiJiaIntro {
    private String anyCarTypeIntro;

    private String yiJiaIntro;

    /**
     * There is no no-argument constructor, so anything that builds this type must supply both
     * texts up front.
     */
    public AnyCarYiJiaIntro(String anyCarTypeIntro, String yiJiaIntro){
        this.anyCarTypeIntro = anyCarTypeIntro;
        this.yiJiaIntro = yiJiaIntro;
    }

    public String getAnyCarTypeIntro() {
        return anyCarTypeIntro;
    }

    public String getYiJiaIntro() {
        return yiJiaIntro;
    }

    public void setAnyCarTypeIntro(String anyCarTypeIntro) {
        this.anyCarTypeIntro = anyCarTypeIntro;
    }

    public void setYiJiaIntro(String yiJiaIntro) {
        this.yiJiaIntro = yiJiaIntro;
    }
}
