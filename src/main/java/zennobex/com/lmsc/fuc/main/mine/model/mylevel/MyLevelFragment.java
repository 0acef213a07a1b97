/*
 * Shows one rank's benefits as a vertical list. onCreateView builds the list and hands the adapter
 * whatever parse makes of the "data" argument, so the screen depends only on that one string.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylevel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;

/**
 * One tab of the level screen: the benefits of one rank, from the rank's remark passed as "data".
 */
public class MyLevelFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyLevelAdapter adapter = new MyLevelAdapter();
        recyclerView.setAdapter(adapter);
        // Missing arguments become null, which parse turns into an empty list instead of a crash.
        adapter.setNewData(parse(getArguments() == null ? null : getArguments().getString("data")));
        return view;
    }

    /**
     * The remark is a JSON list of {icon, title, content}; plain text is shown as one row.
     */
    private static List<LevelModel> parse(String remark) {
        List<LevelModel> rows = new ArrayList<>();
        // Null or empty text gives no rows.
        if (TextUtils.isEmpty(remark)) {
            return rows;
        }
        try {
            List<LevelModel> parsed = new Gson().fromJson(remark, new TypeToken<List<LevelModel>>() {
            }.getType());
            // Gson returns null for the JSON literal null, which would otherwise reach addAll.
            if (parsed != null) {
                rows.addAll(parsed);
            }
        } catch (JsonSyntaxException e) {
            // Text that is not a JSON array, such as "Free delivery", makes Gson throw; the whole
            // remark then becomes one row with a blank icon and title.
            LevelModel row = new LevelModel();
            row.icon = "";
            row.title = "";
            row.content = remark;
            rows.add(row);
        }
        return rows;
    }
}
