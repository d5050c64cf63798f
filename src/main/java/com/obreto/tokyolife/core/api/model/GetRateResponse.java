/*
 * Declares no fields, so only what BaseResponse itself maps is read from the reply.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

public class GetRateResponse extends BaseResponse {
}
