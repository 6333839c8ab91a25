/*
 * Marks the core graph as a BaseAppComponent and adds no methods of its own.
 */
package com.syvorio.di;

public interface CoreComponent extends com.byoutline.secretsauce.di.BaseAppComponent {
}
