package zennobex.com.lmsc.common.data.realm;

import io.realm.Realm;

import java.util.List;

import zennobex.com.lmsc.fuc.main.knowledge.model.history.HistoryModel;

/**
 * The albums played on this device (play history), kept in the Realm.
 */
public class AlbumDataBase {

    public List<HistoryModel> getAlbumList() {
        Realm realm = Realm.getDefaultInstance();
        // Detached copies, so the list can still be read after the Realm is closed below.
        List<HistoryModel> albums = realm.copyFromRealm(realm.where(HistoryModel.class).findAll());
        realm.close();
        return albums;
    }
}
