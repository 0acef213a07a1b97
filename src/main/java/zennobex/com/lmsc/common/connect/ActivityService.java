/*
 * Declares Retrofit endpoints for activities: listing selectable goods, searching anchors,
 * fetching an enrollment's details, listing activity types and saving an activity. Each method
 * returns an RxJava Observable that sends the request when subscribed and emits the response
 * parsed into its model.
 */
package zennobex.com.lmsc.common.connect;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zennobex.com.lmsc.fuc.main.activity.party_detail.PartyDetailModel;
import zennobex.com.lmsc.fuc.main.activity.publish.ActivityClassifyModel;
import zennobex.com.lmsc.fuc.main.activity.select.SelectModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control.ControlSearchResult;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public interface ActivityService {

    /**
     * 活动可选商品列表
     */
    @GET("/api/goods")
    Observable<SelectModel> activityGoods(@Query("cur_page") int cur_page);

    /**
     * 搜索添加主播
     */
    @GET("/api/user/room_control/search")
    Observable<ControlSearchResult> search(@Query("keyword") String keyword);

    /**
     * 用户报名详情
     */
    @FormUrlEncoded
    @POST("/api/activity_enter/details")
    Observable<PartyDetailModel> userDetails(@Field("activity_id") String activity_id, @Field("enter_user_id") String enter_user_id);

    /**
     * 活动类型
     */
    @GET("/api/activity_class")
    Observable<ActivityClassifyModel> activityClassify();

    /**
     * 创建活动
     */
    @FormUrlEncoded
    @POST("/api/user/activity/save")
    Observable<BaseModel> saveActivity(@FieldMap Map<String, Object> map);
}
