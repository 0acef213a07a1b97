/*
 * Parses the gift catalogue: data is a list of gifts, each with id, title, cost, exchange type,
 * image and animation references.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class GiftListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * title : 棒棒棒
         * amount : 1
         * exchange_type : 0
         * img : 1111
         * gif : 2222
         * sendNum : 0
         */

        public int id;
        public String title;
        /**
         * amount is a String; sendMsgSendGift parses it with Integer.parseInt, so it must be
         * whole-number text.
         */
        public String amount;
        public int exchange_type;
        public String img;
        public String gif;
        public int sendNum;
    }
}
