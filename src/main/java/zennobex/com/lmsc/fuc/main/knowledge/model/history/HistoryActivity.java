/*
 * Shows the locally stored play history and reopens the player at the saved spot when an entry is
 * tapped. initView reads the whole list from the album database during setup, with no network
 * request, and fills HistoryAdapter. A tap first checks login; without it the login screen opens
 * and nothing plays. Otherwise the entry's saved audio JSON, playlist position, play count and
 * progress go to AudioPlayActivity as extras.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.audioplay.AudioPlayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.SpacesItemDecoration;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;
import zennobex.com.lmsc.lib.common.utils.DisplayUtil;

/**
 * @描述 播放历史页
 */

public class HistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private HistoryAdapter mAdapter;
    @BindView(R.id.mow_recycleView)
    RecyclerView mRecyclerView;

    @Override
    protected Object getChildView() {
        return R.layout.activity_kno_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbar(true, "播放历史");
        // Starts with null data; the history list is added below once the adapter is attached.
        mAdapter = new HistoryAdapter(R.layout.adapter_kno_history, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int space = DisplayUtil.dip2px(this, 1);
        // One dp of spacing between rows, converted to pixels.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));

        // Read synchronously inside initView, before the list is shown.
        List<HistoryModel> list = MowApplication.getDataManager().mAlbumDataBase.getAlbumList();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(list);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        if (!hasLogin()) return;
        HistoryModel audio = (HistoryModel) adapter.getData().get(position);
        Intent intent = new Intent(this, AudioPlayActivity.class);
        // The audio field holds a JSON array that is parsed back into AudioBean objects; the cast
        // to Serializable is what lets the List go into putExtra.
        intent.putExtra("InfoActivity", (Serializable) JSONArray.parseArray(audio.getAudio(), SpecialDetailsModel.DataBean.AudioBean.class));
        intent.putExtra("position", audio.getPosition());
        // play_times is sent under the key "playTime".
        intent.putExtra("playTime", audio.getPlay_times());
        intent.putExtra("progress", audio.getProgress());
        startActivity(intent);
    }

    private boolean hasLogin() {
        // Returns false after starting LoginActivity so the click handler stops; the tapped entry
        // is not played after login.
        boolean isLogin = MowApplication.getDataManager().mSharedPreferenceUtil.hasLogin();
        if (!isLogin) {
            //尚未登录前往登录页面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        return isLogin;
    }
}
