/*
 * Holds at most limit locations ordered from highest to lowest precision, so peek returns the most
 * precise one added since the last clear; all access goes through one lock.
 */
package com.torreria.location;

import com.torreria.maps.PILocation;

import java.util.Comparator;
import java.util.TreeSet;

class LimitedLocationSet
{
    private final TreeSet<PILocation> mTreeSet = new TreeSet<>(new PILocationComparator());

    private final int limit;

    private final Object lock = new Object();

    LimitedLocationSet(int limit)
    {
        this.limit = limit;
    }

    boolean add(PILocation val)
    {
        synchronized (lock) {
            boolean added = mTreeSet.add(val);
            // Overflow drops the least precise entry, which may be the one just added, yet true is
            // still returned: with limit 2 holding precisions 4 and 3, adding precision 2 removes
            // that same entry.
            while(added && mTreeSet.size() > limit)
                mTreeSet.pollLast();

            return added;
        }
    }

    PILocation peek()
    {
        synchronized (lock) {
            return mTreeSet.isEmpty()? null: mTreeSet.first();
        }
    }

    void clear()
    {
        synchronized (lock) {
            mTreeSet.clear();
        }
    }

    private class PILocationComparator implements Comparator<PILocation>
    {
        @Override
        public int compare(PILocation first, PILocation second)
        {
            // Descending by precision, and equal precision counts as a duplicate: with a
            // precision-3 location present, adding another precision-3 one returns false and keeps
            // the first.
            return second.getPrecision() - first.getPrecision();
        }
    }
}
