/*
 * Shows the bound phone number masked, with two buttons that open AccountBindManagerActivity and
 * close this screen. The number comes from the "phone" extra in initData and is masked by getPhone
 * before being formatted into R.string.bind_phone.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_number_bind.change_bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class BindNoticeActivity extends BaseActivity {

    @BindView(R.id.bind_notice_phone)
    TextView mPhoneText;

    private String mPhone;

    @Override
    protected Object getChildView() {
        return R.layout.activity_bind_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "绑定手机号码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mPhone = getIntent().getStringExtra("phone");

        mPhoneText.setText(String.format(getString(R.string.bind_phone), getPhone()));
    }

    @OnClick({R.id.bind_phone_submit, R.id.unbind_phone_submit})
    void onViewClick(View v) {

        Intent intent = new Intent(this, AccountBindManagerActivity.class);

        // bind_phone_submit opens mode 2, the unbind flow. The other button sends no type, so the
        // manager opens in mode 0.
        if (v.getId() == R.id.bind_phone_submit) {
            intent.putExtra("type",2);
        }

        startActivity(intent);
        finish();
    }

    public String getPhone() {
        // With no "phone" extra, the masked text is empty.
        if (mPhone == null) return "";

        // Keeps the first three and last four characters and stars the rest. For example,
        // 12345678901 yields the middle 4567 and returns 123****8901. The input needs at least
        // seven characters.
        String subPh = mPhone.substring(3, mPhone.length() - 4);

        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < subPh.length(); i++) {
            mask.append("*");
        }

        return mPhone.replace(subPh,mask.toString());
    }
}
