/*
 * Holds a wallet summary as plain fields with getters and setters; nothing here parses, checks or
 * derives values.
 */
package cn.sellerex.angel.rider.ui.bean;

public class WalletInfoBean {

    private String result;

    /**
     * Amounts mix types: total_amount and extart_amount are text, available_amount is a double and
     * deposit an int, so comparing or adding them needs conversion first.
     */
    private String total_amount;
    private int deposit;
    private double available_amount;
    /**
     * Reads 0 until set, like every int field here.
     */
    private int bankCard;

    /**
     * 提现金额
     */

    private String extart_amount;

    private int unfinishedTask;

    /**
     * Reads false both when unset and when set to false, so the two cases look the same.
     */
    private boolean pay_password;

    /**
     * An int, unlike extart_amount, which is kept as text.
     */
    private int extart_deposit;

    public int getExtart_deposit() {
        return extart_deposit;
    }

    public void setExtart_deposit(int extart_deposit) {
        this.extart_deposit = extart_deposit;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public int getBankCard() {
        return bankCard;
    }

    public void setBankCard(int bankCard) {
        this.bankCard = bankCard;
    }

    public int getUnfinishedTask() {
        return unfinishedTask;
    }

    public void setUnfinishedTask(int unfinishedTask) {
        this.unfinishedTask = unfinishedTask;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public double getAvailable_amount() {
        return available_amount;
    }

    public void setAvailable_amount(double available_amount) {
        this.available_amount = available_amount;
    }

    public String getExtart_amount() {
        return extart_amount;
    }

    public void setExtart_amount(String extart_amount) {
        this.extart_amount = extart_amount;
    }
}
