// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): content
// to share, with the link it points to.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    final Uri mContentUrl;

    ShareContent(Uri contentUrl) {
        mContentUrl = contentUrl;
    }
}
