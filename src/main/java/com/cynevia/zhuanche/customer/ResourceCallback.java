package com.cynevia.zhuanche.customer;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

/**
 * A callback that is invoked when a resource is ready, or when an error occurs.
 */
public interface ResourceCallback {
    /**
     * Called when a resource has been loaded.
     *
     * @param resource The loaded resource.
     */
    void onResourceReady(Resource<?> resource, com.bumptech.glide.load.DataSource dataSource);

    /**
     * A callback made when a load fails.
     *
     * @param e the error describing the failure.
     */
    void onLoadFailed(GlideException e);
}
