/*
 * img and text hold resource ids, not a drawable or a string. num has no setter here, so entries
 * built with the setters keep it null.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * One entry of the profile menu: icon and title are resource ids, num is an optional badge count.
 */
public class InfoMenuBean {

    private int img;
    private int text;
    private String num;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public String getNum() {
        return num;
    }
}
