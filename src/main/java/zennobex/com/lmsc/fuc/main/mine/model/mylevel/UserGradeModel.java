/*
 * Holds a grade block and a rank list, both parsed into public fields under data.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class UserGradeModel extends BaseModel {

    public DataBean data;


    public static class DataBean {

        public GradeBean grade;

        public List<RankBean> rank;


        /**
         * Holds the current grade name with the names before and after it; exp is kept as text,
         * while diff is an int.
         */
        public static class GradeBean {
            public String grade_name;
            public String exp;
            public String before_grade_name;
            public String after_grade_name;
            public int diff;
        }

        /**
         * One rank entry; the flags isShowUp, isCheck and statusUpgrade are ints, while status,
         * exp and the timestamps stay strings.
         */
        public static class RankBean {
            public String id;
            public String name;
            public String status;
            public int isShowUp;
            public int isCheck;
            public int statusUpgrade;
            public String showUpTitle;
            public String exp;
            public String created_at;
            public String updated_at;
            public String icon;
            public String remark;

        }
    }
}
