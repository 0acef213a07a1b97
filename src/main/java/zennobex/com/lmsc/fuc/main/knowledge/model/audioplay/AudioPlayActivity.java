/*
 * Drives one player across a list of audios. initView reads the extras and builds the Player,
 * barrage helper, input popup and share view; initData picks the first playable index, and open()
 * starts each track. open() either asks the presenter whether the audio must be bought, answered
 * by a DialogModel, or loads it, and requestSuccess hands each reply by its model type to
 * showAudio, showBarrage, the pay screen or onCollected. The Player reports back through
 * onDurationInterface and onCompletion. mData is null from open() until the details arrive, and
 * most buttons do nothing meanwhile.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.anbetter.danmuku.DanMuView;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.common.utils.GlideUtils;
import zennobex.com.lmsc.fuc.main.knowledge.model.comments.CommentsActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.history.HistoryModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.pay.PayActivity;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.CollectionModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.DialogModel;
import zennobex.com.lmsc.fuc.main.knowledge.model.specialdetails.SpecialDetailsModel;
import zennobex.com.lmsc.fuc.main.knowledge.widget.ShareView;
import zennobex.com.lmsc.fuc.main.mine.helper.ImageUrlHelper;
import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoUploadModel;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;
import zennobex.com.lmsc.service.DownLoadAudioService;
import zennobex.com.lmsc.widget.InputPopup;

/**
 * Audio player: plays the audio at "position" of the list passed as "InfoActivity" (a
 * Serializable list of SpecialDetailsModel.DataBean.AudioBean; section headers in it are skipped),
 * with previous / next, the album and anchor, the barrage of comments, favourite, subscribe,
 * comments, download and share. "progress" (percent) resumes a track from the play history;
 * "isBottom" false hides the bottom bar. Each played album is kept in the play history.
 */
