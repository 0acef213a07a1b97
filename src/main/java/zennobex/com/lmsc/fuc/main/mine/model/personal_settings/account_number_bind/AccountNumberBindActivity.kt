/*
 * Shows which phone number and WeChat account are linked to the user and lets them bind, change or
 * unbind each. onResume reloads the binding info every time the screen becomes visible, so changes
 * made in AccountBindManagerActivity or BindNoticeActivity show on return. WeChat binding starts a
 * SendAuth request, and the returned code arrives later as a LoginThirdEvent on the Otto bus,
 * which onLoginThird forwards to the presenter. Unbinding goes through a confirm dialog and closes
 * the screen on success. Both back paths set result code 1000 before leaving.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.squareup.otto.Subscribe
import com.tencent.mm.opensdk.modelmsg.SendAuth

import kotlinx.android.synthetic.main.activity_account_number_bind.*

import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.MowApplication
import zennobex.com.lmsc.fuc.login_register.login.LoginThirdEvent
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind.AccountBindManagerActivity
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind.BindNoticeActivity
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils
import zennobex.com.lmsc.widget.DialogWindow

class AccountNumberBindActivity : BaseSwipeRequestActivity<AccountNumberBindPresenter, BindInfoModel>(), AccountNumberBindView,View.OnClickListener{

    /**
     * Lazily built on first access, which happens in initView when its title and actions are set.
     */
    private val mDialogWindow by lazy {
        DialogWindow(this)
    }

    /**
     * Entries whose other is null are skipped; account_type "0" fills the phone label with
     * unique_id and "1" fills the WeChat label with nickname, compared ignoring case, and any
     * other type is ignored.
     */
    override fun requestSuccess(model: BindInfoModel, mode: BasePresenter.RequestMode) {
        model.data.list?.forEach {
            if(it.other == null)
                return@forEach
            if("0".equals(it.account_type,true)){
                tv_account_number_phone.text = it.other!!.unique_id
            }else if("1".equals(it.account_type,true)){
                tv_account_number_bind_weiChat.text = it.other!!.nickname
            }
        }
    }

    override fun getChildView(): Any {
        return R.layout.activity_account_number_bind
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(true,getString(R.string.account_number_bind))

        mDialogWindow.mTilte = "是否解绑当前微信账号？"
        mDialogWindow.mConfirmText = "解绑微信"
        mDialogWindow.onConfirmClickListener = {
            mPresenter.unBindWeiChat()
        }


        fl_account_number_bind_phone.setOnClickListener(this)
        fl_account_number_bind_weiChat_layout.setOnClickListener(this)
    }

    private fun queryBindInfo(){
        mPresenter.queryBindInfo()
    }

    /**
     * Querying here rather than once in initView keeps the labels current after returning from the
     * bind or change screens.
     */
    override fun onResume() {
        queryBindInfo()
        super.onResume()
    }

    override fun getChildPresenter(): AccountNumberBindPresenter {
        return AccountNumberBindPresenter(this)
    }

    /**
     * Inverts whatever the base class returns by default.
     */
    override fun hasProgressStyle(): Boolean {
        return !super.hasProgressStyle()
    }

    override fun onClick(view: View) {
            when (view.id) {
                R.id.fl_account_number_bind_phone -> {
                    var intent:Intent
                    // An empty phone label means nothing is bound yet, so the bind screen opens
                    // with type 0; otherwise the current number is passed to BindNoticeActivity.
                    if(tv_account_number_phone.text.toString().isEmpty()){
                        intent = Intent(this, AccountBindManagerActivity::class.java)
                        intent.putExtra("type",0)
                    }else{
                        intent = Intent(this,BindNoticeActivity::class.java)
                        //-- 当前绑定的手机
                        intent.putExtra("phone", tv_account_number_phone.text.toString().trim())
                    }
                    startActivity(intent)
                }
                R.id.fl_account_number_bind_weiChat_layout -> {
                    // Exact text match against "去绑定"; any other label, including a nickname set by
                    // requestSuccess or onWeiChatBindSuccess, leads to the unbind dialog instead.
                    if ("去绑定"==tv_account_number_bind_weiChat.text.toString()){
                        var req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "android1.0.0"
                        (MowApplication.getApplication() as MowApplication).getIWXAPI()!!.sendReq(req)
                    }else{
                        mDialogWindow.show()
                    }
                }
            }
    }

    /**
     * Receives the WeChat auth result; only type 1 events trigger a bind request, and a null event
     * is ignored.
     */
    @Subscribe
    fun onLoginThird(loginEvent: LoginThirdEvent?) {
        if (loginEvent != null) {

            var code = loginEvent.code
            var type = loginEvent.type
            if (type == 1){
                mPresenter.requestBindWeiChat("wechat",code)
            }
        }
    }

    /**
     * Inverted from the base default so this activity is registered on the bus and can receive
     * LoginThirdEvent.
     */
    override fun isRegisterBus(): Boolean {
        return !super.isRegisterBus()
    }

    override fun onWeiChatBindSuccess(model: WeiChatBindModel, mode: BasePresenter.RequestMode) {
        tv_account_number_bind_weiChat.text = model.data.nickname
    }

    /**
     * Closing the screen here means the label is not refreshed; the next visit reloads it through
     * onResume.
     */
    override fun onUnWeiChatBindSuccess(model: BaseModel, mode: BasePresenter.RequestMode) {
        ToastyUtils.showShort("解绑成功！")
        finish()
    }

    override fun onBackClick() {
        setResult(1000)
        super.onBackClick()
    }

    /**
     * Routed through onBackClick so the hardware back key also sets result 1000 instead of the
     * default back behaviour.
     */
    override fun onBackPressed() {
        onBackClick()
    }

}
