package com.syvorio.info;

import android.content.Context;
import android.net.Uri;

/**
 * Takes Context and returns Uri depending on context.
 */
public interface UriResolver {
    /**
     * The result may differ for each context passed in.
     */
    Uri resolveUri(Context context);
}
