/*
 * Lists the accounts that have logged in on the device, marks the current one, and switches
 * accounts on tap. On each onResume the list is reloaded from UserDataBase. Tapping a row that is
 * not checked asks the presenter to log in with that row's stored phone, password and user id.
 * When that succeeds, requestSuccess redraws the rows, and each row compares itself again with the
 * stored user id to place the check mark. The add row opens LoginActivity with a title extra.
 */
package zennobex.com.lmsc.fuc.main.mine.model.personal_settings.account_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.User;
import zennobex.com.lmsc.common.data.realm.UserDataBase;
import zennobex.com.lmsc.common.utils.SharedPreferenceUtil;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

        /**
         * Uses AccountManagerPresenter as its presenter and BaseModel as the response type.
         */
        public class AccountManagerActivity extends BaseSwipeRequestActivity<AccountManagerPresenter, BaseModel> {
            @BindView(R.id.rv_account_manager_recyclerView)
            RecyclerView mRvRecyclerView;
            /**
             * Read by the adapter's convert to find the current account's id.
             */
            private SharedPreferenceUtil mSharedPreferenceUtil;
            private AccountManagerAdapter mAccountManagerAdapter;
            /**
             * Source of the logged-in user list shown on each resume.
             */
            private UserDataBase mUserDataBase;


    /**
     * 数据层请求成功返回
     *
     * @param baseModel     实体类
     * @param requestMode   方式
     */
    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
            // Only redraws the rows and leaves the data list unchanged; re-binding makes convert
            // compare each row again with the stored user id.
            mAccountManagerAdapter.notifyDataSetChanged();

    }

            @Override
            protected Object getChildView() {
                return R.layout.activity_account_manager;
            }

            @Override
            protected void initView(Bundle savedInstanceState) {
                setToolbar(true, getString(R.string.account_manager));

            }

            @Override
            protected AccountManagerPresenter getChildPresenter() {
                // The presenter receives this activity as its view, which is how successful login
                // results reach requestSuccess above.
                return new AccountManagerPresenter(this);
            }

            @Override
            protected void initData(Bundle savedInstanceState) {
                mSharedPreferenceUtil = new SharedPreferenceUtil(this);
                mUserDataBase = new UserDataBase();
                mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The adapter starts empty; onResume fills it.
                mAccountManagerAdapter = new AccountManagerAdapter(R.layout.item_account_manager,new ArrayList<>());
                mRvRecyclerView.setAdapter(mAccountManagerAdapter);
            }

            @Override
            protected void onResume() {
                // Reloaded on every resume, so the list matches the database whenever the user
                // returns from another screen.
                List<User> userLitHolder = mUserDataBase.getLoginedUserList();
                mAccountManagerAdapter.setNewData(userLitHolder);
                super.onResume();

            }

            @Override
            protected boolean hasProgressStyle() {
                // Returns the opposite of whatever the base class reports by default.
                return !super.hasProgressStyle();
            }

    @OnClick(R.id.ll_account_manager_add_layout)
    public void onViewClicked() {
        // Opens the login screen with a title extra, so a further account can be signed in.
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("title","切换账号");
        startActivity(intent);

    }

    /**
     * Non-static inner class, so it can reach the activity's mSharedPreferenceUtil and mPresenter.
     */
    class AccountManagerAdapter extends BaseQuickAdapter<User,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

        AccountManagerAdapter(int layoutResId, List<User> data) {
            super(layoutResId, data);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, User item) {
            // Loads the user's header image after ImageUrlHelper resolves it, cropped to a circle,
            // with the default user icon as placeholder.
            Glide.with(mContext)
                    .load(ImageUrlHelper.getRealImageUrl(item.getHeader()))
                    .asBitmap().placeholder(R.mipmap.mine_default_user).transform(new CropCircleTransformation(mContext))
                    .into((ImageView) holder.getView(R.id.account_manager_user_icon));
            holder.setText(R.id.account_manager_user_name,item.getNickname());
            // The check mark shows only on the row whose user id matches the stored id, ignoring
            // case.
            if(mSharedPreferenceUtil.getUserId().equalsIgnoreCase(item.getUser_id())){
                holder.setVisible(R.id.account_manager_checked,true);
            }else{
                holder.setVisible(R.id.account_manager_checked,false);
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
            // The check mark's visibility serves as the test for the current account, so tapping
            // the current account does nothing.
            if(holder.getView(R.id.account_manager_checked).getVisibility() == View.VISIBLE){
                return;
            }
            // Starts a switch using the tapped row's stored phone, password and user id.
            mPresenter.login(mData.get(position).getPhone(),mData.get(position).getPassword(),mData.get(position).getUser_id());

        }
    }
}
