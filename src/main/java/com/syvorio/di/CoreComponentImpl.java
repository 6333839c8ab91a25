/*
 * Builds the core graph from an AppModule, exposing a bus, base URL, version code and font name
 * through the BaseAppComponent methods. Only the bus is wrapped in DoubleCheck, so it is created
 * once per component. The other three values call the module on each request. Construction goes
 * through CoreComponentBuilder, which demands a module.
 */
package com.syvorio.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreComponentImpl implements CoreComponent {
  private Provider<com.squareup.otto.Bus> busProvider;

  private Provider<String> baseUrlProvider;

  private Provider<Integer> versionCodeProvider;

  private Provider<String> fontNameProvider;

  private CoreComponentImpl(CoreComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static CoreComponentBuilder builder() {  
    return new CoreComponentBuilder();
  }

  private void initialize(final CoreComponentBuilder builder) {  
    this.busProvider = DoubleCheck.provider(BusFactory.create(builder.module));
    this.baseUrlProvider = BaseUrlFactory.create(builder.module);
    this.versionCodeProvider = VersionCodeFactory.create(builder.module);
    this.fontNameProvider = FontNameFactory.create(builder.module);
  }

  @Override
  public com.squareup.otto.Bus bus() {  
    return busProvider.get();
  }

  /**
   * Returns the provider itself rather than a value, so each caller's get() calls provideBaseUrl
   * again.
   */
  @Override
  public Provider<String> baseUrl() {  
    return baseUrlProvider;
  }

  /**
   * Unboxes the Integer from the provider; the factory boxes an int, so the value is never null.
   */
  @Override
  public int versionCode() {  
    return versionCodeProvider.get().intValue();
  }

  @Override
  public String fontName() {  
    return fontNameProvider.get();
  }

  public static final class CoreComponentBuilder {
    private AppModule module;
  
    private CoreComponentBuilder() {}
  
    public CoreComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new CoreComponentImpl(this);
    }
  
    public CoreComponentBuilder module(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
