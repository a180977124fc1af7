// Stand-in for the ad SDK's AdSize (com.facebook.ads): there is no ad service here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
