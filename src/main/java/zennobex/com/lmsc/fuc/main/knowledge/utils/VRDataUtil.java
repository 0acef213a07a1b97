/*
 * Builds placeholder lists of a requested size for follow and section views, filled with empty
 * beans or generated titles.
 */
package zennobex.com.lmsc.fuc.main.knowledge.utils;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio.MySection;

/**
 * 功能： 生成虚拟数据
 */
public final class VRDataUtil {

    private VRDataUtil() {
    }

    public static List<FollowModel.DataBean.ListBean> getFollowData(int numSize) {
        List<FollowModel.DataBean.ListBean> data = new ArrayList<>();
        for (int i = 0; i < numSize; i++) {
            data.add(new FollowModel.DataBean.ListBean());
        }
        return data;
    }
    /**
     * Wraps numSize empty list beans in a new model and data object; a numSize of 0 or less gives
     * an empty list.
     */
    public static FollowModel getData(int numSize){
        FollowModel FollowModel=new FollowModel();
        FollowModel.setData(new FollowModel.DataBean());
        FollowModel.getData().setList(getFollowData(numSize));
        return FollowModel;
    }
    public static List<MySection> getSectionData(int numSize){
        List<MySection> data=new ArrayList<>();
        for (int i = 0; i < numSize; i++) {
            FollowModel.DataBean.ListBean bean=new FollowModel.DataBean.ListBean();
            // The first argument is true when i is a multiple of 4. With numSize 6, items 0 and 4
            // get true, and the titles run "title 0" to "title 5".
            data.add(new MySection((i % 4 == 0),"title "+ i,true));
        }
        return data;
    }
}
