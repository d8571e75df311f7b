/*
 * Builds and holds the app's object graph. A root component wires a chain of providers from the
 * Application through Context, database, preferences, network client and repository up to one
 * cached DataManager, and it nests components for activities and screens. MyApp receives an
 * injector keyed by activity class, and each activity injection creates a fresh activity-level
 * component. MainActivity's component hands out an injector keyed by fragment and dialog class,
 * and each entry in it yields a fresh per-screen component. Every screen component builds its
 * ViewModel from the shared DataManager and a schedulers object from the root AppModule, then
 * wraps it in a ViewModelProvider.Factory set on the target.
 */
package com.obnorio.spanishlistening.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.obnorio.spanishlistening.MyApp;
import com.obnorio.spanishlistening.MyApp_MembersInjector;
import com.obnorio.spanishlistening.common.adapter.ConversationAdapter;
import com.obnorio.spanishlistening.common.adapter.HomeAdapter;
import com.obnorio.spanishlistening.common.adapter.UpgradePagerAdapter;
import com.obnorio.spanishlistening.data.local.db.AppDatabase;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApi;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApiImpl;
import com.obnorio.spanishlistening.data.local.db.RxDatabaseApiImplFactory;
import com.obnorio.spanishlistening.di.builder.MainActivitySubcomponent;
import com.obnorio.spanishlistening.di.builder.SplashActivitySubcomponent;
import com.obnorio.spanishlistening.di.module.ApiServiceModule_ProvideApiServiceFactory;
import com.obnorio.spanishlistening.di.module.AppModule;
import com.obnorio.spanishlistening.di.module.AppModule_ProvideSchedulersFactory;
import com.obnorio.spanishlistening.di.module.ClientConfigModule_ProvideClientConfigFactory;
import com.obnorio.spanishlistening.di.module.ContextModule_ProvideContextFactory;
import com.obnorio.spanishlistening.di.module.ConverterModule_ProvideConverterFactory;
import com.obnorio.spanishlistening.di.module.DataManagerModule_ProvideDataManagerFactory;
import com.obnorio.spanishlistening.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import com.obnorio.spanishlistening.di.module.DatabaseNameModule_ProvideDatabaseNameFactory;
import com.obnorio.spanishlistening.di.module.PreferencesModule_ProvideSettingsStoreFactory;
import com.obnorio.spanishlistening.di.module.PreferencesNameModule_ProvidePreferencesNameFactory;
import com.obnorio.spanishlistening.di.module.RxDatabaseModule_ProvideRxDatabaseApiFactory;
import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.repository.DataRepository;
import com.obnorio.spanishlistening.repository.DataRepositoryFactory;
import com.obnorio.spanishlistening.preferences.PreferencesStore;
import com.obnorio.spanishlistening.preferences.PreferencesStoreFactory;
import com.obnorio.spanishlistening.preferences.SettingsStore;
import com.obnorio.spanishlistening.network.ApiService;
import com.obnorio.spanishlistening.network.ApiServiceFactory;
import com.obnorio.spanishlistening.network.ApiServiceImpl;
import com.obnorio.spanishlistening.network.NetworkModule;
import com.obnorio.spanishlistening.network.NetworkModuleFactory;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment;
import com.obnorio.spanishlistening.ui.conversation.ConversationFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.conversation.ConversationModule;
import com.obnorio.spanishlistening.ui.conversation.ConversationModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.conversation.ConversationModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.conversation.ConversationModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.conversation.ConversationSubcomponent;
import com.obnorio.spanishlistening.ui.conversation.ConversationViewModel;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarFragment;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarModule;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarSubcomponent;
import com.obnorio.spanishlistening.ui.conversation.avatar.AvatarViewModel;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueAdapterProvider;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueBindings;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueComponent;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueDialog;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueModule;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModel;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModelFactoryProvider;
import com.obnorio.spanishlistening.ui.conversation.playqueue.PlayQueueViewModelProvider;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsFragment;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsModule;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsSubcomponent;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsViewModel;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakAdapterProvider;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakBindings;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakComponent;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakFragment;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakModule;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModel;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModelFactoryProvider;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModelProvider;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyComponent;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyFragment;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyModule;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyViewModel;
import com.obnorio.spanishlistening.ui.download.DownloadFragment;
import com.obnorio.spanishlistening.ui.download.DownloadFragmentSubcomponent;
import com.obnorio.spanishlistening.ui.download.DownloadFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.download.DownloadModule;
import com.obnorio.spanishlistening.ui.download.DownloadModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.download.DownloadModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.download.DownloadModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.download.DownloadViewModel;
import com.obnorio.spanishlistening.ui.home.HomeFragment;
import com.obnorio.spanishlistening.ui.home.HomeFragmentModule;
import com.obnorio.spanishlistening.ui.home.HomeFragmentModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.home.HomeFragmentModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.home.HomeFragmentModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.home.HomeFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.home.HomeSubcomponent;
import com.obnorio.spanishlistening.ui.home.HomeViewModel;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListFragment;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListModule;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListSubcomponent;
import com.obnorio.spanishlistening.ui.home.lesson.LessonListViewModel;
import com.obnorio.spanishlistening.ui.main.MainActivity;
import com.obnorio.spanishlistening.ui.main.MainActivity_MembersInjector;
import com.obnorio.spanishlistening.ui.main.MainModule;
import com.obnorio.spanishlistening.ui.main.MainModule_ProvideNavigationDrawerFactory;
import com.obnorio.spanishlistening.ui.main.MainModule_ProvideSessionManagerFactory;
import com.obnorio.spanishlistening.ui.main.MainModule_ProvideToolbarControllerFactory;
import com.obnorio.spanishlistening.ui.main.MainModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.main.MainModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.main.MainViewModel;
import com.obnorio.spanishlistening.ui.playlist.PlaylistFragment;
import com.obnorio.spanishlistening.ui.playlist.PlaylistFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.playlist.PlaylistModule;
import com.obnorio.spanishlistening.ui.playlist.PlaylistModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.playlist.PlaylistModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.playlist.PlaylistModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.playlist.PlaylistSubcomponent;
import com.obnorio.spanishlistening.ui.playlist.PlaylistViewModel;
import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.SettingFragmentModule;
import com.obnorio.spanishlistening.ui.setting.SettingFragmentModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.setting.SettingFragmentModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.setting.SettingFragmentSubcomponent;
import com.obnorio.spanishlistening.ui.setting.SettingFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.setting.SettingViewModel;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeComponent;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog_MembersInjector;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeModule;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeViewModel;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragment;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragmentComponent;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeFragment_MembersInjector;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeModule;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeModule_ProvideAdapterFactory;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.setting.upgrade.UpgradeViewModel;
import com.obnorio.spanishlistening.ui.splash.SplashActivity;
import com.obnorio.spanishlistening.ui.splash.SplashActivity_MembersInjector;
import com.obnorio.spanishlistening.ui.splash.SplashModule;
import com.obnorio.spanishlistening.ui.splash.SplashModule_ProvideViewModelFactory;
import com.obnorio.spanishlistening.ui.splash.SplashModule_ProvideViewModelFactoryFactory;
import com.obnorio.spanishlistening.ui.splash.SplashViewModel;
import com.obnorio.spanishlistening.utils.NavigationDrawer;
import com.obnorio.spanishlistening.utils.SessionManager;
import com.obnorio.spanishlistening.utils.ToolbarController;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Application-wide dependency graph with subcomponents for the activities and their fragments.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivity builder on every get(), with no caching, so each MainActivity
   * injection gets its own MainActivitySubcomponentImpl. The same provider is the
   * MainActivity.class value in both injector maps, the root one and MainActivity's.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Works like the MainActivity builder provider: a new SplashActivity builder per get(), stored
   * under SplashActivity.class in both injector maps.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  /**
   * Always returns the Application passed to Builder.application; the Context provider below reads
   * it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the module runs on the first get() only and every later consumer
   * (database, preferences, repository, session manager, drawer, toolbar) receives that same
   * Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppModule again; here it is read only by the
   * database factory, which itself is cached.
   */
  private Provider<String> databaseNameProvider;

  /**
   * Cached. On first get() it pulls the database name and the cached Context, then returns that
   * one AppDatabase for the component's lifetime.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Unscoped like the database name; its reader here is the PreferencesStore factory.
   */
  private Provider<String> preferencesNameProvider;

  /**
   * Unscoped: each get() would build a new PreferencesStore from Context and name. Its only reader
   * in this class is the cached SettingsStore provider.
   */
  private Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * Cached single SettingsStore. It is shared by the database API, the client config and the
   * repository, so all three see the same settings object.
   */
  private Provider<SettingsStore> settingsStoreProvider;

  /**
   * Cached implementation built from the cached database and settings store. The interface binding
   * below delegates to it.
   */
  private Provider<RxDatabaseApiImpl> rxDatabaseApiImplProvider;

  /**
   * Cached RxDatabaseApi obtained from AppModule given the implementation provider; the repository
   * receives it.
   */
  private Provider<RxDatabaseApi> rxDatabaseApiProvider;

  /**
   * Cached client configuration derived from the settings store, so network setup reads settings
   * once, on first use.
   */
  private Provider<NetworkModule.ClientConfig> clientConfigProvider;

  /**
   * Cached NetworkModule built from the client config.
   */
  private Provider<NetworkModule> networkModuleProvider;

  /**
   * Cached ApiServiceImpl built from the NetworkModule.
   */
  private Provider<ApiServiceImpl> apiServiceImplProvider;

  /**
   * Cached ApiService that AppModule returns from the implementation provider; this is the type
   * the repository asks for.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Cached Gson instance from AppModule alone, with no other provider as input.
   */
  private Provider<com.google.gson.Gson> converterProvider;

  /**
   * Cached DataRepository assembled from five inputs: Context, database API, settings store, API
   * service and Gson.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Cached DataManager from AppModule over the repository. Every screen component calls get() on
   * it, so all ViewModels share one DataManager.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Kept after construction because activity and screen components call
   * provideSchedulers(appModule) each time they build a ViewModel, long after initialize has
   * returned.
   */
  private final AppModule appModule;

  /**
   * Only Builder.build calls this. The module is stored first, then initialize wires every
   * provider field before any inject call can run.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Entry point for callers. The returned builder must receive an Application before build, or
   * build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new map and a new DispatchingAndroidInjector. The second argument is an
   * empty string-keyed map, so lookups go only through the class-keyed map.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Two entries, so the builder is sized for exactly two. The raw Provider casts are needed
   * because a Provider of a specific builder type is not a Provider<AndroidInjector.Factory<?>>
   * under Java generics, even when the builder is used as such a factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Assignment order matters: each create call captures the provider fields as they are at that
   * moment, so a provider assigned before one of its inputs would hold a null input and fail on
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // An anonymous inner class captures DaggerAppComponent.this, so the MainActivity builder it
    // returns can reach the root providers such as dataManagerProvider.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Same pattern for the splash activity: a new builder per get(), nothing cached.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    // Holds the one Application instance; the builder has already rejected null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Depends only on the application provider above, so it must be assigned after it.
    this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(
        appModuleParam, applicationProvider));
    this.databaseNameProvider = DatabaseNameModule_ProvideDatabaseNameFactory.create(appModuleParam);
    // Reads both databaseNameProvider and contextProvider, so both must already be set;
    // DoubleCheck makes the database a single instance.
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(
        appModuleParam, databaseNameProvider, contextProvider));
    this.preferencesNameProvider = PreferencesNameModule_ProvidePreferencesNameFactory.create(appModuleParam);
    // Uses the already-cached Context and the unscoped preferences name.
    this.preferencesStoreProvider = PreferencesStoreFactory.create(contextProvider, preferencesNameProvider);
    // Cached, and the first reader of preferencesStoreProvider. Moving this line above it would
    // capture null.
    this.settingsStoreProvider = DoubleCheck.provider(PreferencesModule_ProvideSettingsStoreFactory.create(
        appModuleParam, preferencesStoreProvider));
    // Needs the database and the settings store, which is why it follows both.
    this.rxDatabaseApiImplProvider = DoubleCheck.provider(RxDatabaseApiImplFactory.create(appDatabaseProvider, settingsStoreProvider));
    this.rxDatabaseApiProvider = DoubleCheck.provider(RxDatabaseModule_ProvideRxDatabaseApiFactory.create(
        appModuleParam, rxDatabaseApiImplProvider));
    // Takes the settings store, so it must come after it; the network chain below depends on this
    // in turn.
    this.clientConfigProvider = DoubleCheck.provider(ClientConfigModule_ProvideClientConfigFactory.create(appModuleParam, settingsStoreProvider));
    // The network chain is strictly linear: config, then NetworkModule, then ApiServiceImpl, then
    // ApiService, each wrapping the one before in DoubleCheck.
    this.networkModuleProvider = DoubleCheck.provider(NetworkModuleFactory.create(clientConfigProvider));
    this.apiServiceImplProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModuleProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(
        appModuleParam, apiServiceImplProvider));
    this.converterProvider = DoubleCheck.provider(ConverterModule_ProvideConverterFactory.create(appModuleParam));
    // Must come after all five of its inputs. Among them, the database API, settings store, API
    // service and Gson come from the chains assigned above.
    this.dataRepositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(contextProvider, rxDatabaseApiProvider, settingsStoreProvider, apiServiceProvider, converterProvider));
    // Assigned last because it depends on the repository. Screen components read it only at inject
    // time, after this has run.
    this.dataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideDataManagerFactory.create(appModuleParam, dataRepositoryProvider));
  }

  /**
   * The only injection method on the root component. It sets MyApp's injector, which covers
   * MainActivity and SplashActivity.
   */
  @Override
  public void inject(MyApp app) {
    injectMyApp(app);
  }

  private MyApp injectMyApp(MyApp instance) {
    // Builds a new DispatchingAndroidInjector on every call, backed by the two-entry activity map.
    MyApp_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  /**
   * Collects the one required input, the Application; AppModule is not supplied by callers but
   * created in build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException, so a null application is rejected
      // here rather than at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called, because the field is
      // still null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new no-argument AppModule is created per component, so every provider in this component
      // shares that one module instance.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Non-static inner class, so the component it creates can read the root providers through
   * DaggerAppComponent.this.
   */
  private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity mainActivity) {
      // A null activity throws NullPointerException before any component is built.
      Preconditions.checkNotNull(mainActivity);
      // Each activity injection gets a fresh MainModule and component; nothing here is reused
      // across MainActivity instances.
      return new MainActivitySubcomponentImpl(new MainModule(), mainActivity);
    }
  }

  private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      // Fresh SplashModule and component per splash injection, mirroring the MainActivity path.
      return new SplashActivitySubcomponentImpl(new SplashModule(), splashActivity);
    }
  }

  /**
   * Activity-level component. It owns one builder provider per fragment or dialog type and builds
   * MainActivity's members fresh on each inject from the root's cached Context and DataManager.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainModule mainModule;

    /**
     * This and the following twelve fields are builder providers, one per fragment or dialog
     * class. Each yields a new builder per get() and appears as a value in this component's
     * injector map.
     */
    private Provider<HomeSubcomponent.Builder> homeSubcomponentBuilderProvider;

    private Provider<ConversationSubcomponent.Builder> conversationSubcomponentBuilderProvider;

    private Provider<SpeakComponent.Builder> speakSubcomponentBuilderProvider;

    private Provider<VocabularyComponent.Builder> vocabularySubcomponentBuilderProvider;

    private Provider<ConversationSettingsSubcomponent.Builder> conversationSettingsSubcomponentBuilderProvider;

    private Provider<DownloadFragmentSubcomponent.Builder> downloadFragmentSubcomponentBuilderProvider;

    private Provider<SettingFragmentSubcomponent.Builder> settingFragmentSubcomponentBuilderProvider;

    private Provider<LessonListSubcomponent.Builder> lessonListSubcomponentBuilderProvider;

    private Provider<AvatarSubcomponent.Builder> avatarSubcomponentBuilderProvider;

    private Provider<ChangeSizeComponent.Builder> changeSizeSubcomponentBuilderProvider;

    private Provider<PlaylistSubcomponent.Builder> playlistSubcomponentBuilderProvider;

    private Provider<PlayQueueComponent.Builder> playQueueSubcomponentBuilderProvider;

    private Provider<UpgradeFragmentComponent.Builder> upgradeFragmentSubcomponentBuilderProvider;

    /**
     * Stores the module for the member-building methods, then fills the thirteen builder
     * providers.
     */
    private MainActivitySubcomponentImpl(MainModule mainModuleParam, MainActivity mainActivity) {
      this.mainModule = mainModuleParam;
      initialize(mainModuleParam, mainActivity);
    }

    /**
     * Builds a new SessionManager on each call from the shared cached Context and DataManager; it
     * is called once per injectMainActivity.
     */
    private SessionManager sessionManager() {
      return MainModule_ProvideSessionManagerFactory.provideSessionManager(mainModule, contextProvider.get(), dataManagerProvider.get());
    }

    /**
     * A new injector on each call, backed by the fifteen-entry map below rather than the root's
     * two-entry one.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A new NavigationDrawer per call, with the same inputs as the session manager.
     */
    private NavigationDrawer navigationDrawer() {
      return MainModule_ProvideNavigationDrawerFactory.provideNavigationDrawer(mainModule, contextProvider.get(), dataManagerProvider.get());
    }

    /**
     * Builds a new MainViewModel on each call. Schedulers are also obtained afresh from the root
     * AppModule, since nothing in this class caches them.
     */
    private MainViewModel mainViewModel() {
      return MainModule_ProvideViewModelFactory.provideViewModel(mainModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
    }

    /**
     * Fifteen entries: the thirteen fragment and dialog builders plus the two root activity
     * builders, so the injector MainActivity receives can also dispatch to either activity class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15)
          .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
              .put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeSubcomponentBuilderProvider)
          .put(ConversationFragment.class, (Provider) conversationSubcomponentBuilderProvider)
          .put(SpeakFragment.class, (Provider) speakSubcomponentBuilderProvider)
          .put(VocabularyFragment.class, (Provider) vocabularySubcomponentBuilderProvider)
          .put(ConversationSettingsFragment.class, (Provider) conversationSettingsSubcomponentBuilderProvider)
          .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentBuilderProvider)
          .put(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)
          .put(LessonListFragment.class, (Provider) lessonListSubcomponentBuilderProvider)
          .put(AvatarFragment.class, (Provider) avatarSubcomponentBuilderProvider)
          .put(ChangeSizeDialog.class, (Provider) changeSizeSubcomponentBuilderProvider)
          .put(PlaylistFragment.class, (Provider) playlistSubcomponentBuilderProvider)
          .put(PlayQueueDialog.class, (Provider) playQueueSubcomponentBuilderProvider)
          .put(UpgradeFragment.class, (Provider) upgradeFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Each call builds a new MainViewModel through mainViewModel() and wraps it in the factory
     * MainActivity receives.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return MainModule_ProvideViewModelFactoryFactory.provideViewModelFactory(mainModule, mainViewModel());
    }

    /**
     * A new ToolbarController per call from the shared Context and DataManager.
     */
    private ToolbarController toolbarController() {
      return MainModule_ProvideToolbarControllerFactory.provideToolbarController(mainModule, contextProvider.get(), dataManagerProvider.get());
    }

    /**
     * Each provider assigned here only creates a builder and reads no other field, so unlike the
     * root initialize, the order of these assignments does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam, final MainActivity mainActivity) {
      // Inner classes again capture the enclosing component, letting each screen component reach
      // both this activity component and the root providers.
      this.homeSubcomponentBuilderProvider =
          new Provider<HomeSubcomponent.Builder>() {
            @Override
            public HomeSubcomponent.Builder get() {
              return new HomeSubcomponentBuilder();
            }
          };
      this.conversationSubcomponentBuilderProvider =
          new Provider<ConversationSubcomponent.Builder>() {
            @Override
            public ConversationSubcomponent.Builder get() {
              return new ConversationSubcomponentBuilder();
            }
          };
      this.speakSubcomponentBuilderProvider =
          new Provider<SpeakComponent.Builder>() {
            @Override
            public SpeakComponent.Builder get() {
              return new SpeakSubcomponentBuilder();
            }
          };
      this.vocabularySubcomponentBuilderProvider =
          new Provider<VocabularyComponent.Builder>() {
            @Override
            public VocabularyComponent.Builder get() {
              return new VocabularySubcomponentBuilder();
            }
          };
      this.conversationSettingsSubcomponentBuilderProvider =
          new Provider<ConversationSettingsSubcomponent.Builder>() {
            @Override
            public ConversationSettingsSubcomponent.Builder get() {
              return new ConversationSettingsSubcomponentBuilder();
            }
          };
      this.downloadFragmentSubcomponentBuilderProvider =
          new Provider<DownloadFragmentSubcomponent.Builder>() {
            @Override
            public DownloadFragmentSubcomponent.Builder get() {
              return new DownloadFragmentSubcomponentBuilder();
            }
          };
      this.settingFragmentSubcomponentBuilderProvider =
          new Provider<SettingFragmentSubcomponent.Builder>() {
            @Override
            public SettingFragmentSubcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
      this.lessonListSubcomponentBuilderProvider =
          new Provider<LessonListSubcomponent.Builder>() {
            @Override
            public LessonListSubcomponent.Builder get() {
              return new LessonListSubcomponentBuilder();
            }
          };
      this.avatarSubcomponentBuilderProvider =
          new Provider<AvatarSubcomponent.Builder>() {
            @Override
            public AvatarSubcomponent.Builder get() {
              return new AvatarSubcomponentBuilder();
            }
          };
      this.changeSizeSubcomponentBuilderProvider =
          new Provider<ChangeSizeComponent.Builder>() {
            @Override
            public ChangeSizeComponent.Builder get() {
              return new ChangeSizeSubcomponentBuilder();
            }
          };
      this.playlistSubcomponentBuilderProvider =
          new Provider<PlaylistSubcomponent.Builder>() {
            @Override
            public PlaylistSubcomponent.Builder get() {
              return new PlaylistFragmentSubcomponentBuilder();
            }
          };
      this.playQueueSubcomponentBuilderProvider =
          new Provider<PlayQueueComponent.Builder>() {
            @Override
            public PlayQueueComponent.Builder get() {
              return new PlayQueueSubcomponentBuilder();
            }
          };
      this.upgradeFragmentSubcomponentBuilderProvider =
          new Provider<UpgradeFragmentComponent.Builder>() {
            @Override
            public UpgradeFragmentComponent.Builder get() {
              return new UpgradeFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Called once per MainActivity injection; every member below is built new for that call.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets five members, each from a freshly called builder method. The ViewModel factory, drawer,
     * toolbar and session manager all draw on the same cached DataManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectNavigationDrawer(instance, navigationDrawer());
      MainActivity_MembersInjector.injectToolbarController(instance, toolbarController());
      MainActivity_MembersInjector.injectSessionManager(instance, sessionManager());
      return instance;
    }

    /**
     * Each builder below follows the same contract: it rejects a null target with
     * NullPointerException, then returns a new screen component with a new module instance.
     */
    private final class HomeSubcomponentBuilder implements HomeSubcomponent.Builder {
      @Override
      public HomeSubcomponent create(HomeFragment homeFragment) {
        Preconditions.checkNotNull(homeFragment);
        return new HomeSubcomponentImpl(new HomeFragmentModule(), homeFragment);
      }
    }

    private final class ConversationSubcomponentBuilder implements ConversationSubcomponent.Builder {
      @Override
      public ConversationSubcomponent create(ConversationFragment conversationFragment) {
        Preconditions.checkNotNull(conversationFragment);
        return new ConversationSubcomponentImpl(new ConversationModule(), conversationFragment);
      }
    }

    private final class SpeakSubcomponentBuilder implements SpeakComponent.Builder {
      @Override
      public SpeakComponent create(SpeakFragment speakFragment) {
        Preconditions.checkNotNull(speakFragment);
        return new SpeakSubcomponentImpl(new SpeakModule(), speakFragment);
      }
    }

    private final class VocabularySubcomponentBuilder implements VocabularyComponent.Builder {
      @Override
      public VocabularyComponent create(VocabularyFragment vocabularyFragment) {
        Preconditions.checkNotNull(vocabularyFragment);
        return new VocabularySubcomponentImpl(new VocabularyModule(), vocabularyFragment);
      }
    }

    private final class ConversationSettingsSubcomponentBuilder implements ConversationSettingsSubcomponent.Builder {
      @Override
      public ConversationSettingsSubcomponent create(ConversationSettingsFragment conversationSettingsFragment) {
        Preconditions.checkNotNull(conversationSettingsFragment);
        return new ConversationSettingsSubcomponentImpl(new ConversationSettingsModule(), conversationSettingsFragment);
      }
    }

    private final class DownloadFragmentSubcomponentBuilder implements DownloadFragmentSubcomponent.Builder {
      @Override
      public DownloadFragmentSubcomponent create(DownloadFragment downloadFragment) {
        Preconditions.checkNotNull(downloadFragment);
        return new DownloadFragmentSubcomponentImpl(new DownloadModule(), downloadFragment);
      }
    }

    private final class SettingFragmentSubcomponentBuilder implements SettingFragmentSubcomponent.Builder {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment settingFragment) {
        Preconditions.checkNotNull(settingFragment);
        return new SettingFragmentSubcomponentImpl(new SettingFragmentModule(), settingFragment);
      }
    }

    private final class LessonListSubcomponentBuilder implements LessonListSubcomponent.Builder {
      @Override
      public LessonListSubcomponent create(LessonListFragment lessonListFragment) {
        Preconditions.checkNotNull(lessonListFragment);
        return new LessonListSubcomponentImpl(new LessonListModule(), lessonListFragment);
      }
    }

    private final class AvatarSubcomponentBuilder implements AvatarSubcomponent.Builder {
      @Override
      public AvatarSubcomponent create(AvatarFragment avatarFragment) {
        Preconditions.checkNotNull(avatarFragment);
        return new AvatarSubcomponentImpl(new AvatarModule(), avatarFragment);
      }
    }

    /**
     * Targets a dialog rather than a fragment, but it is keyed and created the same way as the
     * fragment builders.
     */
    private final class ChangeSizeSubcomponentBuilder implements ChangeSizeComponent.Builder {
      @Override
      public ChangeSizeComponent create(ChangeSizeDialog changeSizeDialog) {
        Preconditions.checkNotNull(changeSizeDialog);
        return new ChangeSizeSubcomponentImpl(new ChangeSizeModule(), changeSizeDialog);
      }
    }

    /**
     * Its class name differs from the field that hands it out
     * (playlistSubcomponentBuilderProvider), but it is the builder stored under
     * PlaylistFragment.class.
     */
    private final class PlaylistFragmentSubcomponentBuilder implements PlaylistSubcomponent.Builder {
      @Override
      public PlaylistSubcomponent create(PlaylistFragment playlistFragment) {
        Preconditions.checkNotNull(playlistFragment);
        return new PlaylistFragmentSubcomponentImpl(new PlaylistModule(), playlistFragment);
      }
    }

    /**
     * Also targets a dialog. Its component sets three members rather than two.
     */
    private final class PlayQueueSubcomponentBuilder implements PlayQueueComponent.Builder {
      @Override
      public PlayQueueComponent create(PlayQueueDialog playQueueDialog) {
        Preconditions.checkNotNull(playQueueDialog);
        return new PlayQueueSubcomponentImpl(new PlayQueueModule(), playQueueDialog);
      }
    }

    private final class UpgradeFragmentSubcomponentBuilder implements UpgradeFragmentComponent.Builder {
      @Override
      public UpgradeFragmentComponent create(UpgradeFragment upgradeFragment) {
        Preconditions.checkNotNull(upgradeFragment);
        return new UpgradeFragmentSubcomponentImpl(new UpgradeModule(), upgradeFragment);
      }
    }

    /**
     * Keeps the fragment as well as the module because the adapter factory takes the fragment as
     * an argument.
     */
    private final class HomeSubcomponentImpl implements HomeSubcomponent {
      private final HomeFragmentModule homeFragmentModule;

      private final HomeFragment homeFragment;

      private HomeSubcomponentImpl(HomeFragmentModule homeFragmentModuleParam,
          HomeFragment homeFragmentParam) {
        this.homeFragmentModule = homeFragmentModuleParam;
        this.homeFragment = homeFragmentParam;
      }

      /**
       * A new HomeAdapter on each call, built from the module and the fragment this component was
       * created for.
       */
      private HomeAdapter provideAdapter() {
        return HomeFragmentModule_ProvideAdapterFactory.provideAdapter(homeFragmentModule, homeFragment);
      }

      /**
       * A new HomeViewModel per call from the shared DataManager and fresh schedulers from the
       * root AppModule.
       */
      private HomeViewModel provideViewModel() {
        return HomeFragmentModule_ProvideViewModelFactory.provideViewModel(homeFragmentModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      /**
       * Wraps the ViewModel built by provideViewModel in the factory the fragment receives.
       */
      private ViewModelProvider.Factory provideViewModelFactory() {
        return HomeFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(homeFragmentModule, provideViewModel());
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * The factory is set before the adapter. Both come from fresh calls, so re-injecting
       * produces new objects.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        HomeFragment_MembersInjector.injectAdapter(instance, provideAdapter());
        return instance;
      }
    }

    /**
     * Like the home component, it keeps the fragment because the ConversationAdapter factory takes
     * it.
     */
    private final class ConversationSubcomponentImpl implements ConversationSubcomponent {
      private final ConversationModule conversationModule;

      private final ConversationFragment conversationFragment;

      private ConversationSubcomponentImpl(ConversationModule conversationModuleParam,
          ConversationFragment conversationFragmentParam) {
        this.conversationModule = conversationModuleParam;
        this.conversationFragment = conversationFragmentParam;
      }

      private ConversationAdapter provideAdapter() {
        return ConversationModule_ProvideAdapterFactory.provideAdapter(conversationModule, conversationFragment);
      }

      /**
       * Built from the root's cached DataManager and AppModule schedulers, as in every screen
       * component.
       */
      private ConversationViewModel provideViewModel() {
        return ConversationModule_ProvideViewModelFactory.provideViewModel(conversationModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return ConversationModule_ProvideViewModelFactoryFactory.provideViewModelFactory(conversationModule, provideViewModel());
      }

      @Override
      public void inject(ConversationFragment fragment) {
        injectConversationFragment(fragment);
      }

      /**
       * Sets the ViewModel factory, then an adapter tied to this fragment instance.
       */
      private ConversationFragment injectConversationFragment(ConversationFragment instance) {
        ConversationFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        ConversationFragment_MembersInjector.injectAdapter(instance, provideAdapter());
        return instance;
      }
    }

    /**
     * Builds the same two members as the other screens but goes through SpeakViewModelProvider,
     * SpeakViewModelFactoryProvider and SpeakBindings instead of the _Factory and _MembersInjector
     * classes.
     */
    private final class SpeakSubcomponentImpl implements SpeakComponent {
      private final SpeakModule speakModule;

      private SpeakSubcomponentImpl(SpeakModule speakModuleParam,
          SpeakFragment speakFragmentParam) {
        this.speakModule = speakModuleParam;
      }

      /**
       * A new SpeakViewModel per call from the shared DataManager and fresh schedulers.
       */
      private SpeakViewModel provideViewModel() {
        return SpeakViewModelProvider.provideViewModel(speakModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return SpeakViewModelFactoryProvider.provideViewModelFactory(speakModule, provideViewModel());
      }

      @Override
      public void inject(SpeakFragment fragment) {
        injectSpeakFragment(fragment);
      }

      /**
       * The adapter comes from the module alone, so nothing in it is tied to this fragment
       * instance.
       */
      private SpeakFragment injectSpeakFragment(SpeakFragment instance) {
        SpeakBindings.setViewModelFactory(instance, provideViewModelFactory());
        SpeakBindings.setAdapter(instance, SpeakAdapterProvider.provideAdapter(speakModule));
        return instance;
      }
    }

    /**
     * Needs only the module: its adapter factory takes no fragment.
     */
    private final class VocabularySubcomponentImpl implements VocabularyComponent {
      private final VocabularyModule vocabularyModule;

      private VocabularySubcomponentImpl(VocabularyModule vocabularyModuleParam,
          VocabularyFragment vocabularyFragmentParam) {
        this.vocabularyModule = vocabularyModuleParam;
      }

      /**
       * Same ViewModel recipe as the other screens: module, shared DataManager, schedulers from
       * AppModule.
       */
      private VocabularyViewModel provideViewModel() {
        return VocabularyModule_ProvideViewModelFactory.provideViewModel(vocabularyModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return VocabularyModule_ProvideViewModelFactoryFactory.provideViewModelFactory(vocabularyModule, provideViewModel());
      }

      @Override
      public void inject(VocabularyFragment fragment) {
        injectVocabularyFragment(fragment);
      }

      private VocabularyFragment injectVocabularyFragment(VocabularyFragment instance) {
        VocabularyFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        // A new adapter per injection, built from the module only.
        VocabularyFragment_MembersInjector.injectAdapter(instance, VocabularyModule_ProvideAdapterFactory.provideAdapter(vocabularyModule));
        return instance;
      }
    }

    /**
     * Sets the ViewModel both inside a factory and directly as a field.
     */
    private final class ConversationSettingsSubcomponentImpl implements ConversationSettingsSubcomponent {
      private final ConversationSettingsModule conversationSettingsModule;

      private ConversationSettingsSubcomponentImpl(
          ConversationSettingsModule conversationSettingsModuleParam,
          ConversationSettingsFragment conversationSettingsFragmentParam) {
        this.conversationSettingsModule = conversationSettingsModuleParam;
      }

      /**
       * Each call constructs through the module again; this class holds no cached ViewModel.
       */
      private ConversationSettingsViewModel provideViewModel() {
        return ConversationSettingsModule_ProvideViewModelFactory.provideViewModel(conversationSettingsModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return ConversationSettingsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(conversationSettingsModule, provideViewModel());
      }

      @Override
      public void inject(ConversationSettingsFragment fragment) {
        injectConversationSettingsFragment(fragment);
      }

      /**
       * provideViewModel runs twice here, once inside provideViewModelFactory and once for the
       * direct field. Nothing in this class caches it, so whether the two are the same object
       * depends on the module.
       */
      private ConversationSettingsFragment injectConversationSettingsFragment(
          ConversationSettingsFragment instance) {
        ConversationSettingsFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        ConversationSettingsFragment_MembersInjector.injectSettingsViewModel(instance, provideViewModel());
        return instance;
      }
    }

    /**
     * Sets the ViewModel factory and a module-built adapter, with no reference to the fragment
     * itself.
     */
    private final class DownloadFragmentSubcomponentImpl implements DownloadFragmentSubcomponent {
      private final DownloadModule downloadModule;

      private DownloadFragmentSubcomponentImpl(DownloadModule downloadModuleParam,
          DownloadFragment downloadFragmentParam) {
        this.downloadModule = downloadModuleParam;
      }

      private DownloadViewModel provideViewModel() {
        return DownloadModule_ProvideViewModelFactory.provideViewModel(downloadModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return DownloadModule_ProvideViewModelFactoryFactory.provideViewModelFactory(downloadModule, provideViewModel());
      }

      @Override
      public void inject(DownloadFragment fragment) {
        injectDownloadFragment(fragment);
      }

      /**
       * Factory first, then adapter; each comes from a fresh call.
       */
      private DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        DownloadFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        DownloadFragment_MembersInjector.injectAdapter(instance, DownloadModule_ProvideAdapterFactory.provideAdapter(downloadModule));
        return instance;
      }
    }

    /**
     * The settings screen receives only a ViewModel factory; no adapter or direct ViewModel is
     * set.
     */
    private final class SettingFragmentSubcomponentImpl implements SettingFragmentSubcomponent {
      private final SettingFragmentModule settingFragmentModule;

      private SettingFragmentSubcomponentImpl(
          SettingFragmentModule settingFragmentModuleParam,
          SettingFragment settingFragmentParam) {
        this.settingFragmentModule = settingFragmentModuleParam;
      }

      /**
       * Same DataManager and schedulers inputs as every other screen ViewModel.
       */
      private SettingViewModel provideViewModel() {
        return SettingFragmentModule_ProvideViewModelFactory.provideViewModel(settingFragmentModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return SettingFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(settingFragmentModule, provideViewModel());
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    /**
     * Like the download screen: a ViewModel factory plus an adapter built from the module alone.
     */
    private final class LessonListSubcomponentImpl implements LessonListSubcomponent {
      private final LessonListModule lessonListModule;

      private LessonListSubcomponentImpl(LessonListModule lessonListModuleParam,
          LessonListFragment lessonListFragmentParam) {
        this.lessonListModule = lessonListModuleParam;
      }

      private LessonListViewModel provideViewModel() {
        return LessonListModule_ProvideViewModelFactory.provideViewModel(lessonListModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return LessonListModule_ProvideViewModelFactoryFactory.provideViewModelFactory(lessonListModule, provideViewModel());
      }

      @Override
      public void inject(LessonListFragment fragment) {
        injectLessonListFragment(fragment);
      }

      private LessonListFragment injectLessonListFragment(LessonListFragment instance) {
        LessonListFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        // A new adapter per injection; the list fragment does not share it with other screens.
        LessonListFragment_MembersInjector.injectAdapter(instance, LessonListModule_ProvideAdapterFactory.provideAdapter(lessonListModule));
        return instance;
      }
    }

    /**
     * The avatar fragment receives only the ViewModel factory.
     */
    private final class AvatarSubcomponentImpl implements AvatarSubcomponent {
      private final AvatarModule avatarModule;

      private AvatarSubcomponentImpl(AvatarModule avatarModuleParam,
          AvatarFragment avatarFragmentParam) {
        this.avatarModule = avatarModuleParam;
      }

      /**
       * A new AvatarViewModel per call from the shared DataManager and fresh schedulers.
       */
      private AvatarViewModel provideViewModel() {
        return AvatarModule_ProvideViewModelFactory.provideViewModel(avatarModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return AvatarModule_ProvideViewModelFactoryFactory.provideViewModelFactory(avatarModule, provideViewModel());
      }

      @Override
      public void inject(AvatarFragment fragment) {
        injectAvatarFragment(fragment);
      }

      private AvatarFragment injectAvatarFragment(AvatarFragment instance) {
        AvatarFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    /**
     * The dialog receives the factory and the ViewModel directly, as in the conversation settings
     * component.
     */
    private final class ChangeSizeSubcomponentImpl implements ChangeSizeComponent {
      private final ChangeSizeModule changeSizeModule;

      private ChangeSizeSubcomponentImpl(ChangeSizeModule changeSizeModuleParam,
          ChangeSizeDialog changeSizeDialogParam) {
        this.changeSizeModule = changeSizeModuleParam;
      }

      private ChangeSizeViewModel provideViewModel() {
        return ChangeSizeModule_ProvideViewModelFactory.provideViewModel(changeSizeModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return ChangeSizeModule_ProvideViewModelFactoryFactory.provideViewModelFactory(changeSizeModule, provideViewModel());
      }

      @Override
      public void inject(ChangeSizeDialog fragment) {
        injectChangeSizeDialog(fragment);
      }

      /**
       * Two separate provideViewModel calls feed the factory and the direct field; any sharing
       * between them depends on ChangeSizeModule, not on this class.
       */
      private ChangeSizeDialog injectChangeSizeDialog(ChangeSizeDialog instance) {
        ChangeSizeDialog_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        ChangeSizeDialog_MembersInjector.injectViewModel(instance, provideViewModel());
        return instance;
      }
    }

    /**
     * Builder and component carry a Fragment suffix that the field names lack; behaviour matches
     * the other adapter-bearing screens.
     */
    private final class PlaylistFragmentSubcomponentImpl implements PlaylistSubcomponent {
      private final PlaylistModule playlistModule;

      private PlaylistFragmentSubcomponentImpl(PlaylistModule playlistModuleParam,
          PlaylistFragment playlistFragmentParam) {
        this.playlistModule = playlistModuleParam;
      }

      /**
       * Same ViewModel recipe as the other screens.
       */
      private PlaylistViewModel provideViewModel() {
        return PlaylistModule_ProvideViewModelFactory.provideViewModel(playlistModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return PlaylistModule_ProvideViewModelFactoryFactory.provideViewModelFactory(playlistModule, provideViewModel());
      }

      @Override
      public void inject(PlaylistFragment fragment) {
        injectPlaylistFragment(fragment);
      }

      private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
        PlaylistFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        PlaylistFragment_MembersInjector.injectAdapter(instance, PlaylistModule_ProvideAdapterFactory.provideAdapter(playlistModule));
        return instance;
      }
    }

    /**
     * Sets the most members of any screen component: factory, direct ViewModel and adapter,
     * through PlayQueueBindings.
     */
    private final class PlayQueueSubcomponentImpl implements PlayQueueComponent {
      private final PlayQueueModule playQueueModule;

      private PlayQueueSubcomponentImpl(PlayQueueModule playQueueModuleParam,
          PlayQueueDialog playQueueDialogParam) {
        this.playQueueModule = playQueueModuleParam;
      }

      /**
       * Built through PlayQueueViewModelProvider from the shared DataManager and root schedulers.
       */
      private PlayQueueViewModel provideViewModel() {
        return PlayQueueViewModelProvider.provideViewModel(playQueueModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return PlayQueueViewModelFactoryProvider.provideViewModelFactory(playQueueModule, provideViewModel());
      }

      @Override
      public void inject(PlayQueueDialog dialog) {
        injectPlayQueueDialog(dialog);
      }

      /**
       * provideViewModel is called once inside the factory and once for the direct setter; the
       * adapter comes from the module only.
       */
      private PlayQueueDialog injectPlayQueueDialog(PlayQueueDialog instance) {
        PlayQueueBindings.setViewModelFactory(instance, provideViewModelFactory());
        PlayQueueBindings.setViewModel(instance, provideViewModel());
        PlayQueueBindings.setAdapter(instance, PlayQueueAdapterProvider.provideAdapter(playQueueModule));
        return instance;
      }
    }

    /**
     * Keeps the fragment because the pager adapter factory takes it.
     */
    private final class UpgradeFragmentSubcomponentImpl implements UpgradeFragmentComponent {
      private final UpgradeModule upgradeModule;

      private final UpgradeFragment upgradeFragment;

      private UpgradeFragmentSubcomponentImpl(UpgradeModule upgradeModuleParam,
          UpgradeFragment upgradeFragmentParam) {
        this.upgradeModule = upgradeModuleParam;
        this.upgradeFragment = upgradeFragmentParam;
      }

      /**
       * A new pager adapter per call, tied to this UpgradeFragment instance.
       */
      private UpgradePagerAdapter provideAdapter() {
        return UpgradeModule_ProvideAdapterFactory.provideAdapter(upgradeModule, upgradeFragment);
      }

      /**
       * A new UpgradeViewModel per call from the shared DataManager and root schedulers.
       */
      private UpgradeViewModel provideViewModel() {
        return UpgradeModule_ProvideViewModelFactory.provideViewModel(upgradeModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
      }

      private ViewModelProvider.Factory provideViewModelFactory() {
        return UpgradeModule_ProvideViewModelFactoryFactory.provideViewModelFactory(upgradeModule, provideViewModel());
      }

      @Override
      public void inject(UpgradeFragment fragment) {
        injectUpgradeFragment(fragment);
      }

      /**
       * The factory is set before the pager adapter; both are built during this call.
       */
      private UpgradeFragment injectUpgradeFragment(UpgradeFragment instance) {
        UpgradeFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        UpgradeFragment_MembersInjector.injectAdapter(instance, provideAdapter());
        return instance;
      }
    }
  }

  /**
   * Splash component: it builds only a ViewModel factory and hands out no injector, so it
   * dispatches nothing further.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final SplashModule splashModule;

    private SplashActivitySubcomponentImpl(SplashModule splashModuleParam,
        SplashActivity splashActivityParam) {
      this.splashModule = splashModuleParam;
    }

    /**
     * Builds the SplashViewModel through splashViewModel() and wraps it; each call yields a new
     * pair.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return SplashModule_ProvideViewModelFactoryFactory.provideViewModelFactory(splashModule, splashViewModel());
    }

    /**
     * Uses the cached DataManager from the root and fresh schedulers from the root AppModule.
     */
    private SplashViewModel splashViewModel() {
      return SplashModule_ProvideViewModelFactory.provideViewModel(splashModule, dataManagerProvider.get(), AppModule_ProvideSchedulersFactory.provideSchedulers(appModule));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Only the ViewModel factory is set on the splash activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
