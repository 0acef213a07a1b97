/*
 * Renders each download record as a list row: a ProgressView with the cover image, a percentage
 * and a status label, plus the audio title, the album title and a read/total size text. The
 * fragment supplies the records and handles the two child clicks that this adapter registers on
 * every row.
 */
package zennobex.com.lmsc.fuc.main.mine.model.collect.download.childfragment.downloading;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.bean.DownLoadAudioInfo;
import zennobex.com.lmsc.common.data.download.DownloadManager;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.widget.ProgressView;
import zennobex.com.lmsc.lib.common.adapter.BaseQuickAdapter;
import zennobex.com.lmsc.lib.common.adapter.BaseViewHolder;

/**
 * Describe:
 * - 正在下载.
 */
public class DownloadingAudioAdapter extends BaseQuickAdapter<DownLoadAudioInfo, BaseViewHolder> {

    public DownloadingAudioAdapter(List<DownLoadAudioInfo> data) {
        super(R.layout.adapter_downloading_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadAudioInfo item) {
        ProgressView progressView = helper.getView(R.id.progress_view);
        progressView.loadPhoto(ImageUrlHelper.getRealImageUrl(item.getCover_image()));
        // A total length of 0 skips the division, which would otherwise divide by zero, and the
        // row shows 0 progress. Multiplying by 100 before dividing gives a whole percentage: 512
        // read of 2048 gives 51200 / 2048 = 25.
        if (item.getCountLength() != 0) {
            progressView.setProgressEnable(true);
            progressView.setProgress((int) (item.getReadLength() * 100 / item.getCountLength()));
        } else {
            progressView.setProgress(0);
        }
        // A state with no case here leaves the status text as the view last had it. State value 3
        // shows the same paused label as STATE_PAUSE.
        switch (item.getState()) {
            case DownloadManager.STATE_DOWNLOADING:
                progressView.setStatus("下载中");
                break;
            case DownloadManager.STATE_WAITING:
                progressView.setStatus("等待下载");
                break;
            case DownloadManager.STATE_ERROR:
                progressView.setStatus("下载出错");
                break;
            case DownloadManager.STATE_PAUSE:
            case 3:
                progressView.setStatus("已暂停");
                break;
            case DownloadManager.STATE_DONE:
                progressView.setStatus("下载完成");
                break;
        }
        // The view's playing flag is on only while the record is actively downloading, so waiting,
        // paused, error and done rows all show it off.
        progressView.isPlaying(item.getState() == DownloadManager.STATE_DOWNLOADING);
        helper.setText(R.id.tv_audio_name, item.getTitle());
        helper.setText(R.id.tv_album_name, item.getAlbumTitle());
        // ConvertUtils turns each byte count into a size with a fitting unit, and the two sizes
        // are joined as read/total.
        helper.setText(R.id.tv_size, ConvertUtils.byte2FitMemorySize(item.getReadLength()) + "/" + ConvertUtils.byte2FitMemorySize(item.getCountLength()));
        // Clicks on the progress view and the delete icon go to the adapter's child-click
        // listener, where the fragment tells them apart by view id.
        helper.addOnClickListener(R.id.progress_view).addOnClickListener(R.id.iv_delete);
    }
}
