/*
 * Represents one node of a menu tree: its identity, display name, icon URL, numeric type fields,
 * and the focus and expanded flags that the menu adapters read when binding and flip in place on
 * taps, with listChild holding the next level down. The adapters copy a child list into a new
 * ArrayList, but the elements are the same MenuItemModel objects, so flag changes made at one
 * level are seen by every adapter holding that node.
 */
package com.obreto.tokyolife.main.menu.model;

import java.util.ArrayList;

public class MenuItemModel {
    private String id;
    private String name;
    private String parentId;
    private String iconUrl;
    private int type;
    private int catType;
    private int mapId;
    /**
     * Getter is isFocus() and setter is setFocus(); the adapters toggle this on taps and clear it
     * on siblings and descendants.
     */
    private boolean isFocus;
    private boolean isExpanded;

    //定义一个集合来存放多个子类Item，若无子Item表示最后级别
    private ArrayList<MenuItemModel> listChild;

    public MenuItemModel() {
    }

    /**
     * Leaves parentId null, both flags false and listChild null; the adapters treat a null
     * listChild as a leaf row with no nested list.
     */
    public MenuItemModel(String id, String name, String iconUrl, int type, int catType, int mapId) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.type = type;
        this.catType = catType;
        this.mapId = mapId;
    }

    /**
     * Sets no type, so type stays 0.
     */
    public MenuItemModel(String id, String name, String parentId, String iconUrl, int catType, int mapId, boolean isFocus, boolean isExpanded, ArrayList<MenuItemModel> listChild) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.iconUrl = iconUrl;
        this.catType = catType;
        this.mapId = mapId;
        this.isFocus = isFocus;
        this.isExpanded = isExpanded;
        this.listChild = listChild;
    }

    /**
     * Every field other than id and name keeps its default: null references, 0 for the ints and
     * false for the flags.
     */
    public MenuItemModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCatType() {
        return catType;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Returns the live list, not a copy; callers change its elements' flags directly.
     */
    public ArrayList<MenuItemModel> getListChild() {
        return listChild;
    }

    public void setListChild(ArrayList<MenuItemModel> listChild) {
        this.listChild = listChild;
    }

    @Override
    public String toString() {
        // Prints neither parentId nor isExpanded, and appending listChild calls toString on each
        // child, so the whole subtree is printed.
        return "MenuItemModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", catType=" + catType +
                ", mapId=" + mapId +
                ", isFocus=" + isFocus +
                ", listChild=" + listChild +
                '}';
    }
}
