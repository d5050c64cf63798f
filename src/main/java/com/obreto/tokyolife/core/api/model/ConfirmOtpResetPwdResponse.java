/*
 * Adds no fields or methods of its own to BaseResponse.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

public class ConfirmOtpResetPwdResponse extends BaseResponse {

}
