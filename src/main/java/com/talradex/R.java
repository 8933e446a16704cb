package com.talradex;

public final class R {

    private R() {
        super();
    }
}
