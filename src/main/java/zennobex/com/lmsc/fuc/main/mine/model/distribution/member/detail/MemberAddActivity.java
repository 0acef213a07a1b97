/*
 * Form for adding a referrer by mobile number. It reads the "id" and "member_id" extras in
 * initView and checks the typed number when the add button is tapped. It then asks the presenter
 * to add the number. On success it shows a toast, returns result code 100 and closes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.StringUtil;

public class MemberAddActivity extends BaseRequestActivity<MemberAddPresenter,BaseModel> {

    @BindView(R.id.member_add_edit)
    EditText mEditText;
    private String mId;
    private String mMember_id;

    @Override
    protected Object getChildView() {
        return R.layout.activity_member_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true,"添加推荐人");
        mId = getIntent().getStringExtra("id");
        mMember_id = getIntent().getStringExtra("member_id");
    }

    @Override
    public void requestSuccess(BaseModel t, BasePresenter.RequestMode mode) {
        showToast("添加成功");
        // Result code 100 is what MemberDetailActivity checks before reloading its list.
        setResult(100);
        finish();
    }

    @Override
    protected boolean hasProgressStyle() {
        // Returns the opposite of the base class's choice for showing progress on this screen.
        return !super.hasProgressStyle();
    }


    @OnClick(R.id.tv_member_add)
    void onViewClick(){
        String mobile = mEditText.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号码");
            return;
        }
        // Number format is decided by StringUtil.checkMobileNO, not by the regex used on the
        // distribution add screen.
        if(!StringUtil.checkMobileNO(mobile)){
            showToast("手机号码格式不正确");
            return;
        }
        // Sends the id and member_id extras as given, even if either extra was missing.
        mPresenter.requestMemberAdd(mId,mMember_id,mobile);
    }

    @Override
    protected MemberAddPresenter getChildPresenter() {
        return new MemberAddPresenter(this);
    }
}
