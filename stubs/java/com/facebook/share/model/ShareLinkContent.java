// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): a link to
// share with a quote.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
    private final String mQuote;

    private ShareLinkContent(Builder builder) {
        super(builder.mContentUrl);
        mQuote = builder.mQuote;
    }

    public static class Builder {
        private Uri mContentUrl;
        private String mQuote;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
