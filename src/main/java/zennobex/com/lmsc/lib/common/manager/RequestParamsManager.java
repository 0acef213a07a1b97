/*
 * Builds request parameter maps for account and form requests: each method puts its arguments
 * under fixed keys and returns the map. All methods write into one TreeMap held by the instance,
 * so keys iterate in sorted order. Entries put by an earlier call on the same instance stay in the
 * returned map unless the same key is overwritten.
 */
package zennobex.com.lmsc.lib.common.manager;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * @desc  请求参数管理
 */

public class RequestParamsManager
{
    private Map<String,Object> mParams = new TreeMap();

    public Map<String,Object> getChangeBasicInfo(String act,String value)
    {
        mParams.put("act", act);
        // The act value itself is used as the key for value, e.g. act "nickname" with value "x"
        // gives {act=nickname, nickname=x}.
        mParams.put(act, value);
        return mParams;
    }

    /**
     * 修改密码请求参数
     */
    public Map<String,Object> getChangePasswordInfo(String act,String oldPassowrd,String newPassword,String
            confirmPassword)
    {
        mParams.put("act", act);
        mParams.put("old_password", oldPassowrd);
        mParams.put("new_password", newPassword);
        mParams.put("confirm_password", confirmPassword);
        return mParams;
    }

    /**
     * 修改支付密码请求
     */
    public Map<String,Object> getPayPasswordInfo(String act,String payPasword,String confirmPassowrd)
    {
        mParams.put("act", act);
        mParams.put("pay_password", payPasword);
        mParams.put("confirm_password", confirmPassowrd);
        return mParams;
    }

    /**
     * 上传建议
     * @param userid
     * @param userSign
     * @param content
     * @param photos
     * @return
     */
    public Map<String,Object> getLoadSuggestionInfo(String userid, String userSign, String content, String photos)
    {
        mParams.put("user_id", userid);
        mParams.put("sign", userSign);
        mParams.put("content", content);
        mParams.put("photos", photos);
        return mParams;
    }

    /**
     * 合作伙伴申请
     * @param type
     * @param merchant
     * @param address
     * @return
     */
    public Map<String,Object> getPartnerAddInfo(String type,String merchant,String address)
    {
        mParams.put("type", type);
        // The merchant argument is stored under the mobi key, the same key getBindPhoneInfo uses
        // for the phone number.
        mParams.put("mobi", merchant);
        // area is added only for a non-empty address. Otherwise no area is put, though one from an
        // earlier call on this instance remains.
        if (!TextUtils.isEmpty(address))
        {
            mParams.put("area", address);
        }
        return mParams;
    }

    /**
     * 占比记录
     * @param type
     * @param topic
     * @return
     */
    public Map<String,Object> getPercentageInfo(String type,String topic)
    {
        mParams.put("type", type);
        mParams.put("topic", topic);
        return mParams;
    }

    /**
     * 绑定手机号请求参数
     * @param act
     * @param phone
     * @param verify
     * @return
     */
    public Map<String,Object> getBindPhoneInfo(String act,String phone,String verify)
    {
        mParams.put("act", act);
        mParams.put("mobi", phone);
        mParams.put("code", verify);
        return mParams;
    }

}
