/*
 * Declares the HTTP API for the account side of the app as a Retrofit service interface: each
 * method names one endpoint path, and its parameters become URL query keys (for GET) or
 * form-encoded body fields (for POST). Retrofit builds the implementation at runtime, and each
 * call returns an RxJava Observable whose element type is what the response body is converted
 * into. Most methods stand alone; paging methods share the cur_page/per_page pair. Some paths are
 * declared more than once with different result types, such as the recharge payment and collection
 * endpoints. For these, the caller picks the parsed shape by choosing which method to call.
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

import zennobex.com.lmsc.common.bean.AuthenBean;
import zennobex.com.lmsc.fuc.login_register.login.UserModel;
import zennobex.com.lmsc.fuc.login_register.register.RegisterModel;
import zennobex.com.lmsc.fuc.login_register.security.SecurityModel;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.AuthenResult;
import zennobex.com.lmsc.fuc.main.mine.model.collect.CollectModel;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.album.PurchasedAlbumModel;
import zennobex.com.lmsc.fuc.main.mine.model.collect.purchased.childfragment.audio.PurchasedAudioModel;
import zennobex.com.lmsc.fuc.main.mine.model.fans.FansModel;
import zennobex.com.lmsc.fuc.main.mine.model.integral.IntegralModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylevel.UserGradeModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.MyLive;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.add_control.AddControlModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AlbumInfo;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AlbumTypeList;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum.AlbumUpdateResult;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio.AudioInfo;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.addaudio.AudioUpdateResult;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.AddTagResult;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.label.AlbumTagList;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum.LiveAlbum;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio.LiveAudio;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.mycontrol.ControlModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.DeletePreviewModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.LiveType;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.PrepareLiveModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.PreviewInitModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.preparelive.PreviewModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.WhiteListModel;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.white_list.search.WhiteSearchModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletResult;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.addgold.GoldIndex;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.bank.UserBank;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.consume_history.ConsumeHistoryModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.gold_withdraw_history.GoldWithdrawHistory;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.income.IncomeResult;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_gold.GoldGiftModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.IntegrationModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.RuleModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.AliPayModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.ChargeModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeModel;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.rechargehistory.ChargeHistory;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdraw.WithdrawIndex;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.withdrawhistory.WithdrawHistory;
import zennobex.com.lmsc.fuc.main.mine.model.signin.SigninModel;
import zennobex.com.lmsc.fuc.main.mine.model.system_setting.SystemSettingModel;
import zennobex.com.lmsc.fuc.main.mine.model.tfans.TFansModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * No state is held here: every method is stateless and maps one call to one request. With the
 * usual RxJava call adapter, nothing is sent until the returned Observable is subscribed, and each
 * new subscription sends the request again. Paths begin with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any path segment the base URL carries.
 */
public interface UserService {
    /**
     * The Java parameter is named mobile, but its value is sent under the query key "account", so
     * any account string the server accepts can be passed here. Both values travel in the URL
     * query string of a GET request, not in a body. Retrofit omits a query key whose value is
     * null, so a null password yields a request with no password parameter rather than an empty
     * one.
     */
    @GET("/api/user/login")
    Observable<UserModel> login(@Query("account") String mobile, @Query("password") String password);

    /**
     * Sends five query values in one GET. The mobile number goes under "mobi", which is the key
     * register and account also use, not the "account" key used by login. The bind_id value must
     * come from an earlier response the caller holds; this interface does not produce it. The
     * result is parsed as a UserModel, the same type the login variants return.
     */
    @GET("/api/user/login/bind")
    Observable<UserModel> bind(@Query("mobi") String mobile,
                               @Query("code") String code,
                               @Query("bind_id") String bind_id,
                               @Query("password") String password,
                               @Query("confirm_password") String confirm_password);

    /**
     * Takes a single code string as its only query value and returns a UserModel, so callers can
     * treat its result like the other login responses.
     */
    @GET("/api/user/login/wechat")
    Observable<UserModel> loginWithWeChat(@Query("code") String code);

    /**
     * Sends only a guid query value with no password, and still returns a UserModel. The caller
     * must supply and keep the guid itself.
     */
    @GET("/api/user/login/tourist")
    Observable<UserModel> loginWithVisitor(@Query("guid") String guid);

    /**
     * Sends the mobile number and code as "mobi" and "code". Unlike account below, which sends the
     * same two keys plus credentials, this call returns a RegisterModel rather than a UserModel.
     */
    @GET("/api/user/register")
    Observable<RegisterModel> register(@Query("mobi") String mobile, @Query("code") String code);

