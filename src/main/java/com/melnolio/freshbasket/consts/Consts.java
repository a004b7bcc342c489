/*
 * Shared constants for location requests and the map view, with a request code and bundle key.
 */
package com.melnolio.freshbasket.consts;

public class Consts {
    public final static long REQUEST_LOCATION_TIME=15000;
    public final static int MAP_DEFAULT_ZOOM = 17;
    public final static int   MAP_READY_PERMISSION = 1;
    public final static String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
}
