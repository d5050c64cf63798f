package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

/**
 * Declares no fields, so Gson drops any other keys in the body.
 */
public class UpdateRateResponse extends BaseResponse {

    /* This object no result, just have status and message
     * */
}
