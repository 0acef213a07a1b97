package zennobex.com.lmsc.common.connect;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import zennobex.com.lmsc.fuc.main.MainModel;
import zennobex.com.lmsc.fuc.main.activity.ActivityMainModel;
import zennobex.com.lmsc.fuc.main.activity.info.AcInfoModel;
import zennobex.com.lmsc.fuc.main.activity.info.CanvassModel;
import zennobex.com.lmsc.fuc.main.activity.info.SearchEnterModel;
import zennobex.com.lmsc.fuc.main.activity.rankinglist.RankingListModel;
import zennobex.com.lmsc.fuc.main.activity.sponsorlist.SponsorListModel;
import zennobex.com.lmsc.fuc.main.activity.sponsorlist.SupportOrderModel;
import zennobex.com.lmsc.fuc.main.chat.info.ChatListModel;
import zennobex.com.lmsc.fuc.main.knowledge.KnowledgeMainModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.BarrageModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.comments.CommentDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.comments.CommentsModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.follow.FollowModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.hot.HotModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.kno.KnoKnoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.activity.LecturerActivityModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.audio.AllAudioModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseBaseModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExcuseListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ExitRoomModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.GiftListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.IsRoomControlModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.JoinRoomModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.LiveIsPayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ReceiverRedPacketModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackeInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.RedPackeListPageModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.SendGiftModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.SendRedModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.ViewerListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.VipListModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.AliPayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.BalancePayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.VipOrderModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.WechatPayModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.search.SearchModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.mine.model.myactivity.MyActivityModel;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

public interface KnowledgeService {
	/**
	 * 主页知识tab
	 * @return
	 */
	@GET("/api/knowledge/live")
	Observable<HotModel> hot(@Query("cur_page") int cur_page);

	/**
	 * 主页知识tab
	 * @return
	 */
	@GET("/api/knowledge/album")
	Observable<KnoKnoModel> albumList(@Query("album_class_id")String album_class_id,@Query("cur_page") int cur_page);
	/**
	 * 知识 主页 更多
	 * @return
	 */
	@GET("/api/album_class")
	Observable<KnowledgeMainModel> albumClass();

	/**
	 * 主页知识tab
	 * @return
	 */
	@GET("/api/knowledge/collection")
	Observable<FollowModel> collectionList(@Query("cur_page") int cur_page);

	/**
	 * 音频点赞
	 * @param cid 音频评论id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/album_audio_comment/likes")
	Observable<BaseModel> likes(@Field("cid") String cid);

	/**
	 * 发送ppt
	 * @param room_id 房间号
	 * @param url ppt地址
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/room/ppt")
	Observable<BaseModel> setPpt(@Field("room_id") int room_id, @Field("url") String url);

	/**
	 * The registration_id parameter is the only form field here. If it is null, the POST is sent
	 * with an empty form body instead of failing on the client side.
	 */
	@FormUrlEncoded
	@POST("/api/user/info/bind_device_uuid")
	Observable<BaseModel> bind_device_uuid(@Field("registration_id") String registration_id);

	/**
	 * 大咖更多
	 * @param seller_uid 大咖id
	 * @return
	 */
	@GET("/api/seller")
	Observable<LecturerInfoModel> LecturerInfo(@Query("seller_uid") String seller_uid,
			@Query("type") String type,@Query("cur_page") int cur_page);

	/**
	 * 查看直播间用户
	 * @param room_id 房间号
	 * @return
	 */
	@GET("/api/room/viewer")
	Observable<ViewerListModel> ViewerList(@Query("room_id") int room_id);

	/**
	 * 评论详情
	 * @param cid 评论id
	 * @param album_audio_id 音频id
	 * @return
	 */
	@GET("/api/user/album_audio_comment/view")
	Observable<CommentDetailsModel> commentDetails(@Query("cid") String cid, @Query("audio_id") String album_audio_id);

	/**
	 * 获取评论列表
	 * @param audio_id 音频id
	 * @return
	 */
	@GET("/api/user/album_audio_comment")
	Observable<CommentsModel> album_audio_comment(@Query("audio_id") String audio_id,@Query("cur_page") int page);

