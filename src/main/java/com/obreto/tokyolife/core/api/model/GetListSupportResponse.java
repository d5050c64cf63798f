/*
 * Gson model for the support list. The "Data" array holds entries, each with an id, a name,
 * content, an icon link and a type code. The type code splits the entries between topic tiles and
 * FAQ entries.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListSupportResponse extends BaseResponse {

    @SerializedName("Data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Boxed Integer, so an entry without "Id" reads as null, not 0.
         */
        @SerializedName("Id")
        private Integer id;
        @SerializedName("SupportName")
        private String supportName;
        @SerializedName("SupportContent")
        private String supportContent;
        /**
         * 1 = topic tile, other = FAQ entry.
         */
        @SerializedName("SupportType")
        private Integer supportType;
        @SerializedName("IconLink")
        private String iconLink;

        public Integer getId() {
            return id;
        }

        public String getSupportName() {
            return supportName;
        }

        public String getSupportContent() {
            return supportContent;
        }

        /**
         * Null when "SupportType" is missing. Unboxing it to compare with 1 needs a null check
         * first; otherwise it throws NullPointerException.
         */
        public Integer getSupportType() {
            return supportType;
        }

        public String getIconLink() {
            return iconLink;
        }
    }
}
