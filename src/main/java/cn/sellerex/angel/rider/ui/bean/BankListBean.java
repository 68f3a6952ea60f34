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

    public void setResult(String result) {
        this.result = result;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public static class CardsBean implements Serializable {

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

        public void setCardBank(String cardBank) {
            this.cardBank = cardBank;
        }

        public String getAfterFour() {
            return afterFour;
        }

        public void setAfterFour(String afterFour) {
            this.afterFour = afterFour;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
