/*
 * Models a reply whose "Data" object Gson reads into a GetComment: an Integer comment id plus ten
 * nullable strings keyed Header, Banner, Icon, Question1, SubQuest1, SubQuest2, Question2 and
 * Success1 to Success3. Both the response and GetComment implement Serializable, so a parsed
 * result can also go through Java serialization. The toString methods nest: the response's output
 * embeds GetComment's text, then the status and message inherited from BaseResponse.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCommentResponse extends BaseResponse implements Serializable {
    /**
     * Null when "Data" is absent or null, in which case toString prints mGetComment=null.
     */
    @SerializedName("Data")
    @Expose
    private GetComment mGetComment;

    public GetComment getGetComment() {
        return mGetComment;
    }

    public void setGetComment(GetComment mGetComment) {
        this.mGetComment = mGetComment;
    }

    /**
     * Reads status and message straight from the inherited fields. For a null Data, status 1 and
     * message "OK" it yields GetCommentResponse{mGetComment=null, status=1, message='OK'}.
     */
    @Override
    public String toString() {
        return "GetCommentResponse{" +
                "mGetComment=" + mGetComment +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * A non-static inner class keeps a hidden reference to its enclosing response. Serializing one
     * built with response.new GetComment() therefore also writes that response, which is itself
     * Serializable.
     */
    public class GetComment implements Serializable {
        @SerializedName("CommentId")
        @Expose
        private Integer commentId;
        @SerializedName("Header")
        @Expose
        private String header;
        @SerializedName("Banner")
        @Expose
        private String banner;
        @SerializedName("Icon")
        @Expose
        private String icon;
        /**
         * Gson ignores keys it cannot match, so a misspelt annotation such as "SubQuest1" silently
         * leaves its field null instead of failing.
         */
        @SerializedName("Question1")
        @Expose
        private String question1;
        @SerializedName("SubQuest1")
        @Expose
        private String subQuest1;
        @SerializedName("SubQuest2")
        @Expose
        private String subQuest2;
        @SerializedName("Question2")
        @Expose
        private String question2;
        @SerializedName("Success1")
        @Expose
        private String success1;
        @SerializedName("Success2")
        @Expose
        private String success2;
        @SerializedName("Success3")
        @Expose
        private String success3;

        public Integer getCommentId() {
            return commentId;
        }

        public void setCommentId(Integer commentId) {
            this.commentId = commentId;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getQuestion1() {
            return question1;
        }

        public void setQuestion1(String question1) {
            this.question1 = question1;
        }

        public String getSubQuest1() {
            return subQuest1;
        }

        public void setSubQuest1(String subQuest1) {
            this.subQuest1 = subQuest1;
        }

        public String getSubQuest2() {
            return subQuest2;
        }

        public void setSubQuest2(String subQuest2) {
            this.subQuest2 = subQuest2;
        }

        public String getQuestion2() {
            return question2;
        }

        public void setQuestion2(String question2) {
            this.question2 = question2;
        }

        public String getSuccess1() {
            return success1;
        }

        public void setSuccess1(String success1) {
            this.success1 = success1;
        }

        public String getSuccess2() {
            return success2;
        }

        public void setSuccess2(String success2) {
            this.success2 = success2;
        }

        public String getSuccess3() {
            return success3;
        }

        public void setSuccess3(String success3) {
            this.success3 = success3;
        }

        /**
         * Lists all eleven fields in declaration order with each String in single quotes, so an
         * empty header prints header='' and a missing one prints header='null'.
         */
        @Override
        public String toString() {
            return "GetComment{" +
                    "commentId=" + commentId +
                    ", header='" + header + '\'' +
                    ", banner='" + banner + '\'' +
                    ", icon='" + icon + '\'' +
                    ", question1='" + question1 + '\'' +
                    ", subQuest1='" + subQuest1 + '\'' +
                    ", subQuest2='" + subQuest2 + '\'' +
                    ", question2='" + question2 + '\'' +
                    ", success1='" + success1 + '\'' +
                    ", success2='" + success2 + '\'' +
                    ", success3='" + success3 + '\'' +
                    '}';
        }
    }
}
