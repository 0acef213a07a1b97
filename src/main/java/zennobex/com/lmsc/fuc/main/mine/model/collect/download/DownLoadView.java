package zennobex.com.lmsc.fuc.main.mine.model.collect.download;

import java.util.List;

import zennobex.com.lmsc.common.bean.DownLoadAlbumInfo;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.baseView.BaseView;

/**
 * Callbacks that DownLoadPresenter uses to pass the loaded album and audio lists to the screen on
 * the main thread.
 */
public interface DownLoadView extends BaseView<BaseModel> {

  void onLoadDownLoadAlbumInfo(List<DownLoadAlbumInfo> dataList);

  void onLoadDownLoadAudioInfo(List<DownLoadAudioInfo> dataList);
}
