/*
 * Sends album list and album update requests for MyAlbumActivity and passes every success straight
 * back to the view.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import java.util.Map;
import java.util.TreeMap;

import zennobex.com.lmsc.common.base.BaseChildPresenter;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

public class MyAlbumPresenter extends BaseChildPresenter<BaseView> {
    public MyAlbumPresenter(BaseView mBaseView) {
        super(mBaseView);
    }

    @Override
    protected void onChildRequestSuccess(BaseModel baseModel, BasePresenter.RequestMode mRequestMode) {
        mBaseView.requestSuccess(baseModel, mRequestMode);
    }

    public void albums(BasePresenter.RequestMode isRefresh, int page, int size) {
        // No progress indicator is shown, and the request mode passed in tells the view whether to
        // replace the list or append to it.
        requestData(BasePresenter.ProgressStyle.NONE, mDataManager.mUserService.myAlbums(page, size), isRefresh);
    }

    public void deleteAlbum(String id) {
        // Deletion sends the id with deleted set to 1 through the album update call, shown with a
        // progress dialog. The TreeMap keeps the keys in sorted order.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("deleted", 1);
        requestData(BasePresenter.ProgressStyle.PROGRESS, mDataManager.mUserService.albumUpdate(map), BasePresenter.RequestMode.FIRST);
    }
}
