/*
 * Declares a package-private marker interface with no methods.
 */
package com.xm.ark.adcore.ad.cacheNoty;

interface CacheMarker {
}
