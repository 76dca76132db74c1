/*
 * Holds a count Num and an id string WPId as public fields, each also reachable through a plain
 * getter and setter that apply no checks.
 */
package com.albevik.growthcompass4.exchange.bean;

/**
 * <p>描述：兑换物品数量bean</p>
 */
public class ExchangeArticleNumBean {
    /**
     * Num : 0
     * WPId : string
     */

    public int Num;
    public String WPId;

    public int getNum() {
        return Num;
    }

    public String getWPId() {
        return WPId;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setWPId(String WPId) {
        this.WPId = WPId;
    }
}
