package com.solraren.android.sdk;

/** Recording quality of the session replay, as sent. */
public enum QualityLevelProto {
    RECORDING_QUALITY_UNSPECIFIED(0),
    RECORDING_QUALITY_LOW(1),
    RECORDING_QUALITY_MEDIUM(2),
    RECORDING_QUALITY_HIGH(3);

    private final int value;

    QualityLevelProto(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
