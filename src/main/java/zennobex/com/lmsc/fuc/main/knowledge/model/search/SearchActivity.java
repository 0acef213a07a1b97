/*
 * Search entry screen: loads the saved search history, lists it newest first, and starts
 * SearchInfoActivity with either a typed term or a tapped history entry, then closes itself.
 * History is one preference string of terms, each preceded by a full-width comma. initData splits
 * that string into mData, and the click handler prepends new terms to mData and writes it back.
 * initData and initListener use the mAdapter built in initView, so they depend on initView running
 * first.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

public class SearchActivity extends BaseActivity implements TextWatcher, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.delete_record)
    TextView mDelete_record;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.search_name)
    EditText mSearchName;
    /**
     * Raw stored history string; only initData reads it.
     */
    private String mHistorys;
    /**
     * History terms, newest first, shown in the list and saved back to preferences on each new
     * search.
     */
    private ArrayList<String> mData;
    private SearchAdapter mAdapter;

    @Override
    protected Object getChildView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only after initData calls setNewData.
        mAdapter = new SearchAdapter(R.layout.adapter_search, null);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mHistorys = MowApplication.getDataManager().mSharedPreferenceUtil.getHistory();
        // The stored string starts with the separator, so split yields an empty first token:
        // "，b，a" gives "", "b", "a". The empty check below drops it, and an empty stored string
        // gives one empty token and so an empty list.
        String[] split = mHistorys.split("，");
        mData = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                mData.add(split[i]);
            }
        }
        mAdapter.setNewData(mData);
        // Nothing to delete when the stored string is empty, so the delete control is hidden.
        if (TextUtils.isEmpty(mHistorys))
            mDelete_record.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSearchName.addTextChangedListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The one button acts as cancel while the field is empty and as search once any text is
        // typed, even spaces only.
        mCancel.setText(TextUtils.isEmpty(s) ? "取消" : "搜索");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.cancel, R.id.delete_record})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.delete_record:
                // Clears the stored history, hides the delete control and empties both the local
                // list and the adapter.
                MowApplication.getDataManager().mSharedPreferenceUtil.setHistory("");
                mDelete_record.setVisibility(View.GONE);
                mData.clear();
                mAdapter.setNewData(null);
                break;
            case R.id.cancel:
                // Trimmed, so a field holding only spaces counts as empty and closes the screen
                // even though the button reads search.
                String searchName = mSearchName.getText().toString().trim();
                //为取消
                if (TextUtils.isEmpty(searchName)) {
                    finish();
                } else {
                    //为搜索，并缓存搜索历史
                    if (mData.size() == 10)
                        mData.remove(9);
                    // At ten entries the oldest, at index 9, is dropped first, so a list starting
                    // at ten or fewer stays at ten at most. A term already present is added again
                    // at the top, not moved.
                    mData.add(0, searchName);
                    // Rebuilds the stored string with a separator before every term, so ["b","a"]
                    // becomes "，b，a", the form initData splits back.
                    String history = "";
                    for (int i = 0; i < mData.size(); i++) {
                        history = history + "，" + mData.get(i);
                    }
                    MowApplication.getDataManager().mSharedPreferenceUtil.setHistory(history);
                    // Hands the term over under the key searchName and finishes this screen, so
                    // going back skips it.
                    Intent intent = new Intent(this, SearchInfoActivity.class);
                    intent.putExtra("searchName", searchName);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, BaseViewHolder holder, int position) {
        Intent intent = new Intent(this, SearchInfoActivity.class);
        // The adapter holds strings, so the tapped entry is the term itself; tapping neither
        // reorders nor resaves the history.
        intent.putExtra("searchName", (String) adapter.getData().get(position));
        startActivity(intent);
        finish();
    }
}
