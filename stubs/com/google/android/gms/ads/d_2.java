// Stand-in for Play Services' ad request.
package com.google.android.gms.ads;

public class d_2 {
}
