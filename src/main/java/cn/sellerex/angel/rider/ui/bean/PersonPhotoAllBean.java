/*
 * Page holder: count, nextPage and this page's pictures. The picture type adds no fields of its
 * own; it reuses AngelDetailBean.UserPicturesBean by extending it.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * One page of a user's album.
 */
public class PersonPhotoAllBean {

    private int count;
    /**
     * Page number to request for the following page of the album.
     */
    private int nextPage;
    private List<UserPicsBean> userPics;

    public int getCount() {
        return count;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<UserPicsBean> getUserPics() {
        return userPics;
    }

    /**
     * One picture of the album: the same fields as a picture on a rider's detail page.
     */
    public static class UserPicsBean extends AngelDetailBean.UserPicturesBean {
    }
}
