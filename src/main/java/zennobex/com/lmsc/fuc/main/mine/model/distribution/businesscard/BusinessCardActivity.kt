/*
 * Shows the signed-in user's invite card: header, VIP icon, display number, counts and invite
 * code, plus a QR code and share and copy actions for a fixed download link. initData asks the
 * presenter for the user's info, and requestSuccess fills the views and stores the invite code and
 * header for later sharing. The cb_isCode check box decides whether the code is shown in full or
 * masked and whether it goes into the toolbar share text. The choice is saved under the "isCode"
 * preference, so it survives between visits.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.businesscard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.uuzuche.lib_zxing.activity.CodeUtils

import kotlinx.android.synthetic.main.activity_businesss_card.*

import zennobex.com.lmsc.R
import zennobex.com.lmsc.common.utils.GlideUtils
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.fuc.main.mine.MineModel
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils
import zennobex.com.lmsc.widget.SharePopup

class BusinessCardActivity : BaseRequestActivity<BusinessCardPresenter, MineModel>() {

    /**
     * The popup is anchored to scroll_view and built on first share.
     */
    private val mSharePopup: SharePopup by lazy { SharePopup(this, scroll_view) }
    /**
     * This stays empty until requestSuccess runs, so a share or mask before the data arrives uses
     * an empty code.
     */
    private var inviteCode = ""
    private var mHeader = ""

    override fun getChildView(): Int = R.layout.activity_businesss_card

    override fun getChildPresenter(): BusinessCardPresenter = BusinessCardPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar action builds text such as "来自<name>的分享", plus the invite code when the box
        // is checked, and shares it with the user's header image.
        setToolbar(true, "邀请名片", R.mipmap.kno_lecturer_tool_bar_shera, {
            val content = StringBuilder().append("来自").append(tv_name.text).append("的分享")
            if (cb_isCode.isChecked) {
                content.append("\n邀请码：").append(inviteCode)
            }
            mSharePopup.openShareView(civ_head, content.toString(), "", ImageUrlHelper.getRealImageUrl(mHeader), "https://app.example/download/index.html")
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The user id and sign come from the shared-preference store, and the answer arrives in
        // requestSuccess.
        mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.userId, MowApplication.getDataManager().mSharedPreferenceUtil.sign)
        // The QR code encodes the same download URL used by the share and copy actions, at 125 dp
        // square converted to pixels.
        val codeImage = CodeUtils.createImage("https://app.example/download/index.html", SizeUtils.dp2px(125f), SizeUtils.dp2px(125f), null)
        iv_code.setImageBitmap(codeImage)
    }

    override fun initListener() {
        bt_copy.setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The link goes to the clipboard as a raw URI clip, not as plain text.
            val mClipData = ClipData.newRawUri("Label", Uri.parse("https://app.example/download/index.html"))
            cm.primaryClip = mClipData
            ToastyUtils.showShort("复制成功")
        }
        bt_share.setOnClickListener {
            // Unlike the toolbar share, this button sends fixed text with no user name, header or
            // invite code.
            mSharePopup.openShareView(civ_head, "示例商城", "", "", "https://app.example/download/index.html")
        }
        // The saved value is what requestSuccess reads back the next time the data loads.
        cb_isCode.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put("isCode",isChecked)
            setInviteCode(isChecked)
        }
    }

    override fun requestSuccess(model: MineModel?, mode: BasePresenter.RequestMode) {
        // A null model or null data leaves every view unchanged.
        model?.getData()?.apply {
            mHeader = this.user.header
            GlideUtils.setImageUrl(this@BusinessCardActivity, this.user.header, civ_head)
            tv_location.text = this.user.address
            Glide.with(this@BusinessCardActivity)
                    .load(ImageUrlHelper.getRealImageUrl(model.data.vip.icon))
                    .into(vip_icon)
            // A non-empty pretty_id is shown with the flag view; otherwise the plain id is shown
            // and the flag is hidden.
            if (!TextUtils.isEmpty(this.user.pretty_id)) {
                flag.visibility = View.VISIBLE
                tv_number.text = this.user.pretty_id
            } else {
                flag.visibility = View.GONE
                tv_number.text = this.user.id
            }
            tv_name.text = this.user.nickname
            tv_collect.text = collection.toString()
            tv_attention.text = follow.toString()
            tv_fans.text = fans.toString()
            inviteCode = this.user.invite_code
            // Restores the saved choice, defaulting to showing the code. Setting it fires the
            // checked listener only when the value changes, so the code text is also rendered
            // directly here.
            cb_isCode.isChecked = SPUtils.getInstance().getBoolean("isCode", true)
            setInviteCode(cb_isCode.isChecked)
        }
    }


    /**
     * When hidden, the code is replaced with one asterisk per character, so "AB12" becomes "****".
     * An empty code gives empty text either way.
     */
    private fun setInviteCode(isVisible: Boolean) {
        if (isVisible) {
            tv_code.text = inviteCode
        } else {
            var content = ""
            for (tChar in inviteCode) {
                content += "*"
            }
            tv_code.text = content
        }
    }

    override fun hasProgressStyle(): Boolean {
        return true
    }
}
