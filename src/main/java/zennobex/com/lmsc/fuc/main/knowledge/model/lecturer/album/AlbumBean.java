/*
 * One row type for a sectioned list. The constructor sets only the header flag and header text
 * through SectionEntity, and item rows are then filled through the setters. Every value is kept as
 * a plain string and nothing is parsed or formatted here, so callers show or convert the values
 * themselves.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.lecturer.album;

import zennobex.com.lmsc.lib.common.adapter.entity.SectionEntity;

/**
 * A row of the lecturer's album page: a section header, an album, or (isAudio) an audio.
 */
public class AlbumBean extends SectionEntity<AlbumBean> {

    private String id;
    private String title;
    private String price;
    private String cover_image;
    /**
     * audio_num, play_times, duration and updated_at are strings as received; no counting or date
     * parsing happens in this bean.
     */
    private String audio_num;
    private String play_times;
    private String duration;
    private String updated_at;
    /**
     * Defaults to false, so a row counts as an album until setAudio(true) is called.
     */
    private boolean audio;

    /**
     * Item rows are built with isHeader false and then filled through the setters; any field left
     * unset stays null.
     */
    public AlbumBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getAudio_num() {
        return audio_num;
    }

    public void setAudio_num(String audio_num) {
        this.audio_num = audio_num;
    }

    public String getPlay_times() {
        return play_times;
    }

    public void setPlay_times(String play_times) {
        this.play_times = play_times;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
