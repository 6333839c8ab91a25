/*
 * Builds the application object graph from one DataModule. initialize turns each module method
 * into a Provider and wires later providers to earlier ones. The interface methods either run a
 * members injector on a target or read from a provider. Providers wrapped in DoubleCheck create
 * their object on the first get() and then return that same instance for the life of this
 * component. The others call into the module again on every get(). Instances can only be made
 * through AppComponentBuilder, which requires a DataModule before build().
 */
package com.syvorio.di;

import android.content.SharedPreferences;
import android.view.WindowManager;

import com.j256.ormlite.dao.Dao;
import com.syvorio.App;
import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.allshops.AllShopsActivityMembersInjector;
import com.syvorio.allshops.AllShopsAdapter;
import com.syvorio.allshops.AllShopsAdapterMembersInjector;
import com.syvorio.api.Environment;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.PromotionsService;
import com.syvorio.api.database.DatabaseHelper;
import com.syvorio.api.model.AllPromotions;
import com.syvorio.api.model.MagazineStatus;
import com.syvorio.endpoints.EndpointsAdapter;
import com.syvorio.endpoints.EndpointsAdapterMembersInjector;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.ShopActivityMembersInjector;
import com.syvorio.shop.ShopProductsAdapter;
import com.syvorio.shop.ShopProductsAdapterMembersInjector;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class AppComponentImpl implements AppComponent {
  /**
   * Scoped, so bus() and the AllShopsActivity injector receive the same Bus instance.
   */
  private Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Unscoped, so every get() reaches the module's createGson again. apiProvider still uses it only
   * once, because apiProvider is scoped.
   */
  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Unscoped. It is the shared input of the API, last-update timestamp and environment providers,
   * and sharedPreferences() returns it.
   */
  private Provider<SharedPreferences> prefsProvider;

  private Provider<PromotionsService> apiProvider;

  /**
   * First link of the chain from API to value source to CachedFieldWithArg keyed by a Long. All
   * three links are scoped, so this component builds each of them once.
   */
  private Provider<com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>> promotionsSourceProvider;

  private Provider<com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>> promotionsCacheProvider;

  private Provider<LongProvider> updateTimestampProvider;

  private Provider<com.byoutline.cachedfield.CachedField<Long>> lastUpdateCacheProvider;

  private Provider<com.byoutline.cachedfield.utils.CachedFieldsWatcher> loadingWatcherProvider;

  /**
   * Not wrapped in DoubleCheck, so this component holds no single AtomicLong of its own.
   */
  private Provider<AtomicLong> lastUpdateTimestampProvider;

  private Provider<Environment> environmentProvider;

  private MembersInjector<AllShopsActivity> allShopsActivityInjector;

  private MembersInjector<EndpointsAdapter> endpointsInjector;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<Dao<MagazineStatus, String>> daoProvider;

  private Provider<MagazineStatusCache> magazineStatusCacheProvider;

  private MembersInjector<ShopProductsAdapter> shopProductsAdapterInjector;

  private MembersInjector<AllShopsAdapter> allShopsAdapterInjector;

  private MembersInjector<ShopActivity> shopActivityInjector;

  private Provider<SimpleDateFormat> dateFormatProvider;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<Integer> screenWidthProvider;

  private Provider<App> appProvider;

  /**
   * Private, so construction goes through AppComponentBuilder.build(), which has already checked
   * that a module is set.
   */
  private AppComponentImpl(AppComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {  
    return new AppComponentBuilder();
  }

  /**
   * Order matters here. Each create() receives the current value of an earlier field, so a
   * provider must be assigned before any line that passes it on. For example, moving the
   * apiProvider line below promotionsSourceProvider would hand null to PromotionsSourceFactory.
   */
  private void initialize(final AppComponentBuilder builder) {  
    this.busProvider = DoubleCheck.provider(DataModuleBusFactory.create(builder.module));
    this.gsonProvider = GsonFactory.create(builder.module);
    this.prefsProvider = ProvidePreferencesFactory.create(builder.module);
    // Scoped, so createApiService runs once, and the same service backs both the promotions source
    // and the update-timestamp provider.
    this.apiProvider = DoubleCheck.provider(ApiFactory.create(builder.module, gsonProvider, prefsProvider));
    this.promotionsSourceProvider = DoubleCheck.provider(PromotionsSourceFactory.create(builder.module, apiProvider));
    this.promotionsCacheProvider = DoubleCheck.provider(PromotionsCacheFactory.create(builder.module, promotionsSourceProvider));
    // The Long chain also depends on the API. CacheManagerFactory receives its result as the
    // last-update field.
    this.updateTimestampProvider = DoubleCheck.provider(UpdateTimestampProviderFactory.create(builder.module, apiProvider));
    this.lastUpdateCacheProvider = DoubleCheck.provider(ProvideLongCachedFieldFactory.create(builder.module, updateTimestampProvider));
    // The watcher gets the same scoped cache instances that are injected into AllShopsActivity, so
    // it observes the fields that activity uses.
    this.loadingWatcherProvider = DoubleCheck.provider(CacheManagerFactory.create(builder.module, promotionsCacheProvider, lastUpdateCacheProvider));
    this.lastUpdateTimestampProvider = ProvideAtomicLongFactory.create(builder.module, prefsProvider);
    this.environmentProvider = EnvironmentFactory.create(builder.module, prefsProvider);
    this.allShopsActivityInjector =
        AllShopsActivityMembersInjector.create(busProvider, promotionsCacheProvider, lastUpdateCacheProvider, loadingWatcherProvider, prefsProvider, lastUpdateTimestampProvider, environmentProvider, apiProvider);
    this.endpointsInjector = EndpointsAdapterMembersInjector.create(environmentProvider);
    // The database helper, DAO and status cache are all scoped, so a single DAO and a single cache
    // stand behind every target that receives them.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(builder.module));
    this.daoProvider = DoubleCheck.provider(ProvideMagazineStatusDaoFactory.create(builder.module, databaseHelperProvider));
    this.magazineStatusCacheProvider = DoubleCheck.provider(MagazineStatusCacheFactory.create(builder.module, daoProvider));
    // These three injectors share one magazineStatusCacheProvider.
    this.shopProductsAdapterInjector =
        ShopProductsAdapterMembersInjector.create(magazineStatusCacheProvider);
    this.allShopsAdapterInjector =
        AllShopsAdapterMembersInjector.create(magazineStatusCacheProvider);
    this.shopActivityInjector =
        ShopActivityMembersInjector.create(magazineStatusCacheProvider);
    // Unscoped, so each dateFormat() call asks the module for a format again.
    this.dateFormatProvider = DateFormatFactory.create(builder.module);
    this.windowManagerProvider = WindowManagerFactory.create(builder.module);
    this.screenWidthProvider =
        ProvideScreenWidthFactory.create(builder.module, windowManagerProvider);
    // Scoped, so app() returns the same instance on every call.
    this.appProvider = DoubleCheck.provider(AppFactory.create(builder.module));
  }

  /**
   * Fills the activity from eight providers, including the scoped caches, the watcher and the API
   * service.
   */
  @Override
  public void injectAllShopsActivity(AllShopsActivity allShopsActivity) {  
    allShopsActivityInjector.injectMembers(allShopsActivity);
  }

  @Override
  public void injectShopProductsAdapter(ShopProductsAdapter shopProductsAdapter) {  
    shopProductsAdapterInjector.injectMembers(shopProductsAdapter);
  }

  @Override
  public void injectAllShopsAdapter(AllShopsAdapter allShopsAdapter) {  
    allShopsAdapterInjector.injectMembers(allShopsAdapter);
  }

  @Override
  public void injectShopActivity(ShopActivity shopActivity) {  
    shopActivityInjector.injectMembers(shopActivity);
  }

  @Override
  public void injectEndpointsAdapter(EndpointsAdapter endpointsAdapter) {
    endpointsInjector.injectMembers(endpointsAdapter);
  }

  @Override
  public com.squareup.otto.Bus bus() {  
    return busProvider.get();
  }

  @Override
  public SimpleDateFormat dateFormat() {  
    return dateFormatProvider.get();
  }

  @Override
  public App app() {  
    return appProvider.get();
  }

  /**
   * Unlike bus() and app(), this reaches the module on each call, because prefsProvider is
   * unscoped.
   */
  @Override
  public SharedPreferences sharedPreferences() {  
    return prefsProvider.get();
  }

  /**
   * Holds the single DataModule. initialize reads it during build(), so calling module() after
   * build() does not change a component that has already been built.
   */
  public static final class AppComponentBuilder {
    private DataModule module;
  
    private AppComponentBuilder() {}
  
    /**
     * Rejects a missing module with IllegalStateException instead of letting initialize pass a
     * null module to every factory.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  
    /**
     * A null argument throws NullPointerException through checkNotNull; a second call replaces the
     * earlier module.
     */
    public AppComponentBuilder module(DataModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
