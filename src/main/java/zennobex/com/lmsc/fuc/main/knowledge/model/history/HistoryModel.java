/*
 * Holds one play-history entry, stored in Realm with id as its primary key and passed between
 * components as a Parcelable. Every public getter and setter goes through a realmGet$ or realmSet$
 * method. In this class those just read and write the fields, but when the instance is a
 * RealmObjectProxy its own versions are used, so reads and writes go through Realm instead.
 * writeToParcel and the Parcel constructor both handle all fourteen fields in one fixed order, and
 * HistoryActivity and HistoryAdapter read the values for display and playback.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.history;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.HistoryModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class HistoryModel extends RealmObject implements Parcelable, HistoryModelRealmProxyInterface {

    /**
     * As the primary key, Realm keeps at most one stored entry per id.
     */
    @PrimaryKey
    private String id;//id
    private String cover_image;//专辑图片
    private String updated_at;//专辑更新时间
    private String title;//专辑标题
    private String price;//价格
    private int audio_num;//音频数量
    private long play_times;//播放量
    private String nickname;//名称
    private String header; //头像
    private int position; //播放历史的第几个播放列表 0开始
    /**
     * Shown as-is in the time text of a history row.
     */
    private String time;
    /**
     * Percent played; HistoryAdapter prints it with a % sign and HistoryActivity passes it on as
     * the "progress" extra.
     */
    private int progress;
    /**
     * Shown in the tv_content view of a history row.
     */
    private String content;
    /**
     * A JSON array of audio items; HistoryActivity parses it into
     * SpecialDetailsModel.DataBean.AudioBean objects before starting playback.
     */
    private String audio;


    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCover_image() {
        return realmGet$cover_image();
    }

    public void setCover_image(String cover_image) {
        realmSet$cover_image(cover_image);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public int getAudio_num() {
        return realmGet$audio_num();
    }

    public void setAudio_num(int audio_num) {
        realmSet$audio_num(audio_num);
    }

    public long getPlay_times() {
        return realmGet$play_times();
    }

    public void setPlay_times(long play_times) {
        realmSet$play_times(play_times);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getHeader() {
        return realmGet$header();
    }

    public void setHeader(String header) {
        realmSet$header(header);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    /**
     * Realm needs a public no-argument constructor; when the object is a proxy, its Realm context
     * is injected before any field is touched.
     */
    public HistoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in HistoryModel(Parcel); moving or adding
        // a field on one side alone would shift every later value.
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$cover_image());
        dest.writeString(realmGet$updated_at());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$price());
        // audio_num, position and progress go as int and play_times as long, and the reading side
        // uses the same types in the same places.
        dest.writeInt(realmGet$audio_num());
        dest.writeLong(realmGet$play_times());
        dest.writeString(realmGet$nickname());
        dest.writeString(realmGet$header());
        dest.writeInt(realmGet$position());
        dest.writeString(realmGet$time());
        dest.writeInt(realmGet$progress());
        dest.writeString(realmGet$content());
        dest.writeString(realmGet$audio());
    }

    /**
     * Reads back the fourteen values in the order writeToParcel wrote them and stores each through
     * realmSet$ after the proxy context is injected.
     */
    protected HistoryModel(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readString());
        this.realmSet$cover_image(in.readString());
        this.realmSet$updated_at(in.readString());
        this.realmSet$title(in.readString());
        this.realmSet$price(in.readString());
        this.realmSet$audio_num(in.readInt());
        this.realmSet$play_times(in.readLong());
        this.realmSet$nickname(in.readString());
        this.realmSet$header(in.readString());
        this.realmSet$position(in.readInt());
        this.realmSet$time(in.readString());
        this.realmSet$progress(in.readInt());
        this.realmSet$content(in.readString());
        this.realmSet$audio(in.readString());
    }

    /**
     * Android uses this to rebuild a HistoryModel from a Parcel, as when one travels in an Intent
     * extra.
     */
    public static final Creator<HistoryModel> CREATOR = new Creator<HistoryModel>() {
        @Override
        public HistoryModel createFromParcel(Parcel source) {
            return new HistoryModel(source);
        }

        @Override
        public HistoryModel[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new HistoryModel[size];
        }
    };

    /**
     * From here to the end, each realmGet$ and realmSet$ pair backs one public accessor; on a
     * plain instance it simply returns or assigns the matching field.
     */
    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public int realmGet$audio_num() {
        return audio_num;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$cover_image() {
        return cover_image;
    }

    @Override
    public String realmGet$header() {
        return header;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public long realmGet$play_times() {
        return play_times;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    /**
     * Setters assign without checks, so a null String is stored as given.
     */
    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$audio_num(int audio_num) {
        this.audio_num = audio_num;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$cover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    @Override
    public void realmSet$header(String header) {
        this.header = header;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$play_times(long play_times) {
        this.play_times = play_times;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Last of the fourteen setters; a new field needs a getter, a setter, a realmGet$/realmSet$
     * pair and matching lines in writeToParcel and the Parcel constructor.
     */
    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
