package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * One page of a user's album.
 */
public class PersonPhotoAllBean {

    private int count;
    private int nextPage;
    private List<UserPicsBean> userPics;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<UserPicsBean> getUserPics() {
        return userPics;
    }

    public void setUserPics(List<UserPicsBean> userPics) {
        this.userPics = userPics;
    }

    public static class UserPicsBean {

        private String picUrl;
        private String picDsc;
        private int picId;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicDsc() {
            return picDsc;
        }

        public void setPicDsc(String picDsc) {
            this.picDsc = picDsc;
        }

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }
    }
}
