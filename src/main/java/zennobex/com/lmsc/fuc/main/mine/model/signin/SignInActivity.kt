/*
 * Runs the sign-in screen. On start the presenter loads the sign-in list, and the reply comes back
 * through requestSuccess as a SigninModel that fills the counters and the horizontal adapter.
 * Tapping the sign button calls the presenter's sign(). Any reply that is not a SigninModel is
 * treated as a successful sign-in: the list is reloaded and the button is locked. An intent extra
 * "content" equal to 1 starts the screen with the button already locked.
 */
package zennobex.com.lmsc.fuc.main.mine.model.signin

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import butterknife.OnClick
import kotlinx.android.synthetic.main.activity_sign_in.*
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.mine.model.integral.IntegralActivity
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.utils.ToastyUtils
import zennobex.com.lmsc.widget.Dialog2Window

/**
 * 签到页面
 */
class SignInActivity : BaseRequestActivity<SignInPresenter, BaseModel>() {

    private val mAdapter by lazy { SignInAdapter() }

    private val mDialog2Window by lazy { Dialog2Window(this) }

    override fun getChildView(): Int? = R.layout.activity_sign_in

    override fun getChildPresenter(): SignInPresenter = SignInPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(true, "签到")
        // A missing extra reads as 0, so the button stays enabled unless the caller passes exactly
        // 1.
        if (intent.getIntExtra("content", 0) == 1) {
            bt_signIn.text = "已签到"
            bt_signIn.isEnabled = false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Day entries scroll sideways in one row, not in a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = mAdapter
        // The presenter's reply arrives in requestSuccess, in the SigninModel branch.
        mPresenter.getSignList()
    }

    @OnClick(R.id.rl_isRemind, R.id.ll_integral, R.id.bt_signIn)
    fun click(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.rl_isRemind -> {
                //每日提醒
                cb_isRemind.isChecked = !cb_isRemind.isChecked
            }
            R.id.ll_integral -> {
                startActivity(Intent(this, IntegralActivity::class.java))
            }
            R.id.bt_signIn -> {
                mPresenter.sign()
            }
        }
    }

    override fun requestSuccess(model: BaseModel?, mode: BasePresenter.RequestMode?) {
        // The branch is chosen by the runtime type of the reply model.
        when (model) {
            is SigninModel -> {
                val data = model.data
                tv_number.text = data.countSignIn.toString()
                tv_integral.text = data.countPoint.toString()
                tv_day.text = data.continuousSign.toString()
                // For example, a continueMaxPoint of 10 shows as "续签到7日后每日得10分".
                tv_sevenIntegral.text = "续签到7日后每日得" + data.continueMaxPoint + "分"
                mAdapter.setNewData(model.data.list)
            }
            else -> {
                // Reloading the list brings the totals and consecutive-day count up to date after
                // the new sign-in.
                mPresenter.getSignList()
                ToastyUtils.showShort("签到成功")
                bt_signIn.text = "已签到"
                bt_signIn.isEnabled = false
            }
        }
    }
}
