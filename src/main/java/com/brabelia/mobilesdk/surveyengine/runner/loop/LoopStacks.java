package com.brabelia.mobilesdk.surveyengine.runner.loop;

import java.util.Stack;

public final class LoopStacks {
    /**
     * Two independent stacks. Both are empty when the holder is created.
     */
    public final Stack pendingLoops = new Stack<>();
    public final Stack loopHistory = new Stack<>();
}
