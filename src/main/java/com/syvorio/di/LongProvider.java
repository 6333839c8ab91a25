/*
 * Gives Provider<Long> its own type, used for the update-timestamp source.
 */
package com.syvorio.di;

import javax.inject.Provider;

public interface LongProvider extends Provider<Long>{}
