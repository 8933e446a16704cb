package com.brabelia.mobilesdk.surveyengine.runner;

/**
 * The three flags start false. Only index is set by the constructor.
 */
public final class RunnerState {
    public boolean finished;
    public boolean aborted;
    public boolean hasStored;
    public int index;

    public RunnerState(int index) {
        this.index = index;
    }
}
