/*
 * Models a category listing reply as a three-level tree mapped through Gson annotations: the
 * response holds a list of top-level DataLv1 nodes, each DataLv1 holds DataLv2 children and Item
 * banners, and each DataLv2 holds DataLv3 children and ProductModel products. Every node type
 * repeats the same core keys, such as Id, ParrentID, Name, Link, Seq, the display flags and MapId,
 * and adds only the lists and fields of its own level. The nested types are non-static inner
 * classes, so hand-built nodes need an enclosing instance at each step. All state is plain mutable
 * fields behind getters and setters, with no checks on stored values.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds only the Data list on top of the status and message fields it reads from BaseResponse;
 * toString prints those inherited fields, but they are not declared here.
 */
public class AllCategoryResponse extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private List<DataLv1> data;

    /**
     * Returns the stored list itself, so a caller that sorts or filters it changes this response
     * for every later reader.
     */
    public List<DataLv1> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * through here.
     */
    public void setData(List<DataLv1> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenating the list calls List.toString, which calls toString on every DataLv1 and
        // from there on every child, banner and product. One call therefore renders the whole tree
        // and can grow very long.
        return "AllCategoryResponse{" +
                "data=" + data +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Top-level category node. As a non-static inner class it holds a hidden reference to its
     * enclosing response, so code that builds one by hand must write response.new DataLv1(). It is
     * the only level that carries Icon and ListBanner.
     */
    public class DataLv1 {

        /**
         * Id and the other Integer fields are boxed: they stay null when the key is absent, and
         * unboxing a null into an int throws NullPointerException.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("CatType")
        @Expose
        private Integer catType;
        /**
         * The key string "ParrentID" is what binds the value. Renaming the Java field or its
         * accessors keeps the binding, but changing the SerializedName text breaks it silently and
         * leaves the field null.
         */
        @SerializedName("ParrentID")
        @Expose
        private Integer parrentID;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Link")
        @Expose
        private String link;
        @SerializedName("LinkKey")
        @Expose
        private String linkKey;
        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * Mapped from "IsDelete" but exposed as getDelete/setDelete. As a Boolean it can be null,
         * so if (node.getDelete()) throws on a missing key, while
         * Boolean.TRUE.equals(node.getDelete()) treats that case as false.
         */
        @SerializedName("IsDelete")
        @Expose
        private Boolean isDelete;
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("Icon")
        @Expose
        private String icon;
        /**
         * HomeDisplay, HorDisplay and VerDisplay follow the same nullable Boolean rule as
         * IsDelete, so a filter over these flags must decide what null means before unboxing.
         */
        @SerializedName("HomeDisplay")
        @Expose
        private Boolean homeDisplay;
        @SerializedName("HorDisplay")
        @Expose
        private Boolean horDisplay;
        @SerializedName("VerDisplay")
        @Expose
        private Boolean verDisplay;
        /**
         * Seq is nullable like the other Integers. Sorting nodes with
         * Comparator.comparing(DataLv1::getSeq) throws when any entry lacks it, so a null-aware
         * comparator such as one built with Comparator.nullsLast is needed.
         */
        @SerializedName("Seq")
        @Expose
        private Integer seq;
        @SerializedName("ViewType")
        @Expose
        private Integer viewType;
        /**
         * Second-level children. The explicit null initializer gives the same value as the
         * default, so a node without "ListChildren" in the JSON returns null from getListChildren,
         * never an empty list.
         */
        @SerializedName("ListChildren")
        @Expose
        private List<DataLv2> listChildren = null;
        /**
         * Banners use Item, which is declared on the outer response rather than inside DataLv1. A
         * hand-built Item therefore needs a response instance, as in response.new Item(), not a
         * DataLv1.
         */
        @SerializedName("ListBanner")
        @Expose
        private List<Item> listBanner = null;
        /**
         * MapId appears on all four node types, each time as a nullable Integer bound to the same
         * key.
         */
        @SerializedName("MapId")
        @Expose
        private Integer mapId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getParrentID() {
            return parrentID;
        }

        public void setParrentID(Integer parrentID) {
            this.parrentID = parrentID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public void setLinkKey(String linkKey) {
            this.linkKey = linkKey;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * May return null, not false, when the reply lacked IsDelete.
         */
        public Boolean getDelete() {
            return isDelete;
        }

        public void setDelete(Boolean delete) {
            isDelete = delete;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the raw wrapper, so a null from the JSON reaches the caller unchanged.
         */
        public Boolean getHomeDisplay() {
            return homeDisplay;
        }

        public void setHomeDisplay(Boolean homeDisplay) {
            this.homeDisplay = homeDisplay;
        }

        public Boolean getHorDisplay() {
            return horDisplay;
        }

        public void setHorDisplay(Boolean horDisplay) {
            this.horDisplay = horDisplay;
        }

        public Boolean getVerDisplay() {
            return verDisplay;
        }

        public void setVerDisplay(Boolean verDisplay) {
            this.verDisplay = verDisplay;
        }

        /**
         * Returns null for a node without Seq; see the comparator note on the field.
         */
        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public Integer getViewType() {
            return viewType;
        }

        public void setViewType(Integer viewType) {
            this.viewType = viewType;
        }

        public Integer getCatType() {
            return catType;
        }

        public void setCatType(Integer catType) {
            this.catType = catType;
        }

        /**
         * Returns the live list, so adding or removing children through it edits this node
         * directly.
         */
        public List<DataLv2> getListChildren() {
            return listChildren;
        }

        /**
         * Replaces the child list wholesale. Passing null makes getListChildren return null again,
         * which readers must handle.
         */
        public void setListChildren(List<DataLv2> listChildren) {
            this.listChildren = listChildren;
        }

        /**
         * Returns the live banner list, or null when the JSON carried no ListBanner key.
         */
        public List<Item> getListBanner() {
            return listBanner;
        }

        /**
         * Stores the given banner list as is: no copy is made and null is accepted.
         */
        public void setListBanner(List<Item> listBanner) {
            this.listBanner = listBanner;
        }

        public Integer getMapId() {
            return mapId;
        }

        public void setMapId(Integer mapId) {
            this.mapId = mapId;
        }

        /**
         * Prints every field, but not in declaration order: catType appears after viewType rather
         * than second. Concatenating listChildren and listBanner recurses into DataLv2 and Item,
         * and DataLv2 in turn recurses into DataLv3 and products.
         */
        @Override
        public String toString() {
            return "DataLv1{" +
                    "id=" + id +
                    ", parrentID=" + parrentID +
                    ", name='" + name + '\'' +
                    ", link='" + link + '\'' +
                    ", linkKey='" + linkKey + '\'' +
                    ", description='" + description + '\'' +
                    ", isDelete=" + isDelete +
                    ", image='" + image + '\'' +
                    ", icon='" + icon + '\'' +
                    ", homeDisplay=" + homeDisplay +
                    ", horDisplay=" + horDisplay +
                    ", verDisplay=" + verDisplay +
                    ", seq=" + seq +
                    ", viewType=" + viewType +
                    ", catType=" + catType +
                    ", mapId=" + mapId +
                    ", listChildren=" + listChildren +
                    ", listBanner=" + listBanner +
                    '}';
        }

        /**
         * Second-level category node and an inner class of DataLv1, so a hand-built one needs a
         * parent, as in parent.new DataLv2(). Compared with DataLv1, it has no Icon or ListBanner
         * and adds NotiType, NotiId and ListProduct.
         */
        public class DataLv2 {
            /**
             * The core fields repeat DataLv1's keys one for one except Icon, so JSON shared
             * between levels binds the same way.
             */
            @SerializedName("Id")
            @Expose
            private Integer id;
            @SerializedName("CatType")
            @Expose
            private Integer catType;
            /**
             * NotiType and NotiId are nullable Integers. Of the four node types, only DataLv2
             * carries both, while Item carries NotiId alone.
             */
            @SerializedName("NotiType")
            @Expose
            private Integer notiType;
            @SerializedName("NotiId")
            @Expose
            private Integer notiId;
            @SerializedName("ParrentID")
            @Expose
            private Integer parrentID;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Link")
            @Expose
            private String link;
            @SerializedName("LinkKey")
            @Expose
            private String linkKey;
            @SerializedName("Description")
            @Expose
            private String description;
            /**
             * Nullable Boolean from "IsDelete", read back through getDelete.
             */
            @SerializedName("IsDelete")
            @Expose
            private Boolean isDelete;
            @SerializedName("Image")
            @Expose
            private String image;
            @SerializedName("HomeDisplay")
            @Expose
            private Boolean homeDisplay;
            @SerializedName("HorDisplay")
            @Expose
            private Boolean horDisplay;
            @SerializedName("VerDisplay")
            @Expose
            private Boolean verDisplay;
            @SerializedName("Seq")
            @Expose
            private Integer seq;
            @SerializedName("ViewType")
            @Expose
            private Integer viewType;
            /**
             * Third-level children, typed DataLv3; null when the key is absent.
             */
            @SerializedName("ListChildren")
            @Expose
            private List<DataLv3> listChildren = null;
            /**
             * Products for this category, using ProductModel from the core model package. Like the
             * other lists, it is null rather than empty when missing.
             */
            @SerializedName("ListProduct")
            @Expose
            private List<ProductModel> listProduct = null;
            @SerializedName("MapId")
            @Expose
            private Integer mapId;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getParrentID() {
                return parrentID;
            }

            public void setParrentID(Integer parrentID) {
                this.parrentID = parrentID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getLinkKey() {
                return linkKey;
            }

            public void setLinkKey(String linkKey) {
                this.linkKey = linkKey;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Can return null, so use Boolean.TRUE.equals before branching on it.
             */
            public Boolean getDelete() {
                return isDelete;
            }

            public void setDelete(Boolean delete) {
                isDelete = delete;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public Boolean getHomeDisplay() {
                return homeDisplay;
            }

            public void setHomeDisplay(Boolean homeDisplay) {
                this.homeDisplay = homeDisplay;
            }

            public Boolean getHorDisplay() {
                return horDisplay;
            }

            public void setHorDisplay(Boolean horDisplay) {
                this.horDisplay = horDisplay;
            }

            public Boolean getVerDisplay() {
                return verDisplay;
            }

            public void setVerDisplay(Boolean verDisplay) {
                this.verDisplay = verDisplay;
            }

            public Integer getSeq() {
                return seq;
            }

            public void setSeq(Integer seq) {
                this.seq = seq;
            }

            public Integer getViewType() {
                return viewType;
            }

            public void setViewType(Integer viewType) {
                this.viewType = viewType;
            }

            public Integer getCatType() {
                return catType;
            }

            public void setCatType(Integer catType) {
                this.catType = catType;
            }

            public Integer getNotiType() {
                return notiType;
            }

            public void setNotiType(Integer notiType) {
                this.notiType = notiType;
            }

            public Integer getNotiId() {
                return notiId;
            }

            public void setNotiId(Integer notiId) {
                this.notiId = notiId;
            }

            /**
             * Returns the live third-level list, or null when the JSON had none.
             */
            public List<DataLv3> getListChildren() {
                return listChildren;
            }

            /**
             * Stores the caller's list without copying.
             */
            public void setListChildren(List<DataLv3> listChildren) {
                this.listChildren = listChildren;
            }

            /**
             * Returns the stored product list itself, not a copy.
             */
            public List<ProductModel> getListProduct() {
                return listProduct;
            }

            public void setListProduct(List<ProductModel> listProduct) {
                this.listProduct = listProduct;
            }

            public Integer getMapId() {
                return mapId;
            }

            public void setMapId(Integer mapId) {
                this.mapId = mapId;
            }

            @Override
            public String toString() {
                // Leaves out notiType and notiId, so these two values never appear in this node's
                // string form even when set.
                return "DataLv2{" +
                        "id=" + id +
                        ", parrentID=" + parrentID +
                        ", name='" + name + '\'' +
                        ", link='" + link + '\'' +
                        ", linkKey='" + linkKey + '\'' +
                        ", description='" + description + '\'' +
                        ", isDelete=" + isDelete +
                        ", image='" + image + '\'' +
                        ", homeDisplay=" + homeDisplay +
                        ", horDisplay=" + horDisplay +
                        ", verDisplay=" + verDisplay +
                        ", seq=" + seq +
                        ", viewType=" + viewType +
                        ", catType=" + catType +
                        ", mapId=" + mapId +
                        ", listChildren=" + listChildren +
                        ", listProduct=" + listProduct +
                        '}';
            }

            /**
             * Leaf category node and an inner class of DataLv2, so a hand-built one needs
             * parent.new DataLv3(). It has no child list, product list or notification fields,
             * which makes three levels the full depth of the tree.
             */
            public class DataLv3 {
                /**
                 * Keys mirror DataLv2's core set, so the same JSON shape binds at every depth,
                 * minus the lists.
                 */
                @SerializedName("Id")
                @Expose
                private Integer id;
                @SerializedName("CatType")
                @Expose
                private Integer catType;
                @SerializedName("ParrentID")
                @Expose
                private Integer parrentID;
                @SerializedName("Name")
                @Expose
                private String name;
                @SerializedName("Link")
                @Expose
                private String link;
                @SerializedName("LinkKey")
                @Expose
                private String linkKey;
                @SerializedName("Description")
                @Expose
                private String description;
                @SerializedName("IsDelete")
                @Expose
                private Boolean isDelete;
                @SerializedName("Image")
                @Expose
                private String image;
                @SerializedName("HomeDisplay")
                @Expose
                private Boolean homeDisplay;
                @SerializedName("HorDisplay")
                @Expose
                private Boolean horDisplay;
                @SerializedName("VerDisplay")
                @Expose
                private Boolean verDisplay;
                @SerializedName("Seq")
                @Expose
                private Integer seq;
                @SerializedName("ViewType")
                @Expose
                private Integer viewType;
                @SerializedName("MapId")
                @Expose
                private Integer mapId;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getParrentID() {
                    return parrentID;
                }

                public void setParrentID(Integer parrentID) {
                    this.parrentID = parrentID;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getLinkKey() {
                    return linkKey;
                }

                public void setLinkKey(String linkKey) {
                    this.linkKey = linkKey;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Follows the same nullable Boolean rule as the other levels: getDelete may return
                 * null.
                 */
                public Boolean getDelete() {
                    return isDelete;
                }

                public void setDelete(Boolean delete) {
                    isDelete = delete;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public Boolean getHomeDisplay() {
                    return homeDisplay;
                }

                public void setHomeDisplay(Boolean homeDisplay) {
                    this.homeDisplay = homeDisplay;
                }

                public Boolean getHorDisplay() {
                    return horDisplay;
                }

                public void setHorDisplay(Boolean horDisplay) {
                    this.horDisplay = horDisplay;
                }

                public Boolean getVerDisplay() {
                    return verDisplay;
                }

                public void setVerDisplay(Boolean verDisplay) {
                    this.verDisplay = verDisplay;
                }

                public Integer getSeq() {
                    return seq;
                }

                public void setSeq(Integer seq) {
                    this.seq = seq;
                }

                public Integer getViewType() {
                    return viewType;
                }

                public void setViewType(Integer viewType) {
                    this.viewType = viewType;
                }

                public Integer getCatType() {
                    return catType;
                }

                public void setCatType(Integer catType) {
                    this.catType = catType;
                }

                public Integer getMapId() {
                    return mapId;
                }

                public void setMapId(Integer mapId) {
                    this.mapId = mapId;
                }

                @Override
                public String toString() {
                    // Prints only scalar fields, so rendering stops here; catType again appears
                    // after viewType.
                    return "DataLv3{" +
                            "id=" + id +
                            ", parrentID=" + parrentID +
                            ", name='" + name + '\'' +
                            ", link='" + link + '\'' +
                            ", linkKey='" + linkKey + '\'' +
                            ", description='" + description + '\'' +
                            ", isDelete=" + isDelete +
                            ", image='" + image + '\'' +
                            ", homeDisplay=" + homeDisplay +
                            ", horDisplay=" + horDisplay +
                            ", verDisplay=" + verDisplay +
                            ", seq=" + seq +
                            ", viewType=" + viewType +
                            ", catType=" + catType +
                            ", mapId=" + mapId +
                            '}';
                }
            }
        }
    }

    /**
     * Banner entry referenced from DataLv1.listBanner. It is an inner class of the outer response,
     * not of DataLv1. It shares the core keys, adds NotiId without NotiType, and has no Icon or
     * child lists.
     */
    public class Item {
        /**
         * Item's core keys match those of the category nodes, so a banner object in the JSON binds
         * the same scalar fields.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("ParrentID")
        @Expose
        private Integer parrentID;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Link")
        @Expose
        private String link;
        @SerializedName("LinkKey")
        @Expose
        private String linkKey;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("IsDelete")
        @Expose
        private Boolean isDelete;
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("HomeDisplay")
        @Expose
        private Boolean homeDisplay;
        @SerializedName("HorDisplay")
        @Expose
        private Boolean horDisplay;
        @SerializedName("VerDisplay")
        @Expose
        private Boolean verDisplay;
        @SerializedName("Seq")
        @Expose
        private Integer seq;
        @SerializedName("ViewType")
        @Expose
        private Integer viewType;
        @SerializedName("CatType")
        @Expose
        private Integer catType;
        /**
         * Nullable Integer mapped from "NotiId"; no NotiType key is mapped on this type.
         */
        @SerializedName("NotiId")
        @Expose
        private Integer notiId;
        @SerializedName("MapId")
        @Expose
        private Integer mapId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getParrentID() {
            return parrentID;
        }

        public void setParrentID(Integer parrentID) {
            this.parrentID = parrentID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public void setLinkKey(String linkKey) {
            this.linkKey = linkKey;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Nullable, like every IsDelete accessor in this file.
         */
        public Boolean getDelete() {
            return isDelete;
        }

        public void setDelete(Boolean delete) {
            isDelete = delete;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Boolean getHomeDisplay() {
            return homeDisplay;
        }

        public void setHomeDisplay(Boolean homeDisplay) {
            this.homeDisplay = homeDisplay;
        }

        public Boolean getHorDisplay() {
            return horDisplay;
        }

        public void setHorDisplay(Boolean horDisplay) {
            this.horDisplay = horDisplay;
        }

        public Boolean getVerDisplay() {
            return verDisplay;
        }

        public void setVerDisplay(Boolean verDisplay) {
            this.verDisplay = verDisplay;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public Integer getViewType() {
            return viewType;
        }

        public void setViewType(Integer viewType) {
            this.viewType = viewType;
        }

        public Integer getCatType() {
            return catType;
        }

        public void setCatType(Integer catType) {
            this.catType = catType;
        }

        /**
         * Returns null when the banner carried no NotiId.
         */
        public Integer getNotiId() {
            return notiId;
        }

        public void setNotiId(Integer notiId) {
            this.notiId = notiId;
        }

        public Integer getMapId() {
            return mapId;
        }

        public void setMapId(Integer mapId) {
            this.mapId = mapId;
        }

        @Override
        public String toString() {
            // Includes notiId, unlike DataLv2's toString, and prints catType after viewType.
            return "Item{" +
                    "id=" + id +
                    ", parrentID=" + parrentID +
                    ", name='" + name + '\'' +
                    ", link='" + link + '\'' +
                    ", linkKey='" + linkKey + '\'' +
                    ", description='" + description + '\'' +
                    ", isDelete=" + isDelete +
                    ", image='" + image + '\'' +
                    ", homeDisplay=" + homeDisplay +
                    ", horDisplay=" + horDisplay +
                    ", verDisplay=" + verDisplay +
                    ", seq=" + seq +
                    ", viewType=" + viewType +
                    ", catType=" + catType +
                    ", notiId=" + notiId +
                    ", mapId=" + mapId +
                    '}';
        }
    }
}
