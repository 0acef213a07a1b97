/*
 * Shows the user's grade, with a progress bar and one tab per rank, and lets the user ask for an
 * upgrade to the selected rank. initView sets up the confirm dialog and requests the grade.
 * requestSuccess then fills the header and rebuilds the tab lists, and a page change shows the
 * upgrade button for that rank. Confirming the dialog sends the upgrade request. Any reply that is
 * not a UserGradeModel is taken as that request's success. mData and mIndex carry the loaded ranks
 * and the selected one between these callbacks.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import butterknife.OnClick
import com.gyf.barlibrary.ImmersionBar
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.android.synthetic.main.activity_my_level.*
import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.utils.GlideUtils
import zennobex.com.lmsc.fuc.main.knowledge.KnowledgePagerAdapter
import zennobex.com.lmsc.fuc.main.mine.model.rule.RuleActivity
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.widget.Dialog2Window

class MyLevelActivity : BaseRequestActivity<MyLevelPresenter, BaseModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init()
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBar(): Boolean = false

    override fun getChildView(): Int? = R.layout.activity_my_level

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(true, "我的等级")
        mDialog2Window.mContentText = "您已符合升级要求，请联系客服免费申请升级会员享受更多会员权益"
        mDialog2Window.mTilte = "升级说明"
        mDialog2Window.mConfirmText = "立即联系"
        // The reply arrives in requestSuccess as a UserGradeModel.
        mPresenter.grade()
    }

    /**
     * Null until the first grade reply, so page changes before then leave the button alone.
     */
    private var mData: UserGradeModel.DataBean? = null

    /**
     * Index into mData.rank of the rank whose button is shown. It is set from the checked rank on
     * load and from page selection, and the upgrade reply marks this rank as under review.
     */
    private var mIndex: Int = 0

    /**
     * Kept parallel to data.rank. The adapter holds these same list objects, so they are cleared
     * and refilled in place rather than replaced.
     */
    private val mTabStrs = arrayListOf<String>()

    private val mTabFragments = arrayListOf<Fragment>()

    private var mAdapter: KnowledgePagerAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        mAdapter = KnowledgePagerAdapter(supportFragmentManager, mTabFragments, mTabStrs)
        viewpager.adapter = mAdapter
        tabs.setupWithViewPager(viewpager)
    }

    override fun initListener() {
        // The reply to userUpgrade lands in the else branch of requestSuccess.
        mDialog2Window.onConfirmClickListener = {
            mPresenter.userUpgrade()
        }
        viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (mData != null) {
                    mIndex = position
                    setUpgrade(mData?.rank?.get(position))
                }
            }
        })
    }

    @OnClick(R.id.iv_back, R.id.tv_explain, R.id.bt_upgrade)
    fun click(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.bt_upgrade -> mDialog2Window.show()
            R.id.tv_explain -> {
                val intent = Intent(this, RuleActivity::class.java)
                intent.putExtra("data", "level_rule")
                startActivity(intent)
            }
        }
    }

    override fun getChildPresenter(): MyLevelPresenter = MyLevelPresenter(this)

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MyLevelActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun requestSuccess(model: BaseModel, mode: BasePresenter.RequestMode) {
        if (model is UserGradeModel) {
            val data = model.data
            GlideUtils.setImageUrl(this, "", iv_grade)
            tv_max.text = data.grade.exp
            // When diff is zero or less, only the title changes, and tv_need keeps its old text.
            if (data.grade.diff > 0) {
                tv_need.text = data.grade.diff.toString()
            } else {
                tv_needTitle.text = "已满级"
            }
            tv_nowGrade.text = "Lv.${data.grade.grade_name}"
            if (!TextUtils.isEmpty(data.grade.after_grade_name)) {
                tv_nextGrade.text = "Lv.${data.grade.after_grade_name}"
            }
            // For example, exp "300" and diff 200 give a max of 500 and a progress of 300, so the
            // bar is 60% full. The exp value is a string parsed with toInt.
            pb_progress.max = data.grade.exp.toInt() + data.grade.diff
            pb_progress.progress = data.grade.exp.toInt()

            // Stays 0 if no rank has isCheck 1. If several ranks have it, the last one wins, and
            // its icon is the one left shown.
            var index = 0
            mTabStrs.clear()
            mTabFragments.clear()
            // With a null or empty rank list the tabs stay empty and setUpgrade is skipped, so the
            // button keeps its previous state.
            if (!data.rank.isNullOrEmpty()) {
                data.rank?.forEachIndexed { position, bean ->
                    if (bean.isCheck == 1) {
                        index = position
                        GlideUtils.setImageUrl(this, bean.icon, iv_grade)
                    }
                    mTabStrs.add(bean.name)
                    val fragment = MyLevelFragment()
                    val bundle = Bundle()
                    bundle.putString("data",bean.remark)
                    fragment.arguments = bundle
                    mTabFragments.add(fragment)
                }
                mIndex = index
                setUpgrade(data.rank?.get(index))
            }
            mAdapter?.notifyDataSetChanged()
            // This is set after notifyDataSetChanged so the page exists. mData is assigned only
            // afterwards, so any onPageSelected fired here on the first load changes nothing.
            viewpager.currentItem = index
            mData = data
        } else {
            // Upgrade request accepted: notify customer service and mark the current rank as under review
            sendMessage()
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "88880941", "客服")
            // Changes the bean inside mData itself. Swiping away and back still shows the review
            // title, and with statusUpgrade 0 the button stays disabled.
            if (mData != null) {
                val ranks = mData?.rank?.get(mIndex)
                ranks?.showUpTitle = "审核中"
                ranks?.statusUpgrade = 0
                setUpgrade(ranks)
            }
        }
    }

    private fun sendMessage() {
        // The callbacks are empty, so the result of the send is not acted on.
        val message = Message.obtain("666666", Conversation.ConversationType.PRIVATE, TextMessage.obtain("申请已提交，请尽快审核！"))
        RongIM.getInstance().sendMessage(message, "申请已提交，请尽快审核！",
                null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

            }
        })
    }

    private fun setUpgrade(data: UserGradeModel.DataBean.RankBean?) {
        // For example, isShowUp 1 with statusUpgrade 0 leaves the button visible but disabled,
        // showing showUpTitle. A null rank hides it.
        bt_upgrade.visibility = if (data == null || data.isShowUp != 1) View.GONE else View.VISIBLE
        bt_upgrade.text = data?.showUpTitle
        bt_upgrade.isEnabled = data != null && data.statusUpgrade == 1
    }

    /**
     * Built on first use in initView, once the activity exists.
     */
    private val mDialog2Window: Dialog2Window by lazy {
        Dialog2Window(this@MyLevelActivity)
    }
}
