/*
 * Sets up process-wide services once at startup: crash reporting, a local stub server, a toast
 * listener for Retrofit errors, a shared Picasso image loader, and the dependency components.
 * onCreate runs these steps in a fixed order and ends with initInjection. initInjection stores the
 * app component in the static field component. The Settings call reads its bus from that field, so
 * it must come after injection or it would dereference null. Other code reaches the app component
 * through that static field.
 */
package com.syvorio;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.byoutline.androidstubserver.AndroidStubServer;
import com.byoutline.androidstubserver.NetworkType;
import com.byoutline.ibuscachedfield.util.RetrofitHelper;
import com.syvorio.di.AppComponent;
import com.syvorio.di.AppComponentImpl;
import com.syvorio.di.AppModule;
import com.syvorio.di.CoreComponent;
import com.syvorio.di.CoreComponentImpl;
import com.syvorio.di.DataModule;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class App extends com.byoutline.secretsauce.BaseApp
{
  @Override
  @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
  public void onCreate()
  {
    super.onCreate();
    Fabric.with(new Fabric.Builder(this).kits(new Kit[] { new com.crashlytics.android.Crashlytics() }).debuggable(false).build());
    AndroidStubServer.start(this, NetworkType.UMTS);
    RetrofitHelper.errorListener = new RetrofitHelper.ErrorListener()
    {
      @Override
      public void onError(String message)
      {
        com.byoutline.secretsauce.utils.ViewUtils.showToast(message, true);
      }
    };
    // 52428800 bytes is 50 × 1024 × 1024, so the image disk cache is capped at 50 MiB.
    OkHttpDownloader downloader = new OkHttpDownloader(this,       52428800L);
    Picasso.Builder builder = new Picasso.Builder(this);
    builder.downloader(downloader);
    // RGB_565 decodes two bytes per pixel instead of four, halving bitmap memory at the cost of
    // transparency.
    builder.defaultBitmapConfig(Bitmap.Config.RGB_565);
    // Picasso rejects a second singleton, so this has to run before any Picasso.with call creates
    // the default one.
    Picasso.setSingletonInstance(builder.build());
    initInjection();
    com.byoutline.secretsauce.Settings.set(this, false, 0, component.bus(), "Bariol_Regular.otf", null);
  }
  
  @Override
  protected boolean a() {
    return false;
  }
  
  @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
  public synchronized void setComponents(AppComponent appComponent,CoreComponent coreComponent)
  {
    component = appComponent;
    setCoreComponent(coreComponent);
  }

  public void initInjection()
  {
    CoreComponent coreComponent = createCoreComponent();
    // The core component is built first because the app component needs its bus.
    setComponents(createAppComponent(coreComponent.bus()), coreComponent);
  }
  
  private AppComponent createAppComponent(com.squareup.otto.Bus bus) {
    return AppComponentImpl.builder().module(new DataModule(this, bus)).build();
  }
  
  private CoreComponent createCoreComponent() {
    return CoreComponentImpl.builder().module(new AppModule(this)).build();
  }

  public SharedPreferences getSharedPrefs() {
    return PreferenceManager.getDefaultSharedPreferences(this);
  }

  public static AppComponent component;
}
