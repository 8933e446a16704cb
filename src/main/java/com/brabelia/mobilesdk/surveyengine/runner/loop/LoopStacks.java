/*
 * Holds two separate stacks of string lists, both empty when created.
 */
package com.brabelia.mobilesdk.surveyengine.runner.loop;

import java.util.List;
import java.util.Stack;

public final class LoopStacks {
    public final Stack<List<String>> pendingLoops = new Stack<>();
    public final Stack<List<String>> loopHistory = new Stack<>();
}