public class AudioPlayActivity extends BaseRequestActivity<AudioPlayPresenter, BaseModel>
        implements Player.DurationInterface, InputPopup.InputContentInterface {

    /**
     * Topics sent with a collection request. mCollectingTopic remembers which one is in flight, so
     * its reply updates either the album subscription or the audio favourite.
     */
    private static final String SUB_TOPIC_ALBUM = "50";
    private static final String SUB_TOPIC_AUDIO = "51";

    @BindView(R.id.iv_bg)
    ImageView mIv_bg;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.previous)
    ImageView mPrevious;
    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.iv_favorite)
    ImageView mIv_favorite;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.download)
    ImageView mDownload;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.subscription_number)
    TextView mSubscriptionNumber;
    @BindView(R.id.subscription)
    Button mSubscription;
    @BindView(R.id.comment_num)
    TextView mCommentNum;
    @BindView(R.id.attention_number)
    TextView mAttentionNumber;
    @BindView(R.id.barrage_title)
    TextView mBarrageTitle;
    @BindView(R.id.barrage_icon)
    CircleImageView mBarrageIcon;
    @BindView(R.id.barrage_vip)
    ImageView mBarrageVip;
    @BindView(R.id.barrage_name)
    TextView mBarrageName;
    @BindView(R.id.barrage_hotNum)
    TextView mBarrageHotNum;
    @BindView(R.id.barrage)
    DanMuView mDanMuView;
    @BindView(R.id.ll_barrage)
    LinearLayout mLlBarrage;
    @BindView(R.id.ll_cover)
    LinearLayout mLlCover;
    @BindView(R.id.isBarrage)
    CheckBox mIsBarrage;
    @BindView(R.id.root_view)
    LinearLayout mRoot_view;
    @BindView(R.id.ll_bottom)
    LinearLayout mLl_bottom;

    /**
     * The list from the Intent may hold header rows; mPosition indexes the full list, headers
     * included, not the playable entries alone.
     */
    private List<SpecialDetailsModel.DataBean.AudioBean> mList;
    private int mPosition;
    /**
     * Percent to seek to once the first track is prepared. It is cleared after use, so later
     * tracks start from the beginning.
     */
    private int mResumePercent;
    private Player mPlayer;
    private DanMuHelper mDanMuHelper;
    private InputPopup mInputPopup;
    private ShareView mShareView;
    private AudioPlayModel.DataBean mData;
    private String mCollectingTopic;
    /**
     * False from open() until the Player reports a duration; the play button and playedPercent
     * ignore the player until then.
     */
    private boolean mPrepared;
    /**
     * Marks that the next bare BaseModel reply answers addComment, since that reply carries no
     * type of its own.
     */
    private boolean mCommenting;

    @Override
    protected Object getChildView() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected AudioPlayPresenter getChildPresenter() {
        return new AudioPlayPresenter(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        // The cast throws if the extra is not a List at all; the element type is not checked until
        // an element is used.
        mList = (List<SpecialDetailsModel.DataBean.AudioBean>) getIntent().getSerializableExtra("InfoActivity");
        mPosition = getIntent().getIntExtra("position", 0);
        mResumePercent = getIntent().getIntExtra("progress", 0);
        // isBottom defaults to true, so a sender that leaves it out keeps the bottom bar.
        mLl_bottom.setVisibility(getIntent().getBooleanExtra("isBottom", true) ? View.VISIBLE : View.GONE);

        mPlayer = new Player(mSeekBar, mTime, mDuration);
        mPlayer.setOnDurationInterface(this);
        mDanMuHelper = new DanMuHelper(this);
        // The view is prepared and handed to the helper before any barrage reply can arrive,
        // because showBarrage sends through the helper.
        mDanMuView.prepare();
        mDanMuHelper.add(mDanMuView);
        mInputPopup = new InputPopup(this, mRoot_view);
        mShareView = new ShareView(this);
        // The hot-comment panel stays hidden until a barrage reply brings at least one entry.
        mLlBarrage.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mInputPopup.setOnInputContentInterface(this);
        mIsBarrage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also clears barrages already flying. Checking again shows nothing at
                // once; only the next barrage reply sends, because showBarrage sends only while
                // the box is checked.
                mDanMuView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    mDanMuView.clear();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty or missing list closes the screen at once; nextPlayable and current() would
        // otherwise index into nothing.
        if (mList == null || mList.isEmpty()) {
            showToast("没有可播放的音频");
            finish();
            return;
        }
        // Searches forward from the given position, then backward. For example, with the list
        // [header, A, header] and position 2, the forward search finds nothing and the backward
        // search lands on A at 1.
        int start = nextPlayable(mPosition, 1);
        if (start < 0) {
            start = nextPlayable(mPosition, -1);
        }
        if (start < 0) {
            showToast("没有可播放的音频");
            finish();
            return;
        }
        open(start);
    }

    /**
     * The first index from position on (in the direction step) that is an audio, not a header;
     * -1 when there is none.
     */
    private int nextPlayable(int position, int step) {
        // The bounds test sits in the loop condition, so a start outside the list returns -1 at
        // once instead of throwing, e.g. position 5 in a list of 3.
        for (int i = position; i >= 0 && i < mList.size(); i += step) {
            if (!mList.get(i).isHeader) {
                return i;
            }
        }
        return -1;
    }

    private SpecialDetailsModel.DataBean.AudioBean current() {
        return mList.get(mPosition);
    }

    /**
     * Opens the audio at position: a paid one is first checked with the server (it may need
     * buying), a free one is loaded at once.
     */
    private void open(int position) {
        // History is saved before mPosition, mData and mPrepared change, so the outgoing track is
        // stored with its own position and progress; saveHistory does nothing if that track never
        // loaded.
        saveHistory();
        mPosition = position;
        // Clearing these makes the buttons and the progress saving ignore the previous track until
        // the new reply and the player's callback arrive.
        mData = null;
        mPrepared = false;
        mPlay.setSelected(false);
        mTitle.setText(current().getTitle());
        mLlBarrage.setVisibility(View.GONE);
        mDanMuView.clear();
        String price = current().getPrice();
        // A price that is empty, not a number, or not above 0 counts as free. "0.00" and "abc"
        // both load directly, while "1.5" asks the server first.
        if (!TextUtils.isEmpty(price) && parseFloat(price) > 0) {
            mPresenter.dialog(current().getId());
        } else {
            load();
        }
    }

    private void load() {
        // The details and the barrage are requested together; their replies may come back in
        // either order and are told apart in requestSuccess.
        mPresenter.loadData(current().getId());
        mPresenter.barrage(current().getId(), 0);
    }

    @Override
    public void requestSuccess(BaseModel model, BasePresenter.RequestMode requestMode) {
        // Replies are told apart by their model class. The order of the checks matters, because
        // the last branch accepts any other BaseModel while a comment is pending.
        if (model instanceof AudioPlayModel) {
            showAudio(((AudioPlayModel) model).getData());
        } else if (model instanceof BarrageModel) {
            showBarrage(((BarrageModel) model).getData());
        } else if (model instanceof DialogModel) {
            // A dialog of 1 sends the user to PayActivity with the audio id, and onEvent loads the
            // audio once payment is posted. Any other value loads it now.
            if (((DialogModel) model).getData().getDialog() == 1) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("audioId", current().getId());
                startActivity(intent);
            } else {
                load();
            }
        } else if (model instanceof CollectionModel) {
            onCollected(model.getMessage());
        } else if (mCommenting) {
            // the reply to a new comment (shares and points reply with a bare BaseModel too)
            mCommenting = false;
            showToast("评论成功");
            if (mData != null && mData.getAudio() != null) {
                // The count shown is the loaded comment count plus one; a count that is not a
                // number is read as 0, so it shows 1.
                mCommentNum.setText(String.valueOf(parseInt(mData.getAudio().getComment()) + 1));
            }
        }
    }

    /**
     * Fills the screen from a details reply and starts playback. A missing audio leaves mData
     * null, so the buttons that need it stay inactive.
     */
    private void showAudio(AudioPlayModel.DataBean data) {
        if (data == null || data.getAudio() == null) {
            showToast("音频不存在");
            return;
        }
        mData = data;
        AudioPlayModel.DataBean.AudioBean audio = data.getAudio();
        AudioPlayModel.DataBean.AlbumBean album = data.getAlbum();
        mTitle.setText(audio.getTitle());
        // Uses the audio's own cover first. Only when that is null does it fall back to the
        // album's cover if there is an album, even if that cover is null; otherwise it uses the
        // list entry's cover. The same image fills the cover and the background.
        String cover = audio.getCover_image() != null ? audio.getCover_image()
                : album != null ? album.getCover_image() : current().getCover_image();
        GlideUtils.setImageUrl(this, cover, mCover);
        GlideUtils.setImageUrl(this, cover, mIv_bg);
        // Empty counts show as 0. Only a favourite flag of exactly "1" marks the audio as
        // favourited; any other value, or null, does not.
        mCommentNum.setText(TextUtils.isEmpty(audio.getComment()) ? "0" : audio.getComment());
        mAttentionNumber.setText(TextUtils.isEmpty(audio.getFavorite()) ? "0" : audio.getFavorite());
        mIv_favorite.setSelected("1".equals(audio.getHas_favorite()));
        if (album != null) {
            GlideUtils.setImageUrl(this, album.getHeader(), mIcon);
            mName.setText(album.getNickname());
            mSubscriptionNumber.setText((TextUtils.isEmpty(album.getFavorite()) ? "0" : album.getFavorite()) + "人订阅");
            showSubscribed("1".equals(album.getHas_favorite()));
        }
        // Stops before playback when there is no URL. The details above still show, but the play
        // button stays inactive because mPrepared stays false.
        if (TextUtils.isEmpty(audio.getVideo_url())) {
            showToast("音频地址为空");
            return;
        }
        mPlayer.playUrl(ImageUrlHelper.getRealImageUrl(audio.getVideo_url()));
        // Saved as soon as playback is requested, so the track is in the history even if the user
        // leaves at once; progress comes from playedPercent, which gives 0 until the player has
        // reported a duration.
        saveHistory();
    }

    private void showSubscribed(boolean subscribed) {
        mSubscription.setSelected(subscribed);
        mSubscription.setText(subscribed ? "已订阅" : "订阅");
    }

    private void showBarrage(BarrageModel.DataBean data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            return;
        }
        // The first entry fills the hot-comment panel. With the box checked, every entry, the
        // first included, is also sent as a flying barrage, with a null comment or nickname
        // replaced by empty text.
        BarrageModel.DataBean.ListBean hot = data.getList().get(0);
        mLlBarrage.setVisibility(View.VISIBLE);
        mBarrageTitle.setText(hot.getComment());
        mBarrageName.setText(hot.getNickname());
        mBarrageHotNum.setText(TextUtils.isEmpty(hot.getLikes()) ? "0" : hot.getLikes());
        // The badge hides when getV() is empty or "0" and shows for any other value.
        mBarrageVip.setVisibility(TextUtils.isEmpty(hot.getV()) || "0".equals(hot.getV()) ? View.GONE : View.VISIBLE);
        GlideUtils.setImageUrl(this, hot.getHeader(), mBarrageIcon);
        if (mIsBarrage.isChecked()) {
            for (BarrageModel.DataBean.ListBean bean : data.getList()) {
                mDanMuHelper.sendDanMuView(bean.getComment() == null ? "" : bean.getComment(),
                        bean.getNickname() == null ? "" : bean.getNickname(), bean.getHeader());
            }
        }
    }

    /**
     * A collection reply toggles what was asked: its message says "取消" when it was undone.
     */
    private void onCollected(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        if (mData == null) {
            return;
        }
        // A null message counts as turned on, just like one without the undo word.
        boolean on = message == null || !message.contains("取消");
        if (SUB_TOPIC_ALBUM.equals(mCollectingTopic) && mData.getAlbum() != null) {
            AudioPlayModel.DataBean.AlbumBean album = mData.getAlbum();
            // Counts move by one from the stored value and never drop below 0: "3" turned on
            // becomes 4, "0" turned off stays 0, and a value that is not a number counts from 0.
            // The stored fields are updated too, so the next reply starts from the shown value.
            int count = Math.max(0, parseInt(album.getFavorite()) + (on ? 1 : -1));
            album.setFavorite(String.valueOf(count));
            album.setHas_favorite(on ? "1" : "0");
            mSubscriptionNumber.setText(count + "人订阅");
            showSubscribed(on);
        } else if (SUB_TOPIC_AUDIO.equals(mCollectingTopic)) {
            AudioPlayModel.DataBean.AudioBean audio = mData.getAudio();
            int count = Math.max(0, parseInt(audio.getFavorite()) + (on ? 1 : -1));
            audio.setFavorite(String.valueOf(count));
            audio.setHas_favorite(on ? "1" : "0");
            mAttentionNumber.setText(String.valueOf(count));
            mIv_favorite.setSelected(on);
        }
        // Cleared so that a later collection reply with no pending request updates neither
        // counter.
        mCollectingTopic = null;
    }

    @OnClick({R.id.back, R.id.share, R.id.previous, R.id.play, R.id.next, R.id.download,
            R.id.subscription, R.id.ll_comment, R.id.comment, R.id.favorite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Records the share with the presenter and opens the share view with the audio
                // title, the album title or empty text, and the cover; does nothing before the
                // audio has loaded.
                if (mData != null) {
                    mPresenter.albumAudioShare(mData.getAudio().getId());
                    mShareView.openShareView(mRoot_view, mData.getAudio().getTitle(),
                            mData.getAlbum() != null ? mData.getAlbum().getTitle() : "",
                            ImageUrlHelper.getRealImageUrl(mData.getAudio().getCover_image()),
                            "http://www.app-host.example/wap/index.html#/H5Audio?id=" + mData.getAudio().getId() + "&invite_uid=");
                }
                break;
            case R.id.previous: {
                // Searches backwards from the index before the current one, skipping headers; at
                // index 0 it reports the start without searching.
                int previous = mPosition > 0 ? nextPlayable(mPosition - 1, -1) : -1;
                if (previous < 0) {
                    showToast("已经是第一个了");
                } else {
                    open(previous);
                }
                break;
            }
            case R.id.next: {
                // Searches forwards from the following index; past the end, nextPlayable returns
                // -1 and the end is reported.
                int next = nextPlayable(mPosition + 1, 1);
                if (next < 0) {
                    showToast("已经是最后一个了");
                } else {
                    open(next);
                }
                break;
            }
            case R.id.play:
                // A tap during loading, or after a load with no URL, does nothing. The button's
                // selected state mirrors whether audio is playing.
                if (!mPrepared || mPlayer.mediaPlayer == null) {
                    return;
                }
                if (mPlayer.mediaPlayer.isPlaying()) {
                    mPlayer.pause();
                    mPlay.setSelected(false);
                } else {
                    mPlayer.play();
                    mPlay.setSelected(true);
                }
                break;
            case R.id.download:
                if (mData != null) {
                    // Hands the audio and album to DownLoadAudioService and confirms at once; the
                    // toast does not wait for the download.
                    DownLoadAudioService.start(this, mData.getAudio(), mData.getAlbum());
                    showToast("已加入下载");
                }
                break;
            case R.id.subscription:
                if (mData != null && mData.getAlbum() != null) {
                    // The topic is stored before the request, so onCollected knows which counter
                    // the reply belongs to.
                    mCollectingTopic = SUB_TOPIC_ALBUM;
                    mPresenter.collection(mData.getAlbum().getId(), SUB_TOPIC_ALBUM);
                }
                break;
            case R.id.favorite:
                if (mData != null) {
                    mCollectingTopic = SUB_TOPIC_AUDIO;
                    mPresenter.collection(mData.getAudio().getId(), SUB_TOPIC_AUDIO);
                }
                break;
            case R.id.ll_comment:
                // Comments open for the list entry's id, so this works even before the details
                // have loaded, unlike share, download and the collection buttons.
                Intent intent = new Intent(this, CommentsActivity.class);
                intent.putExtra("id", current().getId());
                startActivity(intent);
                break;
            case R.id.comment:
                // The popup's text comes back through onInputContentInterface.
                mInputPopup.show();
                break;
        }
    }

    /**
     * PayActivity posts "1" on the bus once paid: the bought audio is loaded then.
     */
    @Subscribe
    public void onEvent(String msg) {
        // Acts only while no audio is loaded, so a "1" posted while a track is playing does not
        // reload it. It loads the entry at mPosition, the one open() stopped at for payment.
        if ("1".equals(msg) && mData == null && mList != null && !mList.isEmpty()) {
            load();
        }
    }

    @Override
    protected boolean isRegisterBus() {
        return true;
    }

    @Override
    public void onInputContentInterface(String inputContent) {
        // Empty input sends nothing. Otherwise mCommenting is set before the request, so the bare
        // reply is taken as the comment's answer.
        if (!TextUtils.isEmpty(inputContent)) {
            mCommenting = true;
            mPresenter.addComment(current().getId(), inputContent, "");
        }
    }

    /**
     * Player callback: the audio is prepared and playing; a track reopened from the history goes
     * back to where it was left.
     */
    @Override
    public void onDurationInterface(long duration) {
        // From here on the play button and playedPercent use the player.
        mPrepared = true;
        mPlay.setSelected(true);
        // Seeks once to the saved percent of the duration, e.g. 40 percent of 300000 ms is 120000
        // ms. The product is computed in long because the duration is long.
        if (mResumePercent > 0 && duration > 0) {
            mPlayer.mediaPlayer.seekTo(duration * mResumePercent / 100);
            mResumePercent = 0;
        }
    }

    /**
     * Player callback: the audio ended; the points for listening are claimed and the next audio
     * starts, if there is one.
     */
    @Override
    public void onCompletion() {
        mPlay.setSelected(false);
        if (mPlayer.mediaPlayer != null) {
            // The duration is sent in whole seconds, rounded down, e.g. 185400 ms becomes 185.
            mPresenter.addGradeAndPoints(mPlayer.mediaPlayer.getDuration() / 1000);
        }
        // At the last playable entry, playback simply stops. With more entries left, open() saves
        // the finished track's history before moving on.
        int next = nextPlayable(mPosition + 1, 1);
        if (next >= 0) {
            open(next);
        }
    }

    /**
     * Opens the share view with the uploaded image's URL in place of the cover and an empty
     * subtitle; does nothing without both the upload data and a loaded audio.
     */
    public void onLoadPic(PhotoUploadModel model) {
        if (model.getData() != null && mData != null) {
            mShareView.openShareView(mRoot_view, mData.getAudio().getTitle(), "",
                    model.getData().getFile_url(),
                    "http://www.app-host.example/wap/index.html#/H5Audio?id=" + mData.getAudio().getId() + "&invite_uid=");
        }
    }

    /**
     * Keeps the album of the audio being played in the play history: the whole list, the position
     * in it and how far (percent) the audio was played.
     */
    private void saveHistory() {
        // Nothing is saved before an audio has loaded.
        if (mData == null || mData.getAudio() == null || mPlayer == null) {
            return;
        }
        AudioPlayModel.DataBean.AudioBean audio = mData.getAudio();
        AudioPlayModel.DataBean.AlbumBean album = mData.getAlbum();
        final HistoryModel history = new HistoryModel();
        // The id is the album id, else the audio's album_id, else the audio's own id. Every audio
        // of one album therefore gives the same id, and copyToRealmOrUpdate updates that album's
        // row instead of adding one, as long as id is HistoryModel's primary key.
        history.setId(album != null && album.getId() != null ? album.getId() : audio.getAlbum_id() != null ? audio.getAlbum_id() : audio.getId());
        history.setTitle(album != null && album.getTitle() != null ? album.getTitle() : audio.getTitle());
        history.setCover_image(album != null && album.getCover_image() != null ? album.getCover_image() : audio.getCover_image());
        history.setContent(audio.getTitle());
        history.setPrice(audio.getPrice());
        if (album != null) {
            history.setNickname(album.getNickname());
            history.setHeader(album.getHeader());
            history.setAudio_num(parseInt(album.getAudio_num()));
        }
        history.setPlay_times(parseInt(audio.getPlay_times()));
        // Position and progress, together with the whole list stored as JSON text, let the album
        // be reopened at the same audio and point.
        history.setPosition(mPosition);
        history.setProgress(playedPercent());
        history.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        history.setAudio(JSON.toJSONString(mList));
        // The Realm instance is opened and closed within this call. executeTransaction commits the
        // copy, or cancels it and rethrows if the copy fails.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(history);
            }
        });
        realm.close();
    }

    private int playedPercent() {
        if (mPlayer.mediaPlayer == null || !mPrepared) {
            return 0;
        }
        long duration = mPlayer.mediaPlayer.getDuration();
        // An integer percent, rounded down, e.g. 95000 ms of 300000 gives 31. It is 0 before the
        // player is prepared or when the duration is not above zero.
        return duration > 0 ? (int) (mPlayer.mediaPlayer.getCurrentPosition() * 100 / duration) : 0;
    }

    private static int parseInt(String value) {
        try {
            // Null, blank or non-numeric text reads as 0, e.g. " 12 " gives 12 and "1.5" gives 0.
            // The counters above rely on this never throwing.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float parseFloat(String value) {
        try {
            // No null check here: the one caller has already ruled out null and empty text with
            // TextUtils.isEmpty, and text that is not a number reads as 0.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records how far the current audio got whenever the screen goes to the background, for
        // example when PayActivity or CommentsActivity opens.
        saveHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The platform calls onPause before onDestroy, so the history is already saved by the time
        // the player is stopped and the barrage helper released.
        mPlayer.stop();
        mDanMuHelper.release();
    }
}
