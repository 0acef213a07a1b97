/*
 * Runs the host side of an audio-only live broadcast: a TXLivePusher streams to an RTMP address
 * taken from the launching Intent once the permission request succeeds, and a RongIM chat room is
 * joined when the presenter returns a JoinRoomModel. A two-page ViewPager holds an empty page and
 * the chat page at index 1, and every successful presenter reply is forwarded to that chat page. A
 * second pager shows slide images returned through an activity result, and each page change sends
 * the selected image URL to the room. Short taps anywhere add a heart and count a like, and a
 * handler calls the presenter's grade request every minute. Back opens a confirm popup that stops
 * pushing, leaves the room and shows an income popup, whose close button finishes the activity.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.ugc.TXRecordCommon

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import kotlinx.android.synthetic.main.activity_push_live.*

import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.permission.RxPermissions
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.fuc.main.knowledge.helper.RongHelper
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.JoinRoomModel
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.CloseLivePopup
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.LiveIncomePopup
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.LivePresenter
import zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.ChatFragment
import zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment.NoFragment
import zennobex.com.lmsc.fuc.main.knowledge.utils.AndroidBug5497Workaround
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.fuc.main.mine.model.mylive.music.MusicModel
import zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio.MyAudioActivity
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

class PushLiveActivity : BaseRequestActivity<LivePresenter, BaseModel>(), ITXLivePushListener, View.OnClickListener {
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to tell a tap from a
     * press.
     */
    private var downTime: Long = 0
    /**
     * Likes counted by short taps in dispatchTouchEvent and passed to the income popup.
     */
    var loveNum: Int = 0

    override fun getChildPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    override fun getChildView(): Any {
        BarUtils.setStatusBarVisibility(this, false)
        return R.layout.activity_push_live
    }

    override fun isRegisterBus(): Boolean {
        return true
    }

    /**
     * Index 0 is a NoFragment and index 1 a ChatFragment; several methods cast index 1 to
     * ChatFragment. The array is only set in initView, so reading it earlier throws.
     */
    lateinit var mFragments: Array<BaseFragment<*, BaseModel>>
    private val mOnPagerChangeListenr = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {

        }

        // Sends the URL at the selected index; while mPptImages is null this sends null.
        override fun onPageSelected(i: Int) {
            mPresenter.sendMsgPPT(mPptImages?.get(i), mRoom)
        }

        override fun onPageScrollStateChanged(i: Int) {

        }
    }
    /**
     * Set on the first JoinRoomModel reply; onDestroy leaves the room only when this is non-null.
     */
    var mJoinRoomModel: JoinRoomModel? = null
    lateinit var mLivePusher: TXLivePusher
    lateinit var mLivePushConfig: TXLivePushConfig
    /**
     * Replaced in initView by the Intent's push_url, then trimmed to its part before "###" in
     * startPublishRtmp.
     */
    var rtmpUrl = "rtmp://YOUR_BIZID.livepush.myqcloud.com/live/YOUR_STREAM_ID?bizid=YOUR_BIZID"
    var mRoom: Int = 0
    val REQUEST_CODE_PPT = 1
    /**
     * Stays null until a slide result arrives, so the banner starts with zero pages.
     */
    var mPptImages: ArrayList<String>? = null
    lateinit var mBannerAdapter: PagerAdapter
    var screenHeight: Int = 0
    /**
     * Shared by the join retry and the grade timer; onDestroy clears every pending post on it.
     */
    var handler = Handler()
    /**
     * On success, fetches the user's info with the stored user id and sign. On failure, it
     * requests a new token and retries the join after 2 s with this same callback, so retries
     * repeat until a join succeeds or the activity is destroyed.
     */
    internal var mCallback: RongIMClient.OperationCallback = object : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            Log.d("LivePlayerActivity", "join success")
            val userId = MowApplication.getDataManager().mSharedPreferenceUtil.getUserId()
            mPresenter.getUserInfo(userId, MowApplication.getDataManager().mSharedPreferenceUtil.getSign())
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            if (isDestroyed) return
            ToastyUtils.showShort("聊天室加入失败,正在重新加入")
            Log.d("LivePlayerActivity", "join fail")
            mPresenter.getToken()
            // retry joining with this same callback
            handler.postDelayed({ RongIM.getInstance().joinChatRoom(mJoinRoomModel?.data?.chat_room_id, -1, this) }, 2000)
        }
    }
    /**
     * Both popups are created lazily and reused on later calls.
     */
    var mLiveIncomePopup: LiveIncomePopup? = null
    var mCloseLivePopup: CloseLivePopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    /**
     * Every reply reaches the chat page first; only a JoinRoomModel also triggers the chat room
     * join.
     */
    override fun requestSuccess(model: BaseModel, mode: BasePresenter.RequestMode) {
        mFragments!![1].requestSuccess(model, mode)
        if (model != null && model is JoinRoomModel) {
            mJoinRoomModel = model
            RongIM.getInstance().joinChatRoom(mJoinRoomModel?.data?.chat_room_id, -1, mCallback)
        }
    }

    /**
     * The base toast is shown only when onShowErrorToast returns true, so assigning a lambda that
     * returns false suppresses it.
     */
    override fun showErrorToast(model: BaseModel?, msg: String?) {
        if (onShowErrorToast.invoke(model, msg)) {
            super.showErrorToast(model, msg)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(findViewById<RelativeLayout>(R.id.v_root))

        mFragments = arrayOf<BaseFragment<*, BaseModel>>(NoFragment(), ChatFragment())
        v_viewpager.adapter = LiveFragmentAdapter(supportFragmentManager)
        // Opens on the chat page rather than the empty page.
        v_viewpager.currentItem = 1

        // The push URL and room id come from the launching Intent. The room defaults to -1.
        rtmpUrl = getIntent().getStringExtra("push_url")
        mRoom = getIntent().getIntExtra("room", -1)

        mLivePusher = TXLivePusher(this)
        mLivePushConfig = TXLivePushConfig()
        // Audio-only push, so no camera video is sent.
        mLivePushConfig.enablePureAudioPush(true)

        //基础推流配置
        mLivePusher.setConfig(mLivePushConfig)
        //视频录制回调
        mLivePusher.setVideoRecordListener(mRecordListener)

        // Pushing starts only when the subscriber receives true; otherwise the user is told live
        // streaming cannot start.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe { b -> if (b) startPublishRtmp() else ToastyUtils.showShort("拒绝权限后无法直播") }

        initBanner()

        // The first grade call comes one minute after setup; the runnable then reposts itself.
        handler.postDelayed(runnable, (60 * 1000).toLong())


        val views = arrayOf(v_close_ppt)
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.v_close_ppt -> {
                // Hides the slides and sends null so the room stops showing a slide.
                v_banner_container.visibility = View.GONE
                mPresenter.sendMsgPPT(null, mRoom)
            }
        }
    }

    /**
     * Each call installs a fresh adapter, so after a new slide result the banner restarts from
     * page 0.
     */
    private fun initBanner() {
        mBannerAdapter = BannerAdapter()
        v_banner.adapter = mBannerAdapter
        v_banner.setOnPageChangeListener(mOnPagerChangeListenr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Parses content such as ["a.png", "b.png"]: removing "[" and splitting on commas gives
        // "a.png" and  "b.png"], then quotes, "]", newlines and spaces are removed from each piece
        // before ImageUrlHelper resolves it.
        if (requestCode == REQUEST_CODE_PPT && resultCode == Activity.RESULT_OK && data != null) {
            val entity = data.getParcelableExtra<MusicModel.DataEntity.ListEntity>("ppt")
            if (entity != null) {
                mPptImages = ArrayList()
                for (s in entity.content.replace("[", "").split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                    mPptImages?.add(ImageUrlHelper.getRealImageUrl(s.replace("\"", "").replace("]", "").replace("\n", "").replace(" ", "")))
                }
                v_banner_container.visibility = View.VISIBLE
                initBanner()
                mBannerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The listener is detached before stopPusher so no further push events reach this activity. It
     * runs from both onDestroy and the close confirm, so it can run twice.
     */
    fun stopPublishRtmp() {
        //停止音乐流的推送
        mLivePusher.stopBGM()
        //停止屏幕录制
        mLivePusher.stopCameraPreview(true)
        mLivePusher.stopScreenCapture()
        //停止推流
        mLivePusher.setPushListener(null)
        mLivePusher.stopPusher()
        mLivePushConfig.setPauseImg(null)
    }

    private fun startPublishRtmp(): Boolean {

        //init rtmpUrl,判断推流地址合法性
        if (!TextUtils.isEmpty(rtmpUrl)) {
            val tmp = rtmpUrl.split("###".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (tmp.size > 0) {
                rtmpUrl = tmp[0]
            }
        }
        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl!!.trim { it <= ' ' }.toLowerCase().startsWith("rtmp://")) {
            //设置推流监听
            mLivePusher.setPushListener(this)
            //开始推流
            mLivePusher.startPusher(rtmpUrl!!.trim { it <= ' ' })
            return true
        } else {
            ToastyUtils.showShort("推流地址不合法，目前支持rtmp推流!")
        }
        return false
    }

    /**
     * Every record callback is empty, so record events are ignored.
     */
    val mRecordListener: TXRecordCommon.ITXVideoRecordListener = object : TXRecordCommon.ITXVideoRecordListener {
        override fun onRecordEvent(event: Int, param: Bundle?) {}
        override fun onRecordProgress(param: Long) {}
        //录制结束后，会回调
        override fun onRecordComplete(result: TXRecordCommon.TXRecordResult?) {}
    }


    override fun onResume() {
        super.onResume()

        // Paired with pausePusher in onStop, so pushing pauses while the activity is hidden.
        mLivePusher.resumePusher()
        // Asked once the pager has built its pages: every reply goes on to the chat page.
        v_viewpager.post { mPresenter.getExcuseList(mRoom) }
    }

    override fun onStop() {
        super.onStop()
        mLivePusher.pausePusher()
    }

    /**
     * Releases the video view and the pusher, leaves the room only if a join reply arrived, and
     * clears the handler so the join retry and grade timer stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<TXCloudVideoView>(R.id.video_view).onDestroy()
        stopPublishRtmp()

        if (mJoinRoomModel != null) {
            mPresenter.exitRoom("" + mRoom)
        }
        RongHelper.removeListener()

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Hands the uploaded file URL to the chat page's share window.
     */
    fun onLoadPic(model: PhotoUploadModel) {
        val chatFragment = mFragments!![1] as ChatFragment?
        chatFragment!!.shareWindow(model.data.file_url)
    }

    /**
     * Unlike stopPublishRtmp, this only stops the pusher and then detaches the listener, leaving
     * background music and preview untouched.
     */
    fun stopRtmpPublish() {
        //结束推流
        mLivePusher.stopPusher()
        //设置推流监听
        mLivePusher.setPushListener(null)
    }

    /**
     * Shows a toast for one event code and for connect success; all other events are ignored.
     */
    override fun onPushEvent(event: Int, param: Bundle?) {
        if (event == -2301) {
            showToast("网络断开，拉流失败")
        } else if (event == TXLiveConstants.PUSH_EVT_CONNECT_SUCC) {
            showToast("连接成功，开始推流")
        }
    }

    override fun onNetStatus(param: Bundle?) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
            }
        }
    }

    /**
     * onConfirm is reassigned each time the popup is shown. Confirming does not finish the
     * activity; that waits for the income popup's close.
     */
    fun closePush() {
        if (mCloseLivePopup == null) {
            mCloseLivePopup = CloseLivePopup(this)
        }

        mCloseLivePopup?.showPopup(v_root)
        mCloseLivePopup?.onConfirm = {
            //关闭，并显示收益弹窗
            mCloseLivePopup?.dismiss()
            stopPublishRtmp()
            mPresenter.exitRoom(mRoom.toString())
            showIncome()
        }
    }

    /**
     * Taken when the activity instance is created and passed to the income popup with the like
     * count.
     */
    var startTime = System.currentTimeMillis()
    /**
     * Back never finishes directly; it always goes through the confirm popup.
     */
    override fun onBackPressed() {
        closePush()
    }

    private fun showIncome() {
        if (mLiveIncomePopup == null) mLiveIncomePopup = LiveIncomePopup(this)

        // The likes are counted here; the viewer count is the running one of the chat page at
        // index 1, which is assumed to be a ChatFragment.
        mLiveIncomePopup?.showPopup(v_root, loveNum, startTime, (mFragments!![1] as ChatFragment).viewCount)
        // Only closing the income popup finishes the activity; save opens MyAudioActivity and
        // share does nothing.
        mLiveIncomePopup?.onClose = { finish() }
        mLiveIncomePopup?.onSave = { MyAudioActivity.start(this@PushLiveActivity) }
        mLiveIncomePopup?.onShare = { }
    }

    /**
     * Defaults to true, which lets showErrorToast show the base toast.
     */
    var onShowErrorToast: ((BaseModel?, String?) -> Boolean) = { model, msg -> true;
    }


    /**
     * Calls addGrade, then reposts itself for 60 s later, until onDestroy removes it.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            mPresenter.addGrade()
            handler.postDelayed(this, (60 * 1000).toLong())

        }
    }
    /**
     * A down-to-up gap under 100 ms counts as a tap: up 80 ms after down adds a heart and a like,
     * while 150 ms adds nothing. The event is always passed on, so child views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downTime = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - downTime < 100) {
                    heart_layout.addFavor()
                    loveNum++
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pages come straight from mFragments, so the page count always matches the array size.
     */
    inner class LiveFragmentAdapter(fg: FragmentManager) : FragmentPagerAdapter(fg) {
        override fun getItem(position: Int): Fragment {
            return mFragments!![position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }

    /**
     * Each page object is its own ImageView, so isViewFromObject compares identity and destroyItem
     * removes that view. The count is zero while mPptImages is null.
     */
    inner class BannerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return if (mPptImages == null) 0 else mPptImages!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@PushLiveActivity).inflate(R.layout.view_image, container, false) as ImageView
            container.addView(view)
            Glide.with(this@PushLiveActivity)
                    .load(ImageUrlHelper.getRealImageUrl(mPptImages?.get(position)))
                    .into(view)
            return view
        }
    }
}
