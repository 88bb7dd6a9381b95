// Stand-in for the Facebook Audience Network SDK (com.facebook.ads); no ad server exists here.
package com.facebook.ads;

/**
 * Why no ad came.
 */
public class AdError {
}
