/*
 * Declares one call, getUrl, which returns an ApiResult.
 */
package com.android.api;

import com.renvoro.entity.ApiResult;

public interface PopulationApi {
	ApiResult getUrl();
}