	/**
	 * The Java parameter names differ from the names sent to the server: comment_text is sent as
	 * "comment" and comment_id is sent as "pid". When comment_id is null, the pid field is left
	 * out of the form body altogether rather than sent empty.
	 */
	@FormUrlEncoded
	@POST("/api/user/album_audio_comment/add")
	Observable<BaseModel>  addComment(@Field("audio_id") String audio_id, @Field("comment") String comment_text, @Field("pid") String comment_id);

	/**
	 * 弹幕
	 * @param audio_id 音频id
	 * @return
	 */
	@GET("/api/user/album_audio_comment/barrage")
	Observable<BarrageModel> barrage(@Query("audio_id") String audio_id, @Query("cur_page") int cur_page, @Query("per_page") int per_page);


	/**
	 * 专辑 播放页 音频内容
	 * @param id 专辑id
	 * @return
	 */
	@GET("/api/album/view")
	Observable<SpecialDetailsModel> SpecialDetails(@Query("id")String id);

	/**
	 * 直播音频 详情
	 * @param id 音频id
	 * @return
	 */
	@GET("/api/user/live_audio/view")
	Observable<SpecialDetailsModel> audioPlayDetails(@Query("id")String id);

	/**
	 * 专辑 播放页 音频
	 * @param id 音频id
	 * @return
	 */
	@GET("/api/audio/play")
	Observable<AudioPlayModel> audioPlay(@Query("id")String id);

	/**
	 * 专辑 播放页 评论分享 统计 分享次数
	 * @param audio_id 音频id
	 * @return
	 */
	@GET("/api/user/album_audio_comment/share")
	Observable<BaseModel> albumAudioShare(@Query("audio_id")String audio_id);


	/**
	 * 音频播放 结束 添加 积分 和 等级
	 * @param seconds 持续播放的时长
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/audio/finish")
	Observable<BaseModel> addGradeAndPoints(@Field("seconds")long seconds);

	/**
	 * 获取支付信息
	 * @param topic 类型
	 * @param t_id 信息id
	 * @return
	 */
	@GET("/api/user/payment_log/view")
	Observable<PayInfoModel> placeOrder(@Query("topic")String topic,@Query("t_id")String t_id);

	/**
	 * 信息 收藏
	 * @param t_id
	 * @param topic
	 * @param sub_topic
	 * @return
	 */
	@GET("/api/user/collection/save")
	Observable<CollectionModel> collection(@Query("t_id")String t_id,@Query("topic")String topic,@Query("sub_topic")String sub_topic);

	/**
	 * 获取支付信息
	 * @param topic 类型
	 * @param t_id 信息id
	 * @return
	 */
	@GET("/api/user/payment_log/dialog")
	Observable<DialogModel> dialog(@Query("topic")String topic,@Query("t_id")String t_id);

	/**
	 * 用户余额支付
	 * @param payment_type 支付类型
	 * @param topic 类型
	 * @param t_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/payment_log/payment")
	Observable<BalancePayModel> balancePay(@Field("payment_type")String payment_type,
									@Field("topic")String topic,
									@Field("t_id")String t_id);
	/**
	 * 微信支付
	 * @param payment_type 支付类型
	 * @param topic 类型
	 * @param t_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/payment_log/payment")
	Observable<WechatPayModel> wechatPay(@Field("payment_type")String payment_type,
										 @Field("topic")String topic,
										 @Field("t_id")String t_id);

	/**
	 * 支付宝支付
	 * @param payment_type 支付类型
	 * @param topic 类型
	 * @param t_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/payment_log/payment")
	Observable<AliPayModel> aliPay(@Field("payment_type")String payment_type,
								   @Field("topic")String topic,
								   @Field("t_id")String t_id);


	/**
	 * 获取聊天信息
	 * @return
	 */
	@GET("/api/chat/token")
	Observable<MainModel> token();

