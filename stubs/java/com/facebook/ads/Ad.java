// Stand-in for the ad SDK's Ad (com.facebook.ads): there is no ad service here.
package com.facebook.ads;

public interface Ad {
}
