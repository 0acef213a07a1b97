/*
 * Holds the response of an invite-code lookup: a list of DataBean entries, each with public string
 * profile fields such as nickname, header, address and id. Every field is a String, so callers
 * must convert any value they need as a number.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * 邀请码信息实体类
 */

public class InviteInfoModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public String exp;
        public String pretty_id;
        public String header;
        public String created_at;
        public String nickname;
        public String id;
        public String address;
        public String summary;
        public String lv;
    }
}