	/**
	 * 陌生人 会话栏
	 * @param s_us  陌生人 id
	 * @return
	 */
	@GET("/api/user/info/bitch")
	public Observable<ChatListModel> userInfoLIst(@Query("s_uid") String s_us);

	/**
	 * 用户余额支付
	 * @param payment_type 支付类型
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<BalancePayModel> balanceSupportPay(@Field("payment_type")String payment_type,
											 @Field("activity_id")String activity_id,
											 @Field("money")String money,
											 @Field("remark")String remark);


	/**
	 * 微信支付
	 * @param payment_type 支付类型
	 * @param activity_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<WechatPayModel> wechatSupportPay(@Field("payment_type")String payment_type,
										 @Field("activity_id")String activity_id,
										 @Field("money")String money,
										 @Field("remark")String remark);

	/**
	 * 支付宝支付
	 * @param payment_type 支付类型
	 * @param activity_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<AliPayModel> aliSupportPay(@Field("payment_type")String payment_type,
								   @Field("activity_id")String activity_id,
								   @Field("money")String money,
								   @Field("remark")String remark);

	/**
	 * 添加等级
	 * @param type 类型
	 * @return
	 */
	@GET("/api/users_grade/add")
	Observable<IsRoomControlModel> addGrade(@Query("type")String type);

	/**
	 * The sort value is an int, so it is always sent, 0 included. The id parameter is a String and
	 * is dropped from the query when it is null. The response is parsed as IsRoomControlModel, the
	 * same type that addGrade and isRoomControl use.
	 */
	@GET("/api/user/live_audio/sort")
	Observable<IsRoomControlModel> sort(@Query("id")String id,@Query("sort")int sort);

	/**
	 * VIP 支付
	 * @param vip_id vip类型id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<BalancePayModel> balanceVipPay(@Field("payment_type")String payment_type,
											 @Field("vip_id")String vip_id);


	/**
	 * 微信支付
	 * @param payment_type 支付类型
	 * @param vip_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<WechatPayModel> wechatVipPay(@Field("payment_type")String payment_type,
										 @Field("vip_id")String vip_id);

	/**
	 * 支付宝支付
	 * @param payment_type 支付类型
	 * @param vip_id id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/support/payment")
	Observable<AliPayModel> aliVipPay(@Field("payment_type")String payment_type,
								   @Field("vip_id")String vip_id);

	/**
	 * vip 支付页面
	 * @param vip_id vip类型id
	 * @return
	 */
	@GET("/api/vip/view")
	Observable<VipOrderModel> vipOrder(@Query("vip_id") String vip_id);

	/**
	 * 支持票购买 order
	 * @param activity_id  活动id
	 * @return
	 */
	@GET("/api/support/index")
	Observable<SupportOrderModel> supportOrder(@Query("activity_id")String activity_id);



	/**
	 *
	 * @param id  活动
	 * @return
	 */
	@GET("activity/more")
	Observable<BaseModel> moreAc(@Query("id")int id);



	/**
	 **申请连麦
	 **@param room_id  房间号
	 **@param action   0 连麦 1 禁言
	 ** @param uid  去除禁用uid ： 0
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/room_action/add")
	Observable<ExcuseBaseModel>  addExcuse(@Field("room_id") String room_id,@Field("action")int action,@Field("uid")int uid);

	/**
	 *
	 * @param room_id  房间号
	 * @param action   0 连麦 1 禁言
	 * @param uid  去除禁用uid ： 0
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/room_action/del")
	Observable<ExcuseBaseModel>  delExcuse(@Field("room_id") String room_id,@Field("action")int action,@Field("uid")int uid);

	/**
	 *
	 * @param room_id  房间号
	 * @param action   0 连麦 1 禁言
	 * @return
	 */
	@GET("/api/user/room_action")
	Observable<ExcuseListModel>  getExcuseList(@Query("room_id") String room_id, @Query("action")int action);

	/**
	 *获取直播间是否连麦
	 * @param anchor_uid  主播id
	 * @return
	 */
	@GET("/api/user/room_control/check")
	Observable<IsRoomControlModel>  isRoomControl(@Query("anchor_uid") String anchor_uid);

