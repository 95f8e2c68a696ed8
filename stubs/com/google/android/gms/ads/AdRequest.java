// Stand-in for the AdMob SDK's ad request: no ad server is reachable here, so a request carries
// nothing; test device ids are taken and dropped.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
