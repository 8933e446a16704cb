/*
 * Generic response envelope that pairs a payload of type DATA with metadata of type META.
 */
package com.velnerix.bbm.app.net.model.backend;

import androidx.annotation.NonNull;

/**
 * Only data has a setter. meta is read through a NonNull getter.
 */
public class SingleBackendData<DATA, META> {    private DATA data;    private META meta;    public DATA getData() {        return data;    }    @NonNull    public META getMeta() {        return meta;    }    public void setData(DATA data) {        this.data = data;    }}