	/**
	 *获取直播付费信息
	 * @param topic  liveAudio
	 * @param t_id 音频id
	 * @return
	 */
	@GET("/api/user/payment_log/dialog")
	Observable<LiveIsPayModel>  getIsPay(@Query("topic") String topic,@Query("t_id") int t_id);


	/**
	 * 加入直播间
	 * @param room_id  房间号
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/room/in")
	Observable<JoinRoomModel>  joinRoom(@Field("room_id") String room_id);

	/**
	 * 离开直播间
	 * @param room_id  房间号
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/room/out")
	Observable<ExitRoomModel>  exitRoom(@Field("room_id") String room_id);

	/**
	 * This takes no parameters, and nothing is cached here. Every subscription fetches the gift
	 * list again.
	 */
	@GET("/api/live_gift")
	Observable<GiftListModel>  getGiftList();

	/**
	 * The bag_id parameter is an int, so it is always in the form body, 0 included. The response
	 * is parsed as RedPackListModel.
	 */
	@FormUrlEncoded
	@POST("/api/user/bag")
	Observable<RedPackListModel>  getRedPackList(@Field("bag_id") int bag_id);

	/**
	 * This takes the same single bag_id field as getRedPackList. The two differ only in path and
	 * response type, and neither sends a page number field.
	 */
	@FormUrlEncoded
	@POST("/api/user/bag/more")
	Observable<RedPackeListPageModel>  getRedPackeListPage(@Field("bag_id") int bag_id);

	/**
	 * This call sits under the /api/user/bag path but is keyed by room_id, not bag_id. It uses a
	 * form POST even though it only reads data.
	 */
	@FormUrlEncoded
	@POST("/api/user/bag/view")
	Observable<RedPackeInfoModel>  getRedPackeInfo(@Field("room_id") int room_id);

	/**
	 * Like getGiftList, this is a plain GET with no parameters. Each subscription requests the VIP
	 * list again.
	 */
	@GET("/api/vip")
	Observable<VipListModel>  getVipList();

	/**
	 * 领取红包
	 * @param bag_id 红包id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/bag/receive")
	Observable<ReceiverRedPacketModel>  receiverRedPacket(@Field("bag_id") int bag_id);

	/**
	 * 赠送礼物
	 * @param room_id
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/live_gift/send")
	Observable<SendGiftModel>  sendGift(@Field("room_id") int room_id,@Field("to_user_id") String to_user_id,@Field("gift_id") int gift_id,@Field("num") int num);

	/**
	 * 发红包
	 * @param amount  金额
	 * @param num  红包个数
	 *  @param room_id 房间号
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/user/bag/add")
	Observable<SendRedModel>  sendRed(@Field("amount") String amount,@Field("num") String num,@Field("room_id") String room_id);

	/**
	 * 融云 聊天室消息
	 * @param toChatroomId 聊天室id
	 * @return
	 */
	@FormUrlEncoded
	@POST("https://api.cn.ronghub.com/message/chatroom/publish.json")
	public Observable<String> pushRongMsg(@Header("App-Key") String appKey,
                                          @Header("Nonce") long terminalId,
                                          @Header("Timestamp") long timestamp,
                                          @Header("Signature") String sign,
                                          @Field("fromUserId") String fromUserId,
                                          @Field("toChatroomId") String toChatroomId,
                                          @Field("objectName") String objectName,
                                          @Field("content") String content);
	/**
	 * This is the broadcast overload of pushRongMsg. It differs from the chatroom version only by
	 * having no toChatroomId field, so Java chooses between the two by argument count: 7 arguments
	 * select broadcast, 8 select chatroom. The absolute URL skips the base URL. The
	 * needUserId:false header is a fixed header added to every request from this method, and the
	 * chatroom overload does not send it. The Nonce header value comes from the terminalId
	 * parameter.
	 */
	@Headers({"needUserId:false"})
	@FormUrlEncoded
	@POST("https://api.cn.ronghub.com/message/broadcast.json")
	public Observable<String> pushRongMsg(@Header("App-Key") String appKey,
                                          @Header("Nonce") long terminalId,
                                          @Header("Timestamp") long timestamp,
                                          @Header("Signature") String sign,
                                          @Field("fromUserId") String fromUserId,
                                          @Field("objectName") String objectName,
                                          @Field("content") String content);