    /**
     * Takes the same mobi and code pair as register, plus account, password and confirm_password.
     * The result is a UserModel, so a successful call yields the same shape as a login.
     */
    @GET("/api/user/register/account")
    Observable<UserModel> account(@Query("mobi") String mobile,
                                  @Query("code") String code,
                                  @Query("account") String account,
                                  @Query("password") String password,
                                  @Query("confirm_password") String confirm_password);

    /**
     * Takes no parameters; the result is parsed into a SecurityModel.
     */
    @GET("/api/security_question")
    Observable<SecurityModel> question();

    /**
     * A form POST with a single field, "security_question". The generic BaseModel result carries
     * no data specific to this call.
     */
    @FormUrlEncoded
    @POST("/api/security_question/query")
    Observable<BaseModel> setQuestion(@Field("security_question") String security_question);

    /**
     * 通用接口
     */
    @FormUrlEncoded
    @POST("/api/common/version")
    Observable<SystemSettingModel> version(@Field("platform") String platform, @Field("version_alias") String alias);


    /**
     * 主播认证
     */
    @GET("/api/user/anchor")
    Observable<AuthenBean> anchor();

    /**
     * Each map entry becomes one form field, with the key as the field name and the value
     * converted to a string. Retrofit rejects a null key or value in a FieldMap with
     * IllegalArgumentException when the request is built, so callers must drop empty entries
     * before passing the map. The field names the server expects are not fixed by this interface.
     */
    @FormUrlEncoded
    @POST("/api/user/anchor/save")
    Observable<AuthenResult> anchorCreate(@FieldMap Map<String, Object> map);

    /**
     * Declared exactly like anchorCreate, with the same map contract, null rules and result type;
     * only the path differs. Which of the two to call is the caller's choice.
     */
    @FormUrlEncoded
    @POST("/api/user/anchor/update")
    Observable<AuthenResult> anchorUpdate(@FieldMap Map<String, Object> map);

    /**
     * 资源
     */
    @FormUrlEncoded
    @POST("/api/user/resource/add")
    Observable<BaseModel> addResource(@Field("type") int type, @Field("name") String name, @Field("content") Object content, @Field("other") Object other);

    /**
     * Identifies the resource by the int type plus a string id sent under the key "s_id". This
     * differs from the "id" key resourceSave uses, so the two calls cannot share a parameter map.
     */
    @FormUrlEncoded
    @POST("/api/user/resource/del")
    Observable<BaseModel> delResource(@Field("type") int type, @Field("s_id") String sId);

