/*
 * Holds one text value, set with setText before the entry is shown.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * One entry of a popup menu.
 */
public class MenuBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
