/*
 * Adds no fields or methods; every value comes from BaseResponse.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {
}