    /**
     * A paged GET: cur_page selects the page and per_page its size. The response is always parsed
     * into MusicModel whatever type is passed, so a type whose items do not match that model's
     * fields is converted anyway. Missing fields are left at their defaults.
     */
    @GET("/api/user/resource")
    Observable<MusicModel> getResource(@Query("type") int type, @Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * Unlike addResource, delResource and getResource, which send type as an int, this method
     * takes type as a String. The caller must pass the same textual form the server expects, for
     * example "1" rather than 1. All five fields are strings; Retrofit omits any field whose value
     * is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/user/resource/save")
    Observable<BaseModel> resourceSave(@Field("type") String type,
                                       @Field("id") String id,
                                       @Field("name") String name,
                                       @Field("content") String content,
                                       @Field("other") String other);

    /**
     * Sends the requested rule key as a form field and parses the reply into RuleModel. RuleModel
     * lives under the wallet integration package, so the reply is read with that type's fields
     * whatever rule key is asked for.
     */
    @FormUrlEncoded
    @POST("/api/rule")
    Observable<RuleModel> rule(@Field("rule") String rule);

    /**
     * Sends "cur" as an int form field to the sign-in add path. Only a BaseModel comes back, so a
     * caller that needs the updated list must follow with getSignList.
     */
    @FormUrlEncoded
    @POST("/api/sign_in/add")
    Observable<BaseModel> sign(@Field("cur") int cur);

    /**
     * Uses the same single "cur" field as sign but posts to the list path and parses a
     * SigninModel. The two calls differ only in path and result type.
     */
    @FormUrlEncoded
    @POST("/api/sign_in/signList")
    Observable<SigninModel> getSignList(@Field("cur") int cur);

    /**
     * 主播管控
     *
     * @param cur_page
     * @param per_page
     * @return
     */
    @GET("/api/user/room_control")
    Observable<ControlModel> myControl(@Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * Adds an entry by sending the other user's id under "room_control_user_id". The returned
     * AddControlModel is the only result type here that reports on the added entry.
     */
    @FormUrlEncoded
    @POST("/api/user/room_control/add")
    Observable<AddControlModel> addControl(@Field("room_control_user_id") String room_control_user_id);

    /**
     * Deletes by a field named "id", not by the "room_control_user_id" that addControl sends. The
     * caller must pass whatever identifier the list or add response supplies for the entry, which
     * may not be the user id.
     */
    @FormUrlEncoded
    @POST("/api/user/room_control/del")
    Observable<BaseModel> deleteControl(@Field("id") String id);

    /**
     * 白名单保存
     *
     * @param type
     * @param tId
     * @param uid
     * @return
     */
    @GET("/api/user/white/save")
    Observable<BaseModel> whiteSave(@Query("type") String type, @Query("t_id") String tId, @Query("uid") String uid);

    /**
     * 查询预览直播是否有数据
     *
     * @return
     */
    @GET("/api/user/live/init")
    Observable<PreviewInitModel> getPreviewLive();

    /**
     * 删除预览直播
     *
     * @return
     */
    @GET("/api/user/live/del")
    Observable<DeletePreviewModel> deletePreviewLive();

    /**
     * 白名单列表
     *
     * @param type
     * @param tId
     * @return
     */
    @GET("/api/user/white")
    Observable<WhiteListModel> whiteList(@Query("type") String type, @Query("t_id") String tId, @Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 搜索用户
     *
     * @param type
     * @param tId
     * @param keyword
     * @return
     */
    @GET("/api/user/white/search")
    Observable<WhiteSearchModel> whiteSearch(@Query("type") String type, @Query("t_id") String tId, @Query("keyword") String keyword);

    /**
     * 开始预览
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/live/preview")
    Observable<PreviewModel> previewLive(@FieldMap Map<String, Object> map);

    /**
     * 开始直播
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/live/add")
    Observable<PrepareLiveModel> prepareLive(@FieldMap Map<String, Object> map);

    /**
     * 当前正在直播
     *
     * @return
     */
    @GET("/api/user/live")
    Observable<MyLive> live();

    /**
     * 直播类型
     *
     * @return
     */
    @GET("/api/live_class")
    Observable<LiveType> liveType();

    /**
     * 专辑
     *
     * @return
     */
    @GET("/api/user/live_album")
    Observable<LiveAlbum> myAlbums(@Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 语音
     *
     * @return
     */
    @GET("/api/user/live_audio")
    Observable<LiveAudio> myAudios(@Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 添加标签
     *
     * @param code
     * @param tId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/album_tag/add")
    Observable<AddTagResult> addTag(@Field("name") String code, @Field("pid") int tId);

    /**
     * 专辑标签
     *
     * @return
     */
    @GET("/api/album_tag")
    Observable<AlbumTagList> albumTagList();

    /**
     * 删除标签
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/album_tag/del")
    Observable<BaseModel> deleteTag(@Field("id") String id);

    /**
     * 修改专辑
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/live_album/save")
    Observable<AlbumUpdateResult> albumUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取专辑所有信息
     *
     * @param id
     * @return
     */
    @GET("/api/user/live_album/view")
    Observable<AlbumInfo> Albuminfo(@Query("id") String id);

    /**
     * 获取专辑类型
     */
    @GET("/api/album_class")
    Observable<AlbumTypeList> albumTypeList();

    /**
     * 修改语音
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/live_audio/save")
    Observable<AudioUpdateResult> audioUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取语音信息
     * @param id
     * @return
     */
    @GET("/api/user/live_audio/view")
    Observable<AudioInfo> audioInfo(@Query("id") String id);



    /**
     * 用户授权 免费 等级 付费
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/users_rank_rule_verify/upgrade")
    Observable<BaseModel> userUpgrade(@Field("p") String id);

    /**
     * 我的钱包
     */
    @GET("/api/user/wallet")
    Observable<MyWalletResult> myWallet();

    /**
     * 收益
     */
    @GET("/api/user/income")
    Observable<IncomeResult> income(@Query("topic") int topic, @Query("startDate") String startDate,
                                    @Query("endDate") String endDate, @Query("cur_page") int curPage,
                                    @Query("per_page") int perPage);

    /**
     * 我的等级
     */
    @GET("/api/grade")
    Observable<UserGradeModel> userGrade();

    /**
     * 铁粉列表
     */
    @FormUrlEncoded
    @POST("/api/user/info/ironfans")
    Observable<TFansModel> getTFans(@Field("cur_page") int cur_page);

    /**
     * 钻石账户
     */
    @GET("/api/user/recharge")
    Observable<RechargeModel> recharge();

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("/api/user/recharge/payment")
    Observable<ChargeModel> chargeWithWeXin(@Field("payment_id") int payment_id, @Field("amount") String amount);

    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("/api/user/recharge/payment")
    Observable<AliPayModel> chargeWithAlipay(@Field("payment_id") int payment_id, @Field("amount") String amount);

    /**
     * 充值记录
     */
    @GET("/api/user/recharge/record")
    Observable<ChargeHistory> chargeRecord(@Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 钻石 余额
     *
     * @return
     */
    @GET("/api/user/gold")
    Observable<GoldIndex> goldIndex();

    /**
     * 积分账户
     */
    @GET("/api/users_points/todayPoint")
    Observable<IntegralModel> todayIntegral();

    /**
     * 积分明细
     */
    @GET("/api/users_points")
    Observable<IntegrationModel> userPoint(@Query("type") String type, @Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 消费记录
     *
     * @return
     */
    @GET("/api/user/consume_record")
    Observable<ConsumeHistoryModel> consumeRecord(@Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("/api/user/users_bank/save")
    Observable<BaseModel> addBankCard(@FieldMap Map<String, Object> map);

    /**
     * 获取银行卡信息
     */
    @GET("/api/user/users_bank")
    Observable<UserBank> userBank();

    /**
     * 钻石礼物
     */
    @GET("/api/user/gold/gift")
    Observable<GoldGiftModel> goldGift(@Query("type") String type, @Query("cur_page") int cur_page, @Query("per_page") int per_page);

    /**
     * 收藏
     */
    @GET("/api/user/collection")
    Observable<CollectModel> collection(@Query("topic") int topic, @Query("t_id") int user_id, @Query("sub_topic") int sub_topic, @Query("cur_page") int cur, @Query("per_page") int per);

    /**
     * 获取关注
     */
    @GET("/api/user/collection")
    Observable<FansModel> getFans(@Query("topic") int topic, @Query("t_id") int user_id, @Query("t_user_id") String t_user_id, @Query("cur_page") int cur, @Query("per_page") int per);

    /**
     * 付费专辑
     *
     * @param topic
     * @param user_id
     * @param sub_topic
     * @param cur
     * @param per
     * @return
     */
    @GET("/api/user/collection")
    Observable<PurchasedAlbumModel> getPurchasedAlbum(@Query("topic") int topic, @Query("t_id") int user_id, @Query("sub_topic") int sub_topic, @Query("cur_page") int cur, @Query("per_page") int per);

    /**
     * 付费音频
     *
     * @param topic
     * @param user_id
     * @param sub_topic
     * @param cur
     * @param per
     * @return
     */
    @GET("/api/user/collection")
    Observable<PurchasedAudioModel> getPurchasedAudio(@Query("topic") int topic, @Query("t_id") int user_id, @Query("sub_topic") int sub_topic, @Query("cur_page") int cur, @Query("per_page") int per);

    /**
     * 取款信息
     */
    @GET("/api/user/withdraw")
    Observable<WithdrawIndex> withdrawIndex(@Query("user_bank_id") int user_bank_id);

    /**
     * 取款申请
     */
    @FormUrlEncoded
    @POST("/api/user/withdraw/add")
    Observable<BaseModel> withdraw(@Field("user_bank_id") int user_bank_id, @Field("amount") String amount);

    /**
     * 取款记录
     */
    @GET("/api/user/withdraw/record")
    Observable<WithdrawHistory> withdrawHistory(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                                @Query("cur_page") int curPage, @Query("per_page") int perPage);

    /**
     * 提取钻石
     */
    @FormUrlEncoded
    @POST("/api/user/gold/add")
    Observable<BaseModel> goldWithdraw(@Field("amount") String amount);

    /**
     * 提取钻石历史记录
     */
    @GET("/api/user/gold/record")
    Observable<GoldWithdrawHistory> goldWithdrawHistory(@Query("cur_page") int curPage,
                                                        @Query("per_page") int perPage);

    /**
     * 用户等级信息
     * */
    @GET("/api/users_grade")
    Observable<BaseModel> grade();
}
