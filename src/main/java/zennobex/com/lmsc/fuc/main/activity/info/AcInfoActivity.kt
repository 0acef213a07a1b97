/*
 * Shows one activity's detail page: photo banner, title and description, countdown, up to three
 * prizes, sponsors, counters and a paged two-column grid of entries. The presenter's getInfo call,
 * using the activity id taken from the intent, feeds requestSuccess, which branches on the result
 * type. Full AcInfoModel responses rebuild the page and the cached mData, load-more responses
 * append entries, search results replace the grid, and canvass results trigger a fresh first-page
 * load. mPage is shared by refresh, load-more and lifecycle reloads, and mData must have arrived
 * before the search, share and publisher handlers read it.
 */
package zennobex.com.lmsc.fuc.main.activity.info

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText

import com.bumptech.glide.Glide

import java.util.Arrays

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.android.synthetic.main.activity_ac_info.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity
import zennobex.com.lmsc.fuc.main.activity.join.JoinActivity
import zennobex.com.lmsc.fuc.main.activity.party_detail.PartyDetailActivity
import zennobex.com.lmsc.fuc.main.activity.publish.PublishActivity
import zennobex.com.lmsc.fuc.main.activity.rankinglist.RankingListActivity
import zennobex.com.lmsc.fuc.main.activity.sponsorlist.SponsorListActivity
import zennobex.com.lmsc.fuc.main.knowledge.helper.GlideImageLoader
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity
import zennobex.com.lmsc.fuc.main.knowledge.model.live.popup.InputMoneyPopup
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity
import zennobex.com.lmsc.fuc.main.knowledge.widget.PopupView
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRefreshActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

/**
 * Swipe-refresh screen whose list items are EnterListBean entries, and which also handles the
 * clicks of its own header views.
 */
class AcInfoActivity : BaseSwipeRefreshActivity<AcInfoPresenter, BaseModel, AcInfoModel.DataBean.EnterListBean>(), View.OnClickListener {

    var mShareView: ShareView? = null
    /**
     * True when the logged-in user's id appears in the entry list of the latest full load; the
     * join button checks it to refuse a second entry.
     */
    var isPart = false
    /**
     * Assigned only by a non-load-more AcInfoModel response; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var mData: AcInfoModel

    var mPayPopup: PopupView? = null

    /**
     * Click counter for the expand/collapse toggle, where only its parity matters.
     */
    var count: Int = 0
    lateinit var mSponsorPopup: InputMoneyPopup
    val mSponsorAdapter = SponsorAdapter(R.layout.adapter_sponsor)

    /**
     * Hands the entry adapter to the swipe-refresh base class.
     */
    override fun getChildAdapter(): BaseQuickAdapter<AcInfoModel.DataBean.EnterListBean, BaseViewHolder> =
            mEnterAdapter


