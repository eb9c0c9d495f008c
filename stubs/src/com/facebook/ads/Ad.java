// Stand-in for Facebook Audience Network: no ad ever loads here.
package com.facebook.ads;

public interface Ad {
}
