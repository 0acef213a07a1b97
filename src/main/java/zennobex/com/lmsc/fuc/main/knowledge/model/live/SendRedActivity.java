/*
 * Screen for sending a red packet into a room. On start it reads the room id from the launching
 * intent and asks the presenter for the wallet. The send button checks that amount and count are
 * non-empty before passing them, with the room id, to the presenter. The recharge button opens the
 * recharge screen. Both server replies come back through requestSuccess, which tells them apart by
 * model type.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.bean.SendRedModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.presenter.SendRedPresenter;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.MyWalletResult;
import zennobex.com.lmsc.fuc.main.mine.model.mywellet.recharge.RechargeActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.lib.common.utils.ToastyUtils;

public class SendRedActivity extends BaseRequestActivity<SendRedPresenter, BaseModel> {


    @BindView(R.id.amount)
    EditText mAount;
    @BindView(R.id.num)
    EditText mNum;
    @BindView(R.id.v_yue)
    TextView mYue;
    private String mRoom_id;

    @Override
    protected Object getChildView() {
        return R.layout.activity_send_red;
    }

    @Override
    protected SendRedPresenter getChildPresenter() {
        return new SendRedPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "发红包");
        // Stays null if the intent has no "room_id" extra, and is then passed on as null.
        mRoom_id = getIntent().getStringExtra("room_id");
        // The balance shows only once the wallet reply reaches requestSuccess.
        mPresenter.getWallet();

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private MyWalletResult mMyWalletBean;

    @OnClick({R.id.send, R.id.recharge})
    public void click(View view) {
        if (view.getId() == R.id.send) {
            sendRed();
        }
        if (view.getId() == R.id.recharge) {
            startActivity(new Intent(this,RechargeActivity.class));
        }

    }

    private void sendRed() {

        // Only emptiness is checked, so non-numeric or zero text goes to the presenter unchanged.
        String trim = mAount.getText().toString().trim();
        String toString = mNum.getText().toString().trim();

        if (TextUtils.isEmpty(trim)) {
            ToastyUtils.INSTANCE.showShort("请输入金额");
            return;
        }

        if (TextUtils.isEmpty(toString)) {
            ToastyUtils.INSTANCE.showShort("请输入红包数量");
            return;
        }
        mPresenter.sendRed(trim, toString, mRoom_id);
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode mode) {
        // Both checks run on each reply, but a reply of one type skips the other branch.
        if (baseModel instanceof MyWalletResult) {
            mMyWalletBean = (MyWalletResult) baseModel;
            mYue.setText(mMyWalletBean.getData().getGold());
        }


        if (baseModel instanceof SendRedModel) {
            SendRedModel model = (SendRedModel) baseModel;
            // The message is toasted whatever the status is.
            ToastyUtils.INSTANCE.showShort(baseModel.getMessage());
            // Only status 0 broadcasts and closes the screen; any other status leaves the form
            // open for another try.
            if (baseModel.getStatus() == 0) {
                // Passes the bag id from the reply so subscribers on AppBus can react to the new
                // packet.
                AppBus.getAppBus().post(new RedPackBean(model.data.bag_id));
                finish();

            }
        }
    }

    /**
     * Event posted on AppBus after a successful send, carrying the packet id from the reply.
     */
    public class RedPackBean {
        public int bad_id;

        public RedPackBean(int bad_id) {
            this.bad_id = bad_id;
        }
    }
}
