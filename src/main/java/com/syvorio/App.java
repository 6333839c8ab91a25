package com.syvorio;

import android.graphics.Bitmap;

import com.byoutline.a.b_2;
import com.byoutline.ibuscachedfield.util.RetrofitHelper;
import com.syvorio.di.AppComponent;
import com.syvorio.di.AppComponentImpl;
import com.syvorio.di.AppModule;
import com.syvorio.di.CoreComponent;
import com.syvorio.di.CoreComponentImpl;
import com.syvorio.di.DataModule;
import com.squareup.picasso.r;
import com.squareup.picasso.s;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric.sdk.android.c_2;
import io.fabric.sdk.android.h;

public class App extends com.byoutline.secretsauce.a_2
{
  @Override
  @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
  public void onCreate()
  {
    super.onCreate();
    c_2.a(new c_2.a_2(this).a(new h[] { new com.crashlytics.android.a_2() }).a(false).a());
    b_2.a(this, com.byoutline.d.d.UMTS);
    RetrofitHelper.a = new RetrofitHelper.a_2()
    {
      @Override
      public void a(String message)
      {
        com.byoutline.secretsauce.utils.d.a(message, true);
      }
    };
    // 52428800 = 50 * 1024 * 1024, that is 50 MiB.
    r localCache = new r(this,       52428800L);
    s.a_2 builder = new s.a_2(this);
    builder.a(localCache);
    // RGB_565 stores 2 bytes per pixel instead of 4, and has no alpha channel.
    builder.a(Bitmap.Config.RGB_565);
    s.a(builder.a());
    // Must run before the next line, which reads component. Until this call, component is null.
    initInjection();
    com.byoutline.secretsauce.c_2.a(this, false, 0, component.secretSauceConfig(), "Bariol_Regular.otf", null);
  }
  
  @Override
  protected boolean a() {
    return false;
  }
  
  @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
  public synchronized void setComponents(AppComponent appComponent,CoreComponent coreComponent)
  {
    // Static, so it is visible app-wide. The method is synchronized so both components are
    // replaced together.
    component = appComponent;
    a(coreComponent);
  }

  public void initInjection()
  {
    CoreComponent coreMainComponent = createMainComponent();
    // The core component is built first because the app component needs its baseRestClient.
    setComponents(createAppComponent(coreMainComponent.baseRestClient()), coreMainComponent);
  }
  
  private AppComponent createAppComponent(com.squareup.a.b_2 baseRestClient) {
    return AppComponentImpl.builder().dataModule(new DataModule(this, baseRestClient)).build();
  }
  
  private CoreComponent createMainComponent() {
    return CoreComponentImpl.builder().appModule(new AppModule(this)).build();
  }

  public static AppComponent component;
}
