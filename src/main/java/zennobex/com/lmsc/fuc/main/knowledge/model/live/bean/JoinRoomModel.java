/*
 * Parses the join-room response: chat room id, view count, gold income and a ppt string, all
 * behind getters, with setters for every field except chat_room_id.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live.bean;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class JoinRoomModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {return data;}

    public void setData(DataBean data) {this.data = data;}

    public static class DataBean {

        private String chat_room_id;
        private int views;
        private int income_gold;
        private String ppt;

        /**
         * No setter exists, so once the object is built this id can only be read through this
         * class's methods.
         */
        public String getChat_room_id() {return chat_room_id;}

        public int getViews() {return views;}

        public void setViews(int views) {this.views = views;}

        public int getIncome_gold() {return income_gold;}

        public void setIncome_gold(int income_gold) {this.income_gold = income_gold;}

        public String getPpt() {return ppt;}

        public void setPpt(String ppt) {this.ppt = ppt;}
    }
}
