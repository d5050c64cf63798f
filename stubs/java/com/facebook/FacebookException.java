// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): a failed
// login or share. The stand-in never fails, so nothing throws it.
package com.facebook;

/**
 * No message or cause constructors, unlike the SDK.
 */
public class FacebookException extends RuntimeException {
}
