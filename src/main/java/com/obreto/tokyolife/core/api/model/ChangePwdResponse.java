/*
 * Change-password reply whose "Data" stays untyped, so Gson fills it with its generic map, list,
 * string, number or boolean objects.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ChangePwdResponse extends BaseResponse {

    @SerializedName("Data")
    private Object data;

    public Object getData() {
        return data;
    }
}
