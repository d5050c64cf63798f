/*
 * Models a reply whose "Data" object becomes a GetItemInfoMaster: a title string plus a "ListData"
 * array of DataItemInfoMaster entries, each holding a title and a content string. Both nested
 * types are inner classes of the response itself, so DataItemInfoMaster sits beside
 * GetItemInfoMaster rather than inside it.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetItemInfoMasterResponse extends BaseResponse {
    @SerializedName("Data")
    @Expose
    private GetItemInfoMaster getItemInfoMaster;

    public GetItemInfoMaster getGetItemInfoMaster() {
        return getItemInfoMaster;
    }

    public void setGetItemInfoMaster(GetItemInfoMaster getItemInfoMaster) {
        this.getItemInfoMaster = getItemInfoMaster;
    }

    @Override
    public String toString() {
        return "GetItemInfoMasterResponse{" +
                "getItemInfoMaster=" + getItemInfoMaster +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    public class GetItemInfoMaster {
        @SerializedName("TitleInfo")
        @Expose
        private String titleInfo;
        /**
         * Starts as an empty ArrayList when built by constructor, so hand-built objects can add to
         * it at once. A "ListData" key in the JSON replaces the list, and an explicit JSON null
         * sets it to null.
         */
        @SerializedName("ListData")
        @Expose
        private List<DataItemInfoMaster> dataItemInfoMasterList = new ArrayList<>();

        public String getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(String titleInfo) {
            this.titleInfo = titleInfo;
        }

        /**
         * Returns the list itself, so changes made through it alter this object.
         */
        public List<DataItemInfoMaster> getDataItemInfoMasterList() {
            return dataItemInfoMasterList;
        }

        public void setDataItemInfoMasterList(List<DataItemInfoMaster> dataItemInfoMasterList) {
            this.dataItemInfoMasterList = dataItemInfoMasterList;
        }

        /**
         * Prints the list through List.toString, which calls each entry's toString, e.g.
         * GetItemInfoMaster{titleInfo='T', dataItemInfoMasterList=[DataItemInfoMaster{title='a',
         * contentItem='b'}]}.
         */
        @Override
        public String toString() {
            return "GetItemInfoMaster{" +
                    "titleInfo='" + titleInfo + '\'' +
                    ", dataItemInfoMasterList=" + dataItemInfoMasterList +
                    '}';
        }
    }

    public class DataItemInfoMaster {
        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("ContentItem")
        @Expose
        private String contentItem;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentItem() {
            return contentItem;
        }

        public void setContentItem(String contentItem) {
            this.contentItem = contentItem;
        }

        @Override
        public String toString() {
            return "DataItemInfoMaster{" +
                    "title='" + title + '\'' +
                    ", contentItem='" + contentItem + '\'' +
                    '}';
        }
    }
}
