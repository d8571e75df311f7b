package com.obnorio.spanishlistening.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.data.local.db.AppDatabase;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApiImpl;
import com.obnorio.spanishlistening.network.ApiService;
import com.obnorio.spanishlistening.network.ApiServiceImpl;
import com.obnorio.spanishlistening.network.NetworkModule;
import com.obnorio.spanishlistening.preferences.PreferencesStore;
import com.obnorio.spanishlistening.preferences.SettingsStore;
import com.obnorio.spanishlistening.repository.DataRepository;
import com.obnorio.spanishlistening.utils.rx.AppSchedulerProvider;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

/**
 * Every app-level provider. DaggerAppComponent calls these through the *_Factory classes beside
 * this one and caches what it needs to share.
 */
public class AppModule {

    static final String DATABASE_NAME = "spanish_listening.db";
    static final String PREFERENCES_NAME = "spanish_listening_pref";
    /**
     * Client timeout in seconds and the user agent; NetworkModule does not keep them.
     */
    static final int CLIENT_TIMEOUT = 15;
    static final String USER_AGENT = "SpanishListening";

    Context provideContext(Application application) {
        return application;
    }

    String provideDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * The app queries only on Rx io threads, so main-thread queries stay disallowed.
     */
    AppDatabase provideAppDatabase(String name, Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, name).build();
    }

    String providePreferencesName() {
        return PREFERENCES_NAME;
    }

    SettingsStore provideSettingsStore(PreferencesStore preferencesStore) {
        return preferencesStore;
    }

    /**
     * Returns the implementation itself, so both bindings resolve to one object.
     */
    RxDatabaseApi provideRxDatabaseApi(RxDatabaseApiImpl rxDatabaseApi) {
        return rxDatabaseApi;
    }

    NetworkModule.ClientConfig provideClientConfig(SettingsStore settingsStore) {
        return new NetworkModule.ClientConfig(CLIENT_TIMEOUT, USER_AGENT);
    }

    ApiService provideApiService(ApiServiceImpl apiService) {
        return apiService;
    }

    Gson provideConverter() {
        return new Gson();
    }

    DataManager provideDataManager(DataRepository dataRepository) {
        return dataRepository;
    }

    SchedulerProvider provideSchedulers() {
        return new AppSchedulerProvider();
    }
}
