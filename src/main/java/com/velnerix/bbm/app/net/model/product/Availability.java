/*
 * Product availability states, each carrying the drawable resource id to show for it.
 */
package com.velnerix.bbm.app.net.model.product;

import app.bbm.DrawableRes;

/**
 * init returns the constant with exactly the given name. An unknown name, a name in the wrong
 * case, or null falls back to INVALID.
 */
public enum Availability {    NotAvailable(DrawableRes.unavailable),    OutOfStock(DrawableRes.unavailable),    Available(DrawableRes.available),    INVALID(DrawableRes.unavailable);    public final int icon;    Availability(int icon) {        this.icon = icon;    }    public static Availability init(String value) {        try {            return Availability.valueOf(value);        } catch (Exception e) {            return INVALID;        }    }}
