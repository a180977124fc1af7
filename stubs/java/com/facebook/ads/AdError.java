// Stand-in for the ad SDK's AdError (com.facebook.ads): there is no ad service here.
package com.facebook.ads;

/**
 * This stub has no getErrorCode or getErrorMessage, unlike the SDK's AdError.
 */
public class AdError {
}
