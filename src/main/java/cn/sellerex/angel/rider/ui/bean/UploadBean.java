/*
 * Carries one image URL string through a package-private field, getter and setter.
 */
package cn.sellerex.angel.rider.ui.bean;

public class UploadBean {
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
