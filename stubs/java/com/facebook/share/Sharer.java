// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the
// result a share reports.
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
