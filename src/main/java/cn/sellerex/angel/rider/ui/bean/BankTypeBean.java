/*
 * Read-only list of banks. Each bank has a display name and an abbreviation; there are getters
 * only.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

/**
 * Banks a card can be added for.
 */
public class BankTypeBean {

    private List<BanksBean> banks;

    public List<BanksBean> getBanks() {
        return banks;
    }

    public static class BanksBean {

        private String bankName;
        /**
         * 银行简称, sent as cardBank when adding a card
         */
        private String abbr;

        public String getBankName() {
            return bankName;
        }

        public String getAbbr() {
            return abbr;
        }
    }
}
