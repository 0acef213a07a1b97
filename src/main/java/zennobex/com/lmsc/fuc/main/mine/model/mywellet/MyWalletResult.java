/*
 * Holds the wallet figures from one reply: balance, gold, point and withdraw, plus two goods and
 * knowledge pairs, one for income and one for today. Every figure is a string, so adding or
 * comparing them needs parsing first.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply of the wallet request: balances, gold, points and income figures.
 */
public class MyWalletResult extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String gold;
        private String point;
        private String withdraw;
        /**
         * income and todayIncome have the same two fields but are separate classes, so a helper
         * that takes one type will not accept the other.
         */
        private IncomeBean income;
        private TodayIncomeBean todayIncome;

        /**
         * Returned exactly as sent, with no number formatting applied.
         */
        public String getBalance() {
            return balance;
        }

        public String getGold() {
            return gold;
        }

        public String getPoint() {
            return point;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public IncomeBean getIncome() {
            return income;
        }

        public TodayIncomeBean getTodayIncome() {
            return todayIncome;
        }

        public static class IncomeBean {
            private String goods;
            private String knowledge;

            public String getGoods() {
                return goods;
            }

            public String getKnowledge() {
                return knowledge;
            }
        }

        public static class TodayIncomeBean {
            private String goods;
            private String knowledge;

            public String getGoods() {
                return goods;
            }

            public String getKnowledge() {
                return knowledge;
            }
        }
    }
}
