/*
 * Opens a conversation screen whose title and peer id come from the query parameters of the
 * launching Intent's data Uri. It adds an info button that opens InfoActivity for that peer.
 */
package zennobex.com.lmsc.fuc.main.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.chat.info.InfoActivity;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * 会话界面
 *
 */
public class ChatActivity extends BaseActivity {

    private String mTargetId;

    @Override
    protected Object getChildView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A data Uri is required; without one, getData() returns null and reading the parameters
        // throws.
        Uri uri = getIntent().getData();
        String title = uri.getQueryParameter("title");
        mTargetId = uri.getQueryParameter("targetId");
        // For the target id "666666" the toolbar shows only the title, with no info icon.
        if ("666666".equals(mTargetId)) {
            setToolbar(true, title);
        } else {
            setToolbar(true, title, R.mipmap.chat_info, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivity.this, InfoActivity.class);
                    intent.putExtra("id", mTargetId);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

}
