/*
 * Opens the default Realm database and keeps search-history records in it through one shared
 * instance created by initRealmController. Creation needs PreferenceManager to be set up first: it
 * compares the saved app version and, when the version has changed, deletes the database before
 * any record is read. The history methods each fetch the default Realm, then run a query or a
 * write transaction on HistorySearch and return live results or a reversed copy.
 */
package com.obreto.tokyolife.core.localstorage;

import android.content.Context;

import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.main.searchproduct.model.HistorySearch;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RealmController {
    private static RealmController instance;

    /**
     * Realm.init must run before getDefaultInstance or deleteRealm is used, and this constructor
     * does that when it is called through initRealmController.
     */
    public RealmController(Context context) {
        // Init Realm
        Realm.init(context);
    }

    public static void initRealmController(Context context) {
        if (instance == null) {
            instance = new RealmController(context);
            // On a new app version, delete the Realm database
            if (PreferenceManager.getInstances().isNewVersionUpdate()) {
                Realm.deleteRealm(new RealmConfiguration.Builder().build());
                // The version is saved only after the delete returns, so if the delete throws, the
                // check stays true on the next start.
                PreferenceManager.getInstances().setAppVersion(AppConst.APP_VERSION);
            }
        }
    }

    public static synchronized RealmController getInstances() {
        return instance;
    }

    /***** HISTORY SEARCH *****/
    /**
     * Insert a HistorySearch model to Realm
     * @param historySearchModel
     */
    public void insertHistorySearch(HistorySearch historySearchModel) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        // copyToRealm stores a managed copy, and the object passed in stays unmanaged.
        realm.copyToRealm(historySearchModel);

        realm.commitTransaction();
    }

    /**
     * Get all History search
     * @return RealmResults
     */
    public RealmResults<HistorySearch> getAllHistorySearch() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(HistorySearch.class).findAll();
    }

    /**
     * Get a HistorySearch model by its id
     * @param id
     * @return
     */
    public HistorySearch getHistorySearch(String id) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(HistorySearch.class).equalTo("id", id).findFirst();
    }

    /**
     * Get list HistorySearch by name
     * @param name
     * @return
     */
    public RealmResults<HistorySearch> getHistorySearchByName(String name) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(HistorySearch.class).equalTo("name", name).findAll();
    }

    /**
     * Get and reverse List RealmResults of Search history into a List and used
     * for history searching adapter
     * @return
     */
    public ArrayList<HistorySearch> getListHistorySearchModel() {
        //Fetches all History Search from the Realm
        RealmResults<HistorySearch> historySearches = getAllHistorySearch();

        ArrayList<HistorySearch> listHistorySearchModels = new ArrayList<>();
        ArrayList<HistorySearch> resultReversed = new ArrayList<>();

        listHistorySearchModels.addAll(historySearches);

        //reverse history list, last & newest HistoryModel will show at the top of list
        for (int i = listHistorySearchModels.size() - 1; i >= 0; i--) {
            HistorySearch historySearch = listHistorySearchModels.get(i);
            resultReversed.add(historySearch);
        }

        return resultReversed;
    }

    /**
     * Clear All The Search History
     */
    public void clearAllHistorySearch() {
        //Fetches all The Search History from the realm
        RealmResults<HistorySearch> historySearches = getAllHistorySearch();

        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        // Deleting through RealmResults must happen inside a write transaction, which is why the
        // begin and commit calls wrap it.
        historySearches.deleteAllFromRealm();
        realm.commitTransaction();
    }
}