    val mEnterAdapter = EnterAdapter(R.layout.adapter_ranking)
    /**
     * Activity id read from the "id" intent extra in initView and sent with every presenter
     * request.
     */
    var mAcid: String = ""
    /**
     * Entries are laid out two per row.
     */
    override fun getChildManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 2)
    /**
     * A pull-to-refresh restarts paging at page 1 and asks for a FIRST-mode load, which rebuilds
     * the whole header as well as the list.
     */
    override fun onChildRefresh() {
        mPage = 1;
        mPresenter.getInfo(mAcid, mPage, BasePresenter.RequestMode.FIRST)
    }

    /**
     * Requests the page already advanced by the previous successful response, so mPage is not
     * incremented here.
     */
    override fun onLoadMore() {
        mPresenter.getInfo(mAcid, mPage, BasePresenter.RequestMode.LOADMORE)
    }

    override fun requestSuccess(result: BaseModel, mode: BasePresenter.RequestMode) {


        // FIRST and refresh responses rebuild everything, while LOADMORE responses only append
        // entries and manage the load-more footer.
        if (result is AcInfoModel) {
            if (mode != BasePresenter.RequestMode.LOADMORE) {
                val userId = MowApplication.getDataManager().mSharedPreferenceUtil.userId
                // Stops at the first entry owned by the current user, so isPart ends true if any
                // entry matches and false otherwise, including for an empty list.
                for (item in result.data!!.enter_list!!) {
                    isPart = item.user_id == userId
                    if (isPart) {
                        break
                    }
                }
                var images: MutableList<String> = mutableListOf()
                setToolbar(true, result.data!!.info!!.title)
                // Photos are optional; without them the banner starts with an empty image list.
                if (result.data!!.info!!.photos != null) {
                    for (image: String in result.data!!.info!!.photos!!) {
                        images.add(ImageUrlHelper.getRealImageUrl(image))
                    }
                }

                mData = result
                v_banner.setImages(images).setImageLoader(GlideImageLoader()).start()
                v_title.text = result.data!!.info!!.title
                v_content.text = result.data!!.info!!.details
                // Both views get the same details text, and the look-more toggle switches which
                // one is visible.
                v_content2.text = result.data!!.info!!.details
                //设置时间
                val end_time = result.data!!.info!!.time_end.toLong() - System.currentTimeMillis() / 1000

                // time_end is compared against the current time in seconds. For 90061 seconds
                // left: day = 1, the remainder is 3661, giving 1 hour, and 3661 % 3600 = 61 gives
                // 1 minute. A negative remainder shows the ended text instead.
                if (end_time < 0) {
                    v_time.text = "已结束"
                } else {
                    var day = end_time / (60 * 60 * 24);
                    var hour = end_time % (60 * 60 * 24);
                    var minute = hour % (60 * 60)
                    v_time.text = Html.fromHtml("还剩<font color='#ff0000'>" + day+ "</font>天<font color='#ff0000'>" + hour/3600 + "</font>时<font color='#ff0000'>" + minute/60 + "</font>分")
                }
                //奖品
                if (result.data!!.info!!.prize!!.size > 0) {
                    val model: AcInfoModel.DataBean.InfoBean.PrizeBean = result.data!!.info!!.prize!![0]
                    v_prize1.visibility = View.VISIBLE

                    Glide.with(this).load(ImageUrlHelper.getRealImageUrl(model.default_image)).bitmapTransform(RoundedCornersTransformation(this, UIUtil.dip2px(this, 10.0), 0)).into(v_prize_icon1)
                    v_prize_title1.text = model.goods_name
                    v_prize_money1.text = "价值：" + model.sale_price + "元"
                    v_prize_num1.text = "中奖人数：" + model.num + "人"

                    v_prize_level1.text = model.name
                }
                if (result.data!!.info!!.prize!!.size > 1) {
                    val model: AcInfoModel.DataBean.InfoBean.PrizeBean = result.data!!.info!!.prize!![1]
                    v_prize2.visibility = View.VISIBLE

                    Glide.with(this).load(ImageUrlHelper.getRealImageUrl(model.default_image)).bitmapTransform(RoundedCornersTransformation(this, UIUtil.dip2px(this, 10.0), 0)).into(v_prize_icon2)
                    v_prize_title2.text = model.goods_name
                    v_prize_money2.text = "价值：" + model.sale_price + "元"
                    v_prize_num2.text = "中奖人数：" + model.num + "人"
                    v_prize_level2.text = model.name
                }

                if (result.data!!.info!!.prize!!.size > 2) {
                    val model: AcInfoModel.DataBean.InfoBean.PrizeBean = result.data!!.info!!.prize!![2]
                    v_prize3.visibility = View.VISIBLE

                    Glide.with(this).load(ImageUrlHelper.getRealImageUrl(model.default_image)).bitmapTransform(RoundedCornersTransformation(this, UIUtil.dip2px(this, 10.0), 0)).into(v_prize_icon3)
                    v_prize_title3.text = model.goods_name
                    v_prize_money3.text = "价值：" + model.sale_price + "元"
                    v_prize_num3.text = "中奖人数：" + model.num + "人"
                    v_prize_level3.text = model.name

                }



                v_username.text = result.data!!.info!!.user_name
                v_vote.text = result.data!!.info!!.rule ?: ""
                v_enter_count.text = result.data!!.enter_count.toString()
                v_vote_count.text = result.data!!.vote_count.toString()
                v_view_count.text = result.data!!.info!!.views
                v_total_money.text = "奖项总价值: " + result.data!!.info!!.total.toString() + "元"

                mSponsorAdapter.setNewData(result.data!!.support)
                // A full page of 50 entries signals that more may exist, so load-more is enabled
                // only then.
                if (result.data!!.enter_list!!.size >= 50) setLoadMoreListener()

                // mPage is advanced only when entries arrived, so the next load-more asks for page
                // 2 after a non-empty first page.
                if (result.data!!.enter_list!!.size != 0) {
                    mPage++
                }
                mEnterAdapter.setNewData(result.data!!.enter_list)
            } else {
                // A null list ends load-more. Otherwise the page advances, entries are appended,
                // and fewer than 50 marks the end, e.g. 50 keeps loading but 12 stops.
                if (result.data!!.enter_list == null) {
                    mChildAdapter.loadMoreEnd(false)
                } else {
                    mPage++
                    mChildAdapter.addData(result.data!!.enter_list)
                    if (result.data!!.enter_list!!.size < 50) {
                        mChildAdapter.loadMoreEnd(false)
                    } else {
                        mChildAdapter.loadMoreComplete()
                    }
                }
            }
        }

        // Search results replace the grid without the level display and do not touch mPage or
        // mData.
        if (result is SearchEnterModel) {
            mEnterAdapter.isShowLevel = false
            mEnterAdapter.setNewData(result.data!!.enter_list)

        }

        // Any canvass response reloads from page 1, so counts and entries refresh before the
        // message is shown.
        if (result is CanvassModel) {
            mPage = 1;
            mPresenter.getInfo(mAcid, mPage, BasePresenter.RequestMode.FIRST)
            showToast(result.message)

        }

    }

    override fun getChildView(): Any {
        return R.layout.activity_ac_info
    }


    /**
     * Reloads the first page when the activity comes back from the stopped state.
     */
    override fun onRestart() {
        super.onRestart()
        mPage = 1;
        mPresenter.getInfo(mAcid, mPage, BasePresenter.RequestMode.FIRST)
    }

    override fun initView(savedInstanceState: Bundle?) {
        v_sponsor_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        v_sponsor_list.adapter = mSponsorAdapter
        // Both lists have nested scrolling off, so their scrolling is left to the enclosing
        // layout.
        mRecyclerView.isNestedScrollingEnabled = false
        v_sponsor_list.isNestedScrollingEnabled = false
        val intent = intent
        val id = intent.getStringExtra("id")
        this.mAcid = id
        // Canvassing an entry opens the share sheet with that entry's user id in the share link.
        mEnterAdapter.onCanvassClick = { position: Int ->
            val user_id = mEnterAdapter.data[position].user_id
            openShareView(user_id)
        }
        v_search.setOnClickListener {
            val search = v_keyword.text.toString()


            // An empty or blank keyword restores the entry list cached from the last full load
            // instead of calling search.
            if (TextUtils.isEmpty(search.trim())) {
                mEnterAdapter.setNewData(mData.data!!.enter_list)
            } else {
                mPresenter.search(mAcid, search.trim())
            }
        }
        mSponsorPopup = InputMoneyPopup(this)
        mEnterAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, holder: BaseViewHolder, position: Int) {
                PartyDetailActivity.start(this@AcInfoActivity, mAcid, (adapter.getItem(position) as AcInfoModel.DataBean.EnterListBean).user_id, position)
            }

        }
        mSponsorAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, holder: BaseViewHolder, position: Int) {
            }

        }
        // Non-logged-in users are sent to login instead, and the activity id must be numeric text
        // here because toInt throws otherwise.
        mEnterAdapter.onEnter = {
            if (hasLogin())
                mPresenter.enter(mAcid.toInt(), it.user_id)
        }
        // Routes these seven views' clicks to onClick.
        Arrays.asList(R.id.more, R.id.list, R.id.v_publish, R.id.v_partake, R.id.v_sponsor, R.id.v_look_more, R.id.user).forEach({
            findViewById<View>(it).setOnClickListener(this)
        })

        initPayPopup()
    }


    override fun getChildPresenter(): AcInfoPresenter {
        return AcInfoPresenter(this)
    }

    /**
     * Resets to page 1 and reloads each time the activity resumes, including the first start,
     * before calling through to the base class.
     */
    override fun onResume() {
        mPage = 1;
        mPresenter.getInfo(mAcid, mPage, BasePresenter.RequestMode.FIRST)
        super.onResume()
    }


    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.more ->{
                if(hasLogin()){
                    val intent = Intent()
                    intent.setClass(this@AcInfoActivity, SponsorListActivity::class.java)
                    intent.putExtra("id", mAcid)
                    startActivity(intent)
                }

            }

            R.id.list -> {
                if(hasLogin()) {
                    var intent = Intent(this, RankingListActivity::class.java)
                    intent.putExtra("id", mAcid)
                    startActivity(intent)
                }
            }
            R.id.v_sponsor -> {
                if(hasLogin()) {
                    mPayPopup?.showAtLocation(p0, Gravity.CENTER, 0, 0)
                }
            }
            R.id.v_publish -> {
                if(hasLogin())
                PublishActivity.start(this)
            }
            // Logged-in users who already have an entry get a toast and the join screen is not
            // opened.
            R.id.v_partake -> {
                if(hasLogin()) {
                    if (isPart) {
                        ToastyUtils.showShort("您已参与过该活动，请勿重复")
                        return
                    }
                    var intent = Intent(this, JoinActivity::class.java)
                    intent.putExtra("id", mAcid)
                    startActivity(intent)
                }
            }
            R.id.v_look_more -> {
                // Post-increment means the first tap (count 0) expands to the second details view,
                // the second tap (count 1) collapses back, and so on alternately.
                if (count++ % 2 == 0) {
                    v_content.visibility = View.GONE
                    v_content2.visibility = View.VISIBLE
                    v_look_more.text = "收起"
                } else {
                    v_content.visibility = View.VISIBLE
                    v_content2.visibility = View.GONE
                    v_look_more.text = "查看更多"
                }
            }
            // Opens the publisher's profile using the user id from mData, so it relies on a
            // completed full load.
            R.id.user ->{
                if (hasLogin()) {
                    var intent=Intent(this,LecturerInfoActivity::class.java)
                    intent.putExtra("seller_uid",mData.data!!.info!!.user_id)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds the sponsor popup once. Its button rejects a blank amount with a toast, otherwise
     * passes type 1, the activity id and the amount as a string to the payment screen and closes
     * the popup.
     */
    private fun initPayPopup(){
        val contentView = View.inflate(this, R.layout.popup_sponsor_pay, null)

        var editText:EditText= contentView.findViewById(R.id.editText)

        contentView.findViewById<View>(R.id.button).setOnClickListener {
            var money= editText.text.toString().trim()
            if (TextUtils.isEmpty(money)){
                ToastyUtils.showShort("请输入金额！")
                return@setOnClickListener
            }

            val intent1 = Intent(this,PayActivity::class.java)
            intent1.putExtra("type", 1)
            intent1.putExtra("activity_id", mAcid)
            intent1.putExtra("money", money)
            startActivity(intent1)

            mPayPopup?.dismiss()


        }

        mPayPopup=PopupView(this,contentView,R.id.layout)
    }
    /**
     * The share view is created on first use and reused afterwards. Title, description and
     * thumbnail come from mData, and the link carries both the activity id and the canvassed
     * user's id.
     */
    private fun openShareView(voteUserId: String) {
        if (mShareView == null) {
            mShareView = ShareView(this)
        }
        val title = mData.data!!.info!!.title
        val description = mData.data!!.info!!.details
        var url = "http://www.share.example/wap/index.html#/ActivifyShare?activity_id=$mAcid&vote_user_id=$voteUserId"
        // Uses the first photo as the thumbnail, or an empty thumbnail when there is no photo.
        val firstPhoto = mData.data!!.info!!.photos?.firstOrNull()
        val thumb = if (firstPhoto != null) ImageUrlHelper.getRealImageUrl(firstPhoto) else ""
        mShareView!!.openShareViewNoId(v_sponsor_list, title, description, thumb, url)
    }

    /**
     * Returns whether a user is logged in, and as a side effect opens the login screen when none
     * is, so callers only need to check the result.
     */
    fun hasLogin(): Boolean {
        val hasLogin = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin()
        if (!hasLogin) {
            //未登录
            startActivity(Intent(this, LoginActivity::class.java))
        }
        return hasLogin
    }
}
