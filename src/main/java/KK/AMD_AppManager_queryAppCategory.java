/*
 * Adds only the typed queryAppCategory reply, a QueryAppCategoryResponse, to the exception
 * callback that Ice.AMDCallback supplies.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryAppCategory: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_queryAppCategory extends Ice.AMDCallback
{
    void ice_response(QueryAppCategoryResponse response);
}
