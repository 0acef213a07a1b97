/*
 * Gson response shape for the sign-in screen: totals plus a list of per-day entries that
 * SignInAdapter renders.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public class SigninModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String signRule;
        public int continuousSign;
        public String continueMaxPoint;
        public int countSignIn;
        public String countPoint;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * The JSON key is continue, which is a Java keyword, so it maps to continueX. The
             * value stays a String, and the adapter parses it.
             */
            @SerializedName("continue")
            public String continueX;
            public int point;
            public String date;
        }
    }
}
