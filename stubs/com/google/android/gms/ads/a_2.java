// Stand-in for Play Services' ad listener: a() is called when an ad has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public abstract void a();
}
