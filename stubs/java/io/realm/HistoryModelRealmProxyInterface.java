// Stand-in for the field accessor interface Realm generates for HistoryModel (io.realm.HistoryModelRealmProxyInterface).
package io.realm;

public interface HistoryModelRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$cover_image();

    void realmSet$cover_image(String value);

    String realmGet$updated_at();

    void realmSet$updated_at(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$price();

    void realmSet$price(String value);

    int realmGet$audio_num();

    void realmSet$audio_num(int value);

    long realmGet$play_times();

    void realmSet$play_times(long value);

    String realmGet$nickname();

    void realmSet$nickname(String value);

    String realmGet$header();

    void realmSet$header(String value);

    int realmGet$position();

    void realmSet$position(int value);

    String realmGet$time();

    void realmSet$time(String value);

    int realmGet$progress();

    void realmSet$progress(int value);

    String realmGet$content();

    void realmSet$content(String value);

    String realmGet$audio();

    void realmSet$audio(String value);
}
