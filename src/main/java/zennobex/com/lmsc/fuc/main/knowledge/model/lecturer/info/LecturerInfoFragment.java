/*
 * Shows a lecturer's info tab: address, summary, a photo list, a video list and a button shown
 * only when the isUser extra is true. initData reads the intent extras, builds both adapters and
 * asks the presenter for the "info" data; requestSuccess then fills the views and adapters.
 * initListener attaches tap handlers to the adapters that initData created, so it needs initData
 * to have run first.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.LecturerInfoPresenter;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.VodPlayerActivity;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.fuc.main.mine.model.authentication.modify.AuthenticationModifyActivity;
import zennobex.com.lmsc.fuc.main.mine.model.mylive.photoview.PhotoViewActivity;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

public class LecturerInfoFragment extends BaseFragment<LecturerInfoPresenter, LecturerInfoModel> {


    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.tv_video)
    TextView mTv_video;
    /**
     * Header over the photo list; requestSuccess hides it when the photo list is null.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.pic_list)
    RecyclerView mPicList;
    @BindView(R.id.video_list)
    RecyclerView mVideoList;
    @BindView(R.id.bt)
    Button mBt;
    private VideoAdapter mAdapter;
    private GridViewAdapter mPhotoAdater;


    Unbinder unbinder;

    @Override
    protected LecturerInfoPresenter getChildPresenter() {
        return new LecturerInfoPresenter(this);
    }

    @Override
    protected int getChildView() {
        return R.layout.fragment_lect_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        String seller_uid = mContext.getIntent().getStringExtra("seller_uid");
        boolean isUser = mContext.getIntent().getBooleanExtra("isUser", false);

        // The isUser extra defaults to false, so the button stays hidden unless the caller passes
        // true.
        mBt.setVisibility(isUser?View.VISIBLE:View.GONE);

        mAdapter = new VideoAdapter(R.layout.item_video, null);
        mVideoList.setAdapter(mAdapter);
        mVideoList.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoList.addItemDecoration(new SpacesItemDecoration
                (DisplayUtil.dip2px(mContext, 1), 0, 0, 0));
        mVideoList.setNestedScrollingEnabled(false);


        // Width for each photo is a third of the screen less 50 dp: for a 1080 px screen where 50
        // dp is 150 px, (1080 - 150) / 3 = 310 px, and integer division drops any remainder.
        int i = (DisplayUtil.getWidthPixels(mContext) - DisplayUtil.dip2px
                (mContext, 50)) / 3;

        mPhotoAdater = new GridViewAdapter(R.layout.item_grade,i, null);
        mPicList.setAdapter(mPhotoAdater);
        // Photos use a vertical LinearLayoutManager, so they stack one per row like the videos.
        mPicList.setLayoutManager(new LinearLayoutManager(mContext));
        mPicList.addItemDecoration(new SpacesItemDecoration
                (DisplayUtil.dip2px(mContext, 1), 0, 0, 0));
        mPicList.setNestedScrollingEnabled(false);

        // The "info" argument selects the request; the reply arrives in requestSuccess, and only
        // then do both adapters get data.
        mPresenter.loadData(seller_uid,"info");
    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener
                () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {


                // The cast relies on VideoAdapter holding AnchorVideoBean items; the item's video
                // URL goes to the player under the play_url key.
                LecturerInfoModel.DataBean.InfoBean.AnchorVideoBean
                        anchorVideoBean =
                        (LecturerInfoModel.DataBean.InfoBean.AnchorVideoBean)
                        adapter.getData().get(position);

                Intent intent = new Intent(mContext, VodPlayerActivity.class);
                intent.putExtra("play_url", anchorVideoBean.getVideo_url());
                startActivity(intent);
            }
        });

        mPhotoAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {


                List<String> data = adapter.getData();

                // PhotoViewActivity.start takes an ArrayList, so this cast needs the adapter's
                // backing list to be one; the whole list and the tapped index are passed together.
                ArrayList<String> list = (ArrayList<String>) data;
                PhotoViewActivity.start(mContext,list,position);
            }
        });

    }

    /**
     * Casts mContext to LecturerInfoActivity, so the fragment must be hosted there, and hands it
     * the model first. A null info block hides both headers and shows the placeholder text.
     * Otherwise an empty address or summary also falls back to the placeholder. A header is hidden
     * only when its list is null, not when the list is empty.
     */
    @Override
    public void requestSuccess(LecturerInfoModel model, BasePresenter.RequestMode mode) {
        ((LecturerInfoActivity)mContext).setUserInfo(model);

        LecturerInfoModel.DataBean.InfoBean info = model.getData().getInfo();

        if (info!=null) {

            mAddress.setText(TextUtils.isEmpty(info.getAddress())?"暂无":info.getAddress());
            mContent.setText(TextUtils.isEmpty(info.getSummary())?"暂无":info.getSummary());

            if (info.getAnchor_video()==null){
                mTv_video.setVisibility(View.GONE);
            }

            if (info.getAnchor_photo()==null) {
                tv.setVisibility(View.GONE);
            }

            mPhotoAdater.setNewData(model.getData().getInfo().getAnchor_photo());
            mAdapter.setNewData(model.getData().getInfo().getAnchor_video());
        }else {
            mTv_video.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            mAddress.setText("暂无");
            mContent.setText("暂无");
        }

    }

    /**
     * Releases the bound views through unbinder when it holds one; when it is null, only the
     * superclass call runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null) {
            unbinder.unbind();
        }
    }

    /**
     * Opens the authentication edit screen; the button can only be tapped when isUser was true.
     */
    @OnClick(R.id.bt)
    public void onClick() {

        AuthenticationModifyActivity.start(mContext);
    }
}
