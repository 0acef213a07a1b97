/*
 * Shows the user's invitation code and their inviter, and lets them copy the code, bind an inviter
 * or open the business card page. The user info is fetched again in every onResume, using the
 * stored user id and sign. This means that after coming back from BindInviteActivity the inviter
 * row shows the new state. requestSuccess fills in the code and picks one of two row states,
 * depending on whether an inviter nickname is present.
 */
package zennobex.com.lmsc.fuc.main.mine.model.invitesetting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import kotlinx.android.synthetic.main.activity_invite_setting.*
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.fuc.main.mine.MineModel
import zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite.BindInviteActivity
import zennobex.com.lmsc.fuc.main.mine.model.distribution.businesscard.BusinessCardActivity
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.base.baseView.BaseView
import zennobex.com.lmsc.lib.common.utils.ToastyUtils

/**
 *@说明   邀请设置
 */

class InviteSettingActivity : BaseRequestActivity<InviteseSettingPresenter, MineModel>() {
    override fun getChildView(): Int? {
        return R.layout.activity_invite_setting
    }

    override fun getChildPresenter(): InviteseSettingPresenter {
        return InviteseSettingPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(true,"邀请设置")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so the page refreshes after any page it opened
        // is closed.
        mPresenter.getUserInfo(MowApplication.getDataManager().mSharedPreferenceUtil.userId, MowApplication.getDataManager().mSharedPreferenceUtil.sign)
    }

    @OnClick(R.id.rl_invitationCode, R.id.rl_inviteFriends, R.id.rl_inviter)
    fun click(v: View?) {
        when (v?.id) {
            R.id.rl_invitationCode -> {//复制文字到剪贴板
                /**
                 * 1，获取剪贴板管理器：
                 * 2，创建普通字符型ClipData
                 * 3.将ClipData内容放到系统剪贴板里。
                 */
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever text is in the view right now. Before the first reply arrives,
                // that is the layout's own text.
                val mClipData = ClipData.newPlainText("Label", tv_invitationCode.text)
                cm.primaryClip = mClipData
                ToastyUtils.showShort("复制成功")
            }
            R.id.rl_inviter -> {
                startActivity(Intent(this, BindInviteActivity::class.java))
            }
            R.id.rl_inviteFriends -> {
                startActivity(Intent(this, BusinessCardActivity::class.java))
            }
        }
    }

    /**
     * If model, data or user is null, nothing changes and the views keep what they had before.
     */
    override fun requestSuccess(model: MineModel?, mode: BasePresenter.RequestMode?) {
        model?.let {
            if (it.data != null && it.data.user != null) {
                tv_invitationCode.text = it.data.user.invite_code
                // A null or empty nickname both count as having no inviter. In that case the row
                // is enabled and shows the bind prompt in red, so the click opens
                // BindInviteActivity.
                if (it.data.user.invite_user_nickname.isNullOrEmpty()) {//没有邀请人
                    iv_3.visibility = View.VISIBLE
                    rl_inviter.isEnabled=true
                    tv_inviter.text="绑定邀请人"
                    tv_inviter.setTextColor(resources.getColor(R.color.c_e31B19))
                } else {
                    // INVISIBLE keeps the arrow's space in the layout. Turning the row off stops
                    // clicks, so an inviter cannot be bound a second time from here.
                    iv_3.visibility = View.INVISIBLE
                    rl_inviter.isEnabled=false
                    tv_inviter.text = it.data.user.invite_user_nickname
                    tv_inviter.setTextColor(resources.getColor(R.color.c_181818))
                }
            }
        }
    }

}
