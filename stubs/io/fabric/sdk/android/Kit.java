// Stand-in for Fabric's kit base (not rebuilt).
package io.fabric.sdk.android;

public abstract class Kit {
}
