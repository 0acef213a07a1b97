/*
 * Looks up an inviter by the code typed into et_code and, if one is found, shows their header,
 * name and level in a BindInviteWindow that asks the user to confirm; confirming sends the bind
 * request. Both presenter calls report back through requestSuccess, which tells them apart by the
 * model's type.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.bindinvite

import android.os.Bundle
import android.os.Handler

import kotlinx.android.synthetic.main.activity_bind_invite.*

import zennobex.com.lmsc.R
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils
import zennobex.com.lmsc.widget.BindInviteWindow

class BindInviteActivity : BaseRequestActivity<BindInvitePresenter, BaseModel>() {

    /**
     * The window is created on first use, so it exists only once the confirm button or its confirm
     * listener touches it.
     */
    private val mBindInviteWindow: BindInviteWindow by lazy { BindInviteWindow(this) }

    override fun getChildView(): Int = R.layout.activity_bind_invite

    override fun getChildPresenter(): BindInvitePresenter = BindInvitePresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(true, "绑定邀请人")
        // Leading and trailing whitespace is trimmed before the lookup, so " AB12 " and "AB12"
        // query the same code.
        bt_confirm.setOnClickListener {
            /** 获取绑定人信息*/
            val code = et_code.text.toString()
            mPresenter.getInviteInfo(code.trim())
        }
        // The code is read again from et_code when the user confirms, so the value bound is
        // whatever the field holds at that moment.
        mBindInviteWindow.onConfirmClickListener = {
            /** 绑定邀请人*/
            val code = et_code.text.toString()
            mPresenter.bindInvite("invite_code", code.trim())
        }
    }

    override fun requestSuccess(model: BaseModel, mode: BasePresenter.RequestMode) {
        // Any model other than InviteInfoModel is taken as the result of bindInvite.
        if(model is InviteInfoModel) {
            /** 获取邀请人信息*/
            if(model.data.isNotEmpty())model.data[0]?.let {
                mBindInviteWindow.mHeadUrl = it.header
                mBindInviteWindow.mName = it.nickname
                mBindInviteWindow.mGrade = it.lv
                mBindInviteWindow.mTilte = "是否要绑定 ${it.nickname} 为邀请人?\n 一经绑定不能修改"
                mBindInviteWindow.show()
            }
            else ToastyUtils.showShort("获取绑定人信息失败!")
        } else {
            /** 绑定邀请人结果*/
            mBindInviteWindow.dismiss()
            ToastyUtils.showShort("绑定成功")
            // The activity closes 1200 ms later, which leaves time for the success toast to show.
            Handler().postDelayed({
                finish()
            },1200)
        }
    }

}
