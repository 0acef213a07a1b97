/*
 * Holds one page of reward rows; each ListBean pairs a withdraw_amount with a reward_amount and an
 * updated_at time.
 */
package zennobex.com.lmsc.fuc.main.mine.model.award.detail;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * One page of the rewards earned from one brought-in user's withdrawals.
 */
public class WawrdDetailModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Amounts are Strings, so summing or formatting them needs parsing, and a null or
             * non-numeric value must be handled first.
             */
            private String withdraw_amount;
            private String reward_amount;
            private String updated_at;

            public String getWithdraw_amount() {
                return withdraw_amount;
            }

            public String getReward_amount() {
                return reward_amount;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
