/*
 * Request body naming one saved-for-later entry to delete, serialized by Gson as id and type.
 */
package com.velnerix.bbm.app.net.model.basket;

import com.google.gson.annotations.SerializedName;

/**
 * The constructor always sets type to "savedListLineItem", so only id varies between instances.
 */
public class DeleteSavedForLaterItemRequestBody {    private static final String SAVED_LIST_LINE_ITEM = "savedListLineItem";    @SerializedName("id")    private String id;    @SerializedName("type")    private String type;    public DeleteSavedForLaterItemRequestBody(String id) {        this.id = id;        this.type = SAVED_LIST_LINE_ITEM;    }    public String getId() {        return id;    }    public String getType() {        return type;    }}
