/*
 * Opens a connection to the URL and decodes the response body into a Bitmap. Finally blocks close
 * the stream and then disconnect.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches and decodes one image; null when the fetch or the decoding fails.
 */
final class BitmapDownloader {

    static Bitmap download( String url ) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL( url ).openConnection();
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null when the bytes are not an image, so null covers
                // undecodable data as well as a failed fetch.
                return BitmapFactory.decodeStream( in );
            } finally {
                in.close();
            }
        } catch ( IOException e ) {
            // A malformed URL is also an IOException, so it ends here as null.
            return null;
        } finally {
            if ( connection != null ) {
                connection.disconnect();
            }
        }
    }
}
