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

    // Callers name the state index "state" (the engine) or "currentStateIndex" (the jump runners).
    public int getState() { return index; }
    public void setState(int state) { this.index = state; }
    public int getCurrentStateIndex() { return index; }
    public void setCurrentStateIndex(int state) { this.index = state; }

    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isAborted() { return aborted; }
    public void setAborted(boolean aborted) { this.aborted = aborted; }

    // A displayed page (stored) breaks the state machine's run; the engine reads it as a skip request.
    public void setStored(boolean stored) { this.hasStored = stored; }
    public boolean shouldBreakExecution() { return hasStored; }
    public boolean getSkipRequested() { return hasStored; }
    public void setSkipRequested(boolean skip) { this.hasStored = skip; }
}
