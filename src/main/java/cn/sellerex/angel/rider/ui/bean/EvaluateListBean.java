/*
 * Holds one evaluation listing as plain mutable state: several int counters, a result string, two
 * page numbers, one AngelInfoBean and a list of CommentsBean entries. Each private field has a
 * getter and setter pair that reads or assigns it directly, with no validation, copying or derived
 * values. The two nested types are static, so each can be built and filled without an outer
 * instance. Unlike the Gson-backed beans in this package, it declares no parsing method and keeps
 * only the implicit no-argument constructor.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

public class EvaluateListBean {

    /**
     * Numeric counters default to 0 when never set, so a 0 cannot be told apart from a value that
     * was never supplied.
     */
    private int badCount;
    /**
     * Stays null until setResult is called, so a call such as result.equals(...) throws
     * NullPointerException on a bean that was never filled.
     */
    private String result;


    /**
     * A single nested object for the whole listing, not one per comment, and null until assigned.
     */
    private AngelInfoBean angelInfo;
    private int count;
    /**
     * The list reference is stored and returned as is, so changes made through getComments() are
     * seen by every holder of this bean; it stays null, not empty, until set.
     */
    private List<CommentsBean> comments;
    private int goodCount;
    private int middleCount;
    /**
     * Page markers are plain ints with no bounds checks; nothing here keeps prePage below nextPage
     * or relates either to allCount.
     */
    private int prePage;
    private int nextPage;
    private int allCount;

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public AngelInfoBean getAngelInfo() {
        return angelInfo;
    }

    public void setAngelInfo(AngelInfoBean angelInfo) {
        this.angelInfo = angelInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the same list instance held in the field, so adding or removing entries here changes
     * this bean's comments.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getMiddleCount() {
        return middleCount;
    }

    public void setMiddleCount(int middleCount) {
        this.middleCount = middleCount;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * Static nested type, so it can be created without an enclosing EvaluateListBean; each field
     * maps one to one onto its getter and setter.
     */
    public static class AngelInfoBean {

        private int identityGender;
        /**
         * Held as a long, so it stores digits only and defaults to 0 when never set.
         */
        private long angleTelephone;
        private String identityName;
        private int identity;
        private int userDeposit;
        /**
         * A double, so a fractional rating such as 4.5 is kept as given; it defaults to 0.0.
         */
        private double angleStar;
        private String angleHeadPortrait;
        private String serviceIndustry;
        private String serviceJob;
        private String serviceDesc;
        private String birthday;
        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public long getAngleTelephone() {
            return angleTelephone;
        }

        public void setAngleTelephone(long angleTelephone) {
            this.angleTelephone = angleTelephone;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public double getAngleStar() {
            return angleStar;
        }

        public void setAngleStar(double angleStar) {
            this.angleStar = angleStar;
        }

        public String getAngleHeadPortrait() {
            return angleHeadPortrait;
        }

        public void setAngleHeadPortrait(String angleHeadPortrait) {
            this.angleHeadPortrait = angleHeadPortrait;
        }

        public int getUserDeposit() {
            return userDeposit;
        }

        public void setUserDeposit(int userDeposit) {
            this.userDeposit = userDeposit;
        }

        public int getIdentityGender() {
            return identityGender;
        }

        public void setIdentityGender(int identityGender) {
            this.identityGender = identityGender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getServiceJob() {
            return serviceJob;
        }

        public void setServiceJob(String serviceJob) {
            this.serviceJob = serviceJob;
        }

        public String getServiceIndustry() {
            return serviceIndustry;
        }

        public void setServiceIndustry(String serviceIndustry) {
            this.serviceIndustry = serviceIndustry;
        }
    }

    /**
     * One entry of the comments list; static, so it can be created on its own without an enclosing
     * bean.
     */
    public static class CommentsBean {

        private String commentTime;
        /**
         * An int, unlike angleStar on AngelInfoBean, so a fractional value cannot be stored here.
         */
        private int commentStar;
        private String commentContent;
        private String userName;
        /**
         * Stored and returned by reference with no copy, and null until set.
         */
        private List<String> commentNormList;
        private String userHeadPortrait;
        /**
         * Kept as a String here, whereas AngelInfoBean holds its telephone as a long.
         */
        private String userTelephone;

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public void setUserHeadPortrait(String userHeadPortrait) {
            this.userHeadPortrait = userHeadPortrait;
        }

        public int getCommentStar() {
            return commentStar;
        }

        public void setCommentStar(int commentStar) {
            this.commentStar = commentStar;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public void setUserTelephone(String userTelephone) {
            this.userTelephone = userTelephone;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public List<String> getCommentNormList() {
            return commentNormList;
        }

        public void setCommentNormList(List<String> commentNormList) {
            this.commentNormList = commentNormList;
        }
    }
}
