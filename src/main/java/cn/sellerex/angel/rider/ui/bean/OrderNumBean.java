/*
 * Read-only result code and the new order number.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * A fresh recharge order number.
 */
public class OrderNumBean {

    private String result;
    private String order_no;

    public String getResult() {
        return result;
    }

    public String getOrder_no() {
        return order_no;
    }
}
