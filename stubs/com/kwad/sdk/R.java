// Stand-in for the generated resource class of the Kuaishou ad SDK: the one id the app reads.
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int ksad_ad_title_style2_rl = 0x7f7f0001;
    }
}
