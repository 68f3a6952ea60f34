/*
 * Carries a result string, a count and a list of OrderRevocationListBean rows, each exposed
 * through direct getter and setter pairs with no checks or copying. The nested row type adds a
 * chooseTag int that starts at 0 and can be changed per row, alongside order identifiers,
 * addresses, area strings and a time string. No parsing helper is declared, and count is not tied
 * to the list's size by any code here.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

public class ExclusiveListBean {

    private String result;
    private int count;
    /**
     * Returned and replaced by reference, so edits through getOrderRevocationList() change this
     * bean's list; it is null until set.
     */
    private List<OrderRevocationListBean> orderRevocationList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderRevocationListBean> getOrderRevocationList() {
        return orderRevocationList;
    }

    public void setOrderRevocationList(List<OrderRevocationListBean> orderRevocationList) {
        this.orderRevocationList = orderRevocationList;
    }

    public static class OrderRevocationListBean {
        /**
         * Starts at 0 through its initializer and is the only field here with an explicit initial
         * value; setChooseTag overwrites it with any int and no range check, so each row carries
         * its own tag independently of the others.
         */
        private int chooseTag = 0;
        private String orderSendAddress;
        private String addressName;
        /**
         * Snake-case name unlike its camelCase siblings; its accessors keep the underscore as
         * getOrder_no and setOrder_no.
         */
        private String order_no;
        private String orderReceiveAddress;
        private int orderType;
        private String orderCommonNo;
        private String orderTime;
        private String orderReceiveAddressArea;
        private String orderSendAddressArea;

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderCommonNo() {
            return orderCommonNo;
        }

        public void setOrderCommonNo(String orderCommonNo) {
            this.orderCommonNo = orderCommonNo;
        }

        public String getOrderReceiveAddressArea() {
            return orderReceiveAddressArea;
        }

        public void setOrderReceiveAddressArea(String orderReceiveAddressArea) {
            this.orderReceiveAddressArea = orderReceiveAddressArea;
        }

        public String getOrderSendAddressArea() {
            return orderSendAddressArea;
        }

        public void setOrderSendAddressArea(String orderSendAddressArea) {
            this.orderSendAddressArea = orderSendAddressArea;
        }

        public int getChooseTag() {
            return chooseTag;
        }

        public void setChooseTag(int chooseTag) {
            this.chooseTag = chooseTag;
        }

        public String getOrderReceiveAddress() {
            return orderReceiveAddress;
        }

        public void setOrderReceiveAddress(String orderReceiveAddress) {
            this.orderReceiveAddress = orderReceiveAddress;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getOrderSendAddress() {
            return orderSendAddress;
        }

        public void setOrderSendAddress(String orderSendAddress) {
            this.orderSendAddress = orderSendAddress;
        }
    }
}
