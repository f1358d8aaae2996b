// Stand-in for AMap search (com.amap.api.services): the app uses it only as a type.
package com.amap.api.services.geocoder;

/**
 * The answer to an address-to-point search, which the app never makes.
 */
public class GeocodeResult {
}
