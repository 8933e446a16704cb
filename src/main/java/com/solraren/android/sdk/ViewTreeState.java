/*
 * Holds the last captured view tree and compares an old tree with a current one. The comparison
 * appends view-added, view-removed and view-updated operations, all stamped with one timestamp, to
 * an output list. diff recurses only into child pairs whose recording ids match, and children are
 * paired by id regardless of their order.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.sessionreplay.ViewLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Current state of the view tree, used as cache for diffing.
 */
public final class ViewTreeState {
  public ViewLight rootView;

  /**
   * Computes the operations that turn the old view tree into the current one.
   */
  public static final class ViewTreeDiffer {

    public static void diff(ViewLight old, ViewLight current, long timestamp, ArrayList output) {
      // Simple id change check
      if (old.getRecordingId() != current.getRecordingId()) {
        // A root whose id changed counts as replaced: the old id is removed and the whole current
        // subtree is added, with no further descent.
        output.add(new ViewRemovedOp(timestamp, old.getRecordingId()));
        output.add(new ViewAddedOp(timestamp, current.getParentId(), current.getIndexInParent(), current));
      } else {
        if (ViewLight.hasChangedSinceThePreviousFrame(old, current)) {
          output.add(new ViewUpdateEvent(current.getRecordingId(), timestamp, current));
        }

        List<ViewLight> oldChildren = old.getChildren();
        List<ViewLight> newChildren = current.getChildren();

        // new views
        outer:
        for (ViewLight child : newChildren) {
          // Each new child is compared against every old child, so a level with n new and m old
          // children costs n×m comparisons. A child with no id match is added with its whole
          // subtree.
          for (ViewLight child1 : oldChildren) {
            if (child1.getRecordingId() == child.getRecordingId()) {
              continue outer;
            }
          }
          output.add(new ViewAddedOp(timestamp, child.getParentId(), child.getIndexInParent(), child));
        }

        // This second pass runs after all additions at this level, so nested operations follow
        // them. Old children missing from the new list are removed in old-list order.
        outer:
        for (ViewLight child : oldChildren) {
          // child subtree
          for (ViewLight child1 : newChildren) {
            if (child.getRecordingId() == child1.getRecordingId()) {
              diff(child, child1, timestamp, output);
              continue outer;
            }
          }
          // remove child
          output.add(new ViewRemovedOp(timestamp, child.getRecordingId()));
        }
      }
    }
  }
}
