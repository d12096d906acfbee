// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu map search SDK, not served). Only named by the
// app as a listener argument or list type; the search service that would fill it is not here.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
