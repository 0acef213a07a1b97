/*
 * Shows the user's points: the total, today's points under today's date, and a list of today's
 * point entries. initView sets up the list and sends two requests, one for the point rule and one
 * for today's points. Both replies come back through requestSuccess, which tells them apart by
 * model type, so the order they arrive in does not matter. The clicks leave the screen, open the
 * rule page, or open the point history with the total that is shown.
 */
package zennobex.com.lmsc.fuc.main.mine.model.integral

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.TimeUtils
import com.gyf.barlibrary.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.activity_integral.*
import zennobex.com.lmsc.R
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.MyIntegrationActivity
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration.RuleModel
import zennobex.com.lmsc.fuc.main.mine.model.rule.RuleActivity
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter
import zennobex.com.lmsc.lib.common.base.baseView.BaseView
import zennobex.com.lmsc.widget.Dialog2Window

/**
 *@说明   积分记录
 */

class IntegralActivity : BaseRequestActivity<IntegralPresenter, BaseModel>() {


    private val mDialog2Window by lazy { Dialog2Window(this) }
    private val mAdapter by lazy { IntegralAdapter(R.layout.item_integral) }

    override fun getChildView(): Int? {
        return R.layout.activity_integral
    }

    override fun getChildPresenter(): IntegralPresenter {
        return IntegralPresenter(this)
    }

    /**
     * ImmersionBar is set up before super.onCreate, so the transparent status bar with dark font
     * is in place before the base class inflates the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The rule text goes only into mDialog2Window's content, not onto the screen.
        mPresenter.rule("point")//获取积分规则
        mPresenter.todayIntegral()//获取今日积分
        mDialog2Window.mIsCancel = false
        mDialog2Window.mTilte = "积分规则"
        mDialog2Window.mConfirmText = "确定"
    }

    /**
     * Returns false to the base class hook, because ImmersionBar in onCreate sets up the status
     * bar instead.
     */
    override fun setStatusBar(): Boolean {
        return false
    }

    override fun requestSuccess(model: BaseModel?, mode: BasePresenter.RequestMode?) {
        if (model is IntegralModel) {
            model.data?.let {

                tv_number.text = it.countPoint.toString()
                // The date is formatted from the device clock as year.month.day with dots, in the
                // default locale, and is not taken from the server data.
                val textTime = "今日 " + TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))
                tv_time.text = textTime
                tv_today.text = it.todayPoint.toString()


                // setNewData replaces the adapter's whole list.
                mAdapter.setNewData(it.today)
            }
        } else if (model is RuleModel) {//积分规则
            mDialog2Window.mContentText = model.data.rule_point
        }
    }

    @OnClick(R.id.iv_back, R.id.tv_rule, R.id.rl_record)
    fun click(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_rule -> {
                val intent = Intent(this, RuleActivity::class.java)
                intent.putExtra("data", "point_rule")
                startActivity(intent)
            }
            R.id.rl_record -> {
                // Passes the shown total text, trimmed, so before the points reply arrives it
                // passes whatever the layout first holds.
                MyIntegrationActivity.start(this, tv_number.text.toString().trim())
            }
        }
    }
}
