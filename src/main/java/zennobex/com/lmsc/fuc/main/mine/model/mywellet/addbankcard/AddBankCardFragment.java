/*
 * Collects a bank card's holder name, card number, bank and phone number and submits them through
 * AddBankCardPresenter. initView reads an optional user_bank_id from the host activity's intent
 * and requests the bank list. requestSuccess keeps that list, and the bank picker can offer it
 * only after it has loaded. Picking a bank sets mBankId, which add requires before it checks the
 * phone number and builds the request map. Any other successful response closes the host activity
 * with RESULT_OK.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

public class AddBankCardFragment extends BaseFragment<AddBankCardPresenter, BaseModel> {

    @BindView(R.id.fl_card_type)
    FrameLayout mFlCardType;
    @BindView(R.id.bt_add)
    Button mBtAdd;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    /**
     * id comes from the host intent and may be null. mBankId stays null until a bank is picked.
     */
    private String id, mBankId;
    /**
     * Stays null until the banks request succeeds.
     */
    private List<BankList.DataEntity> mBankList;

    @Override
    protected AddBankCardPresenter getChildPresenter() {
        return new AddBankCardPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_add_bank_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("user_bank_id");
        mPresenter.banks();
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode mode) {
        // Any model that is not a BankList, such as the add response, is taken as success and
        // finishes the host activity with RESULT_OK.
        if (model instanceof BankList) {
            mBankList = ((BankList) model).getData();
        } else {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }
    }

    @OnClick({R.id.fl_card_type, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_card_type:
                showBanks();
                break;
            case R.id.bt_add:
                add();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example,
     * with a name and a card number filled in but no bank chosen, only the choose-bank message
     * shows and nothing is sent.
     */
    private void add() {
        String name = mEtName.getText().toString().trim();
        String cardNumber = mEtCardNumber.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(mBankId)) {
            showToast("请选择银行卡");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // The format check runs only after the empty check, so an empty field gets its own
        // message.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        // TreeMap keeps its keys sorted, so the parameters iterate alphabetically no matter what
        // order they are put in.
        Map<String, Object> map = new TreeMap<>();
        // A null or empty id is sent as the integer 0. Otherwise the intent's string is sent
        // unchanged.
        map.put("id", TextUtils.isEmpty(id) ? 0 : id);
        map.put("user_name", name);
        map.put("user_card", cardNumber);
        map.put("bank_id", mBankId);
        map.put("mobi", phone);
        mPresenter.add(map);
    }

    /**
     * Does nothing while the list is null or empty, so a tap before the banks request returns has
     * no effect.
     */
    private void showBanks() {
        if (mBankList != null && mBankList.size() != 0) {
            // The keyboard is hidden before the picker opens so it does not cover it.
            mContext.hideInputManager();
            OptionsPickerView bankPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes mBankList directly because the picker's labels below are
                    // built from the same list in the same order.
                    mBankId = mBankList.get(options1).getId();
                    mTvBankName.setText(mBankList.get(options1).getName());
                }
            }).build();

            List<String> list = new ArrayList<>();
            for (BankList.DataEntity dt : mBankList) {
                list.add(dt.getName());
            }

            bankPicker.setPicker(list);
            bankPicker.show();
        }
    }

}
