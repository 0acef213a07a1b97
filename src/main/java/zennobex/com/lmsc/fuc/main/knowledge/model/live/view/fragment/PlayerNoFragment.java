package zennobex.com.lmsc.fuc.main.knowledge.model.live.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.knowledge.model.live.LivePlayerActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The viewer's page without the chat (swiped aside in a live room): only the room id and a close
 * button that leaves the room. It makes no requests.
 */
public class PlayerNoFragment extends BaseFragment<BasePresenter, BaseModel> {

    private TextView mRoomId;

    @Override
    protected int getChildView() {
        return R.layout.fragment_live_no;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRoomId = mRootView.findViewById(R.id.room_id);
        // The room id is shown only inside LivePlayerActivity; in any other host the text stays as
        // the layout sets it.
        if (mContext instanceof LivePlayerActivity) {
            mRoomId.setText("ID:" + ((LivePlayerActivity) mContext).mRoom);
        }
        mRootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the room here means finishing the host activity.
                mContext.finish();
            }
        });
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
    }
}