	/**
	 * 活动 分类
	 * @return
	 */
	@GET("/api/activity_class")
	Observable<ActivityMainModel> activityClass();

	/**
	 * 报名 活动
	 * @param activity_id 活动id
	 * @param summary 简介
	 * @param photos 图片
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/activity_enter/add")
	Observable<BaseModel> addActivity(@Field("activity_id") String activity_id, @Field("summary") String summary,
			@Field("photos") String photos);

	/**
	 * 大咖 全部专辑
	 * @param seller_uid 大咖id
	 * @return
	 */
	@GET("/api/seller/album")
	Observable<LecturerInfoModel> allAlbum(@Query("seller_uid") String seller_uid, @Query("cur_page") int cur_page);

	/**
	 * 大咖 全部音频
	 * @param seller_uid 大咖id
	 * @return
	 */
	@GET("/api/seller/audio")
	Observable<LecturerInfoModel> allAudioModel(@Query("seller_uid") String seller_uid, @Query("cur_page") int cur_page);

	/**
	 * 大咖 全部直播
	 * @param seller_uid 大咖id
	 * @return
	 */
	@GET("/api/seller/live")
	Observable<AllAudioModel> alllive(@Query("seller_uid") String seller_uid, @Query("cur_page") int cur_page);

	/**
	 * 活动 投票
	 * @param activity_id 活动id
	 * @param vote_user_id 被投票用户id
	 * @param mobi 手机号
	 * @return
	 */
	@FormUrlEncoded
	@POST("/api/activity/vote")
	Observable<CanvassModel> canvass(@Field("activity_id") int activity_id, @Field("vote_user_id") String vote_user_id,
			@Field("mobi") String mobi);

	/**
	 * 活动 详情
	 * @param id 活动id
	 * @return
	 */
	@GET("/api/activity/details")
	Observable<AcInfoModel> getAcInfo(@Query("id") String id, @Query("cur_page") int cur_page, @Query("per_page") int per_page);

	/**
	 * 我的活动
	 * @param tab 标签
	 * @return
	 */
	@GET("/api/user/activity")
	Observable<MyActivityModel> myActivityData(@Query("tab") String tab, @Query("cur_page") int cur_page);

	/**
	 * 指定用户的活动
	 * @param tab 标签
	 * @param t_user_id 用户id
	 * @return
	 */
	@GET("/api/user/activity")
	Observable<LecturerActivityModel> myActivityData(@Query("tab") String tab, @Query("cur_page") int cur_page,
			@Query("t_user_id") String t_user_id);

	/**
	 * 赞 排行榜
	 * @param vote_id 投票id
	 * @return
	 */
	@GET("/api/activity/likes")
	Observable<BaseModel> rankingLikes(@Query("vote_id") String vote_id);

	/**
	 * 排行榜
	 * @param id 活动id
	 * @return
	 */
	@GET("/api/activity/more")
	Observable<RankingListModel> rankingList(@Query("id") String id, @Query("rank") int rank, @Query("cur_page") int cur_page);

	/**
	 * 搜索
	 * @param keyword 关键字
	 * @return
	 */
	@GET("/api/search")
	Observable<SearchModel> search(@Query("keyword") String keyword, @Query("from") String from, @Query("tab") String tab,
			@Query("cur_page") int cur_page);

	/**
	 * 活动 报名者 搜索
	 * @param id 活动id
	 * @param keyword 关键字
	 * @return
	 */
	@GET("/api/activity/search")
	Observable<SearchEnterModel> searchAc(@Query("id") String id, @Query("keyword") String keyword);

	/**
	 * 支持 排行榜
	 * @param activity_id 活动id
	 * @return
	 */
	@GET("/api/support/rank")
	Observable<SponsorListModel> supportList(@Query("activity_id") String activity_id, @Query("cur_page") int cur_page);

}
