/*
 * Builds parameter maps for request calls in one TreeMap that every method shares and returns, so
 * keys iterate in sorted order and each call hands back the same map object. getFollowInfo clears
 * the map before filling it, while the member methods add to whatever it already holds. A private
 * helper flattens the current map into key=value pairs joined by ampersands.
 */
package zennobex.com.lmsc.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RequestParamsManager {
    /**
     * A TreeMap keeps keys sorted, which fixes the order getKeyAndValue writes pairs in.
     */
    private Map<String, Object> mParams;
    private Gson mGson;

    public RequestParamsManager() {
        mParams = new TreeMap<>();
        mGson = new Gson();
    }

    /**
     * 查询店员信息
     */
    public Map<String, Object> getMemberDetailInfo(String shopIds, String inviteUId) {
        // The map is not cleared here, so keys left by an earlier call stay in the returned map.
        mParams.put("shop_id", shopIds);
        mParams.put("invite_uid", inviteUId);
        return mParams;
    }

    /**
     * 消息列表参数封装
     */
    public Map<String, Object> getFollowInfo(String topic, String tId, String tUserId, String subTopic, int pageNum) {
        mParams.clear();
        mParams.put("topic", topic);
        mParams.put("t_user_id", tUserId);
        // t_id and sub_topic are left out when null or empty, while topic and t_user_id are always
        // put.
        if (!TextUtils.isEmpty(tId)) {
            mParams.put("t_id", tId);
        }
        if (!TextUtils.isEmpty(subTopic)) {
            mParams.put("sub_topic", subTopic);
        }
        mParams.put("cur_page", pageNum);
        return mParams;
    }
    private String getKeyAndValue() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys= mParams.keySet().iterator();
        String key;
        while(keys.hasNext()){
            key=keys.next();
            // Keys are walked in sorted order, and userId, accessToken and version are skipped.
            // Strings and numbers are written with toString and anything else as Gson JSON, so
            // {cur_page=2, topic=a} gives "cur_page=2&topic=a".
            if ("userId".equals(key) || "accessToken".equals(key) || "version".equals(key))
                continue;

            sb.append(key);
            sb.append("=");
            if(mParams.get(key) instanceof String)
                sb.append(mParams.get(key).toString());
            else if(mParams.get(key) instanceof Number){
                sb.append(mParams.get(key).toString());
            }else{
                sb.append(mGson.toJson(mParams.get(key)));
            }
            sb.append("&");
        }

        // Drops the trailing ampersand. An empty map gives an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public Map<String, Object> getMemberAddInfo(String shopId, String inviteUId, String mobile) {
        mParams.put("shop_id", shopId);
        mParams.put("invite_uid", inviteUId);
        mParams.put("mobi", mobile);
        return mParams;
    }
}
