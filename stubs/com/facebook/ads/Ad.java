// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

/**
 * An ad the listener hears about.
 */
public interface Ad {
}
