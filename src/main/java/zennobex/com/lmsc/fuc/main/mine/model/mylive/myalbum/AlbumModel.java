/*
 * Defines an album list entry with a view type for multi-type adapters, and a nested payload
 * holding the cover URL, name, time and charge details.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import zennobex.com.lmsc.lib.common.adapter.entity.MultiItemEntity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class AlbumModel extends BaseModel implements MultiItemEntity {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int itemType;

    public AlbumModel() {
    }

    public AlbumModel(int itemType) {
        this.itemType = itemType;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Null until setData is called, and getData returns it as it is.
     */
    private DataEntity data;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Has only the all-argument constructor, so every instance is built with all five values
     * given.
     */
    public static class DataEntity {
        private String imaUrl;
        private String name;
        private String time;
        private boolean isCharge;
        private double charge;

        public DataEntity(String imaUrl, String name, String time, boolean isCharge, double charge) {
            this.imaUrl = imaUrl;
            this.name = name;
            this.time = time;
            this.isCharge = isCharge;
            this.charge = charge;
        }

        public String getImaUrl() {
            return imaUrl;
        }

        public void setImaUrl(String imaUrl) {
            this.imaUrl = imaUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isCharge() {
            return isCharge;
        }

        /**
         * Overloaded on the argument type: setCharge(true) sets the flag, while setCharge(5.0)
         * sets the amount.
         */
        public void setCharge(boolean charge) {
            isCharge = charge;
        }

        public double getCharge() {
            return charge;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }
    }
}
