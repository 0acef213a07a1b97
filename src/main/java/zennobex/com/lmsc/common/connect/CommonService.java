/*
 * Declares the app's general Retrofit API: SMS codes, password reset, profile and account-binding
 * changes, image uploads, partner and income data, headhunter records, VIP purchase and a ranged
 * file download. Each method returns an RxJava Observable that sends the request on subscription
 * and emits the body parsed into its model type. Several methods share a path and differ only in
 * the type they parse into. Four POST to /api/user/info/save, four to
 * /api/common/base64FileUpload, three to /api/vip/payment, and two each GET
 * /api/user/partner/record and /api/user/collection. The download, feedback and base64 upload
 * calls also carry a needUserId:false request header.
 */
package zennobex.com.lmsc.common.connect;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import zennobex.com.lmsc.common.bean.TxCloud;
import zennobex.com.lmsc.fuc.login_register.register.SmsModel;
import zennobex.com.lmsc.fuc.main.activity.search.SearchActivModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.mine.MineModel;
import zennobex.com.lmsc.fuc.main.mine.OffModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AnchorPicModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.CardPicModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.VideoCoverModel;
import zennobex.com.lmsc.fuc.main.mine.model.award.WawrdModel;
import zennobex.com.lmsc.fuc.main.mine.model.award.detail.WawrdDetailModel;
import zennobex.com.lmsc.fuc.main.mine.model.collect.like.CollectLikeModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.DistributionModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite.InviteInfoModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.BusinessModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment.detail.DistributionDetailModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail.MemberDetailModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.DistributionPartnerModel;
import zennobex.com.lmsc.fuc.main.mine.model.distribution.partner.percentage.fragment.goods.GoodsPartnerPercentModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard.BankList;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.ChargeModel;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityModel;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.NobilityOrderModel;
import zennobex.com.lmsc.fuc.main.mine.model.nobility.result.NobilityAlipayModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.AgeChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.AreaChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.BasicChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.HeaderChangeModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PersonalModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.BindInfoModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.UnBindInfoModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.WeiChatBindModel;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind.PhoneBindModel;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.WebModel;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.suggestion.SuggestionModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseDataModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public interface CommonService {

    /**
     * 下载接口
     * 通过rang方式下载
     */
    @Streaming
    @Headers("needUserId:false")
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);

    /**
     * 发送短信验证码
     */
    @GET("/api/common/sms")
    Observable<SmsModel> sms(@Query("sms_id") int sms_id, @Query("mobi") String mobi);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/api/forget/mobi")
    Observable<BaseModel> forgot(@Field("mobi") String mobi, @Field("code") String code,
                                 @Field("password") String password, @Field("confirm_password") String confirm_password);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @Headers({"needUserId:false"})
    @POST("/api/feedback/add")
    Observable<SuggestionModel> getRequestSuggestionUrl(@FieldMap Map<String, Object> parames);

    /**
     * Unlike most methods here, this returns the raw ResponseBody rather than a parsed model, so
     * the subscriber must read and parse the body itself and then close it. For example,
     * activity_class_id "3" with cur_page 1 requests /api/activity?activity_class_id=3&cur_page=1.
     */
    @GET("/api/activity")
    Observable<ResponseBody> getActivListUrl(@Query("activity_class_id") String activity_class_id, @Query("cur_page") int cur_page);

    /**
     * 返回关于我们H5的路径
     */
    @GET("/api/article/page_view")
    Observable<WebModel> getAboutUsUrl(@Query("alias") String alias);

    /**
     * 更新基本资料
     */
    @FormUrlEncoded
    @POST("/api/user/info/save")
    Observable<BasicChangeModel> getCommitPersonInfoUrl(@FieldMap Map<String, Object> parames);

    /**
     * 提交更换地区
     */
    @FormUrlEncoded
    @POST("/api/user/info/save")
    Observable<AreaChangeModel> getCommitAreaInfoUrl(@FieldMap Map<String, Object> parames);

    /**
     * 提交年龄
     */
    @FormUrlEncoded
    @POST("/api/user/info/save")
    Observable<AgeChangeModel> getCommitAgeInfoUrl(@FieldMap Map<String, Object> parames);

    /**
     * 更换头像
     */
    @FormUrlEncoded
    @POST("/api/user/info/save")
    Observable<HeaderChangeModel> getCommitHeaderInfoUrl(@FieldMap Map<String, Object> parames);

    /**
     * 获取查询绑定信息
     */
    @GET("/api/user/bind")
    Observable<BindInfoModel> getQueryBindInfoUrl();

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("/api/user/bind/save")
    Observable<WeiChatBindModel> getBindWeiChatUrl(@Field("act") String act, @Field("code") String code);

    /**
     * 腾讯云签名
     */
    @GET("/api/signature/qcloud")
    Observable<TxCloud> txCloudSign();

    /**
     * 银行卡列表
     */
    @GET("/api/bank")
    Observable<BankList> banks(@Query("page") String page);

    /**
     * 个人中心
     */
    @GET("/api/user/info/view")
    Observable<PersonalModel> getUserCenter(@Query("user_id") String user_id, @Query("sign") String sign);

    /**
     * 个人信息动态开关
     */
    @GET("/api/user/info/onoff")
    Observable<OffModel> getIsShowLayout();

    /**
     * 获取VIP信息
     */
    @GET("/api/vip")
    Observable<NobilityModel> getVipInfoUrl();

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("/api/change_bind/releaseThree")
    Observable<BaseModel> unBindWeiChat(@Field("account_type") String account_type);

    /**
     * 获取用户信息
     */
    @GET("/api/user/info")
    Observable<MineModel> userInfo(@Query("user_id") String user_id, @Query("sign") String sign);

    /**
     * 老手机号验证
     */
    @FormUrlEncoded
    @POST("/api/change_bind/oldPhone")
    Observable<UnBindInfoModel> unBindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 新手机号绑定
     */
    @FormUrlEncoded
    @POST("/api/change_bind/newPhone")
    Observable<PhoneBindModel> newBindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 使用原密码直接于绑定新手机号
     */
    @POST("/api/change_bind/changeByPassword")
    @FormUrlEncoded
    Observable<PhoneBindModel> bindPhone(@FieldMap Map<String, String> parames);

    /**
     * 猎头宝
     */
    @GET("/api/user/headhunter")
    Observable<WawrdModel> headhunter(@Query("cur_page") int cur_page);

    /**
     * 猎头详情
     */
    @GET("/api/user/headhunter/withdraw")
    Observable<WawrdDetailModel> withdraw(@Query("cur_page") int cur_page, @Query("to_user_id") String to_user_id);

    /**
     * 用户喜欢(收藏记录)列表
     */
    @GET("/api/user/collection")
    Observable<CollectLikeModel> getLikeListUrl(@Query("topic") int topic, @Query("sub_topic") int sub_topic);

    /**
     * 获取智库的提问列表消息
     */
    @GET("/api/user/collection")
    Observable<FollowModel> getFollowListUrl(@QueryMap Map<String, Object> parames);

    /**
     * 获取合伙人团队列表
     */
    @GET("/api/user/partner")
    Observable<DistributionModel> distributionStatus();

    /**
     * 获取修改后的头像信息,上传至服务器并且返回url
     */
    @FormUrlEncoded
    @Headers({"needUserId:false"})
    @POST("/api/common/base64FileUpload")
    Observable<PhotoUploadModel> getLoadHeadPicUrl(@Field("base64_image_content") String base64_image_content);

    /**
     * 房间封面
     */
    @FormUrlEncoded
    @Headers({"needUserId:false"})
    @POST("/api/common/base64FileUpload")
    Observable<VideoCoverModel> base64Upload3(@Field("base64_image_content") String base64_image_content);

    /**
     * 证件照
     */
    @FormUrlEncoded
    @Headers({"needUserId:false"})
    @POST("/api/common/base64FileUpload")
    Observable<CardPicModel> base64Upload2(@Field("base64_image_content") String base64_image_content);

    /**
     * 主播认证照片
     */
    @FormUrlEncoded
    @Headers({"needUserId:false"})
    @POST("/api/common/base64FileUpload")
    Observable<AnchorPicModel> base64Upload1(@Field("base64_image_content") String base64_image_content);

    /**
     * 提交推广链接
     */
    @FormUrlEncoded
    @POST("/api/user/partner/add")
    Observable<BaseDataModel> commitPartnerUrl(@FieldMap Map<String, Object> parames);

    /**
     * 获取百分比合伙人的详情情况
     */
    @GET("/api/user/income/distribution")
    Observable<DistributionDetailModel> getDistributionDetailUrl(@Query("type") int type, @Query("shop_id") String shop_id);

    /**
     * 获取百分比合伙人列表上方的数据情况
     */
    @GET("/api/user/partner/record")
    Observable<BusinessModel> getCityDistributionUrl(@Query("type") int type, @Query("project") int project);

    /**
     * 获取合伙人的头信息
     */
    @GET("/api/user/partner/record")
    Observable<DistributionPartnerModel> requestCityInfoUrl(@Query("type") String type, @Query("project") int project);

    /**
     * 成员详情
     */
    @FormUrlEncoded
    @POST("/api/user/partner/member")
    Observable<MemberDetailModel> getMemberListUrl(@FieldMap Map<String, Object> parames);

    /**
     * 成员详情下方的列表
     */
    @GET("/api/user/income")
    Observable<GoodsPartnerPercentModel> getPercentageUrl(@QueryMap Map<String, Object> parames);

    /**
     * 提交开通合伙人申请
     */
    @FormUrlEncoded
    @POST("/api/user/partner/apply")
    Observable<BaseDataModel> openDistribution(@FieldMap Map<String, Object> parames);

    /**
     * 同步子账号
     */
    @FormUrlEncoded
    @POST("/api/user/partner/member_add")
    Observable<BaseModel> getMemberAddUrl(@FieldMap Map<String, Object> parames);

    /**
     * 添加邀请码
     */
    @FormUrlEncoded
    @POST("/api/user/info/invite")
    Observable<InviteInfoModel> getInviteInfo(@Field("invite_code") String code);

    /**
     * 获取搜索结果列表
     */
    @GET("/api/activity/title")
    Observable<SearchActivModel> getSearchActivUrl(@Query("keyword") String keyword);

    /**
     * 获取vip会员信息
     */
    @GET("/api/vip/view")
    Observable<NobilityOrderModel> getVipGood(@Query("vip_id") String vip_id);

    /**
     * VIp余额支付
     */
    @FormUrlEncoded
    @POST("/api/vip/payment")
    Observable<BaseModel> payBalanceVip(@Field("payment_type") String payment_type, @Field("vip_id") String vip_id);

    /**
     * VIp支付宝支付
     */
    @FormUrlEncoded
    @POST("/api/vip/payment")
    Observable<NobilityAlipayModel> payAlipayVip(@Field("payment_type") String payment_type, @Field("vip_id") String vip_id);

    /**
     * VIp微信支付
     */
    @FormUrlEncoded
    @POST("/api/vip/payment")
    Observable<ChargeModel> payWeichatVip(@Field("payment_type") String payment_type, @Field("vip_id") String vip_id);
}
