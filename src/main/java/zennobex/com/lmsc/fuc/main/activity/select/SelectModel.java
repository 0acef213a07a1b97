/*
 * Read-only reply for a goods list: data.goods holds a count and a list of goods, each with id,
 * name, sale_price and default_image. Only the list entry implements Parcelable, so a single
 * chosen item can travel in an Intent while the outer layers cannot.
 */
package zennobex.com.lmsc.fuc.main.activity.select;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Goods that can be offered as an activity prize; a chosen one goes back to the publish screen
 * in the result Intent.
 */
public class SelectModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * The only constructor reads from a Parcel; no no-argument constructor is declared.
             */
            public static class ListBean implements Parcelable {

                private String id;
                private String name;
                private String sale_price;
                private String default_image;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public String getDefault_image() {
                    return default_image;
                }

                /**
                 * Reads the four strings in exactly the order writeToParcel writes them. Adding,
                 * removing or reordering a field means changing both methods in step, or values
                 * land in the wrong fields.
                 */
                protected ListBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                    sale_price = in.readString();
                    default_image = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                    dest.writeString(sale_price);
                    dest.writeString(default_image);
                }

                /**
                 * 0 declares that the parcelled data holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The platform looks up this static CREATOR to rebuild entries read from a Parcel,
                 * for example through getParcelableExtra, and to make typed arrays of them;
                 * without it, unparcelling fails.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel in) {
                        return new ListBean(in);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }
    }
}
