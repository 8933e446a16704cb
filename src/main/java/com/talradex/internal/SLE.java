/*
 * Serializable record of an id and a timestamp; the constructor's long is boxed into the Number
 * field.
 */
package com.talradex.internal;

import java.io.Serializable;

public class SLE implements Serializable {
    private static final long serialVersionUID = -1908426775837684290L;

    public String id;
    public Number timeStamp;

    public SLE(String id, long timeStamp) {
        this.id = id;
        this.timeStamp = timeStamp;
    }
}
