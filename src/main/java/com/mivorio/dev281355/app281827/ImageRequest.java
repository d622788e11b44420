/*
 * One queued image load: the url to fetch and the callback that receives it.
 */
package com.mivorio.dev281355.app281827;

final class ImageRequest {
    final ImageLoader loader;
    public String url;
    public DrawableCallback callback;

    ImageRequest( final ImageLoader loader ) {
        this.loader = loader;
    }
}
