// Stand-in for Facebook Audience Network's Ad (stubs/): the common type of the banner,
// interstitial and rewarded video ads, handed back in every listener callback.
package com.facebook.ads;

public interface Ad {
}
