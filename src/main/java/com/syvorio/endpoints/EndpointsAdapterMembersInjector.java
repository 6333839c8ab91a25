/*
 * Holds a Provider<Environment> and, when injectMembers is called, copies the provider's current
 * value into the adapter's package-private field. A null adapter is rejected with a
 * NullPointerException before the provider is touched.
 */
package com.syvorio.endpoints;

import com.syvorio.api.Environment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects selectedEndpoint into an existing adapter.
 */
public final class EndpointsAdapterMembersInjector implements MembersInjector<EndpointsAdapter> {
  private final Provider<Environment> provider;

  public EndpointsAdapterMembersInjector(Provider<Environment> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(EndpointsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every call, so reinjecting replaces the earlier value. Rows already
    // bound are not refreshed.
    instance.selectedEndpoint = provider.get();
  }

  public static MembersInjector<EndpointsAdapter> create(Provider<Environment> provider) {
    return new EndpointsAdapterMembersInjector(provider);
  }
}
