/*
 * Card list answer. The order of cards matters: the withdrawal screen uses the first card as its
 * default.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards. A chosen card goes back to the caller as an Intent extra, so CardsBean is
 * Serializable.
 */
public class BankListBean {

    private String result;
    private List<CardsBean> cards;

    public String getResult() {
        return result;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public static class CardsBean implements Serializable {

        /**
         * Shown together with afterFour as the card label, and sent with it in the withdraw
         * request.
         */
        private String cardBank;
        /**
         * 卡号后四位
         */
        private String afterFour;
        /**
         * 银行图标
         */
        private String pic;

        public String getCardBank() {
            return cardBank;
        }

        public String getAfterFour() {
            return afterFour;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
