/*
 * Exercises QuadTree with point items through add2, query and remove. Item wraps a single Point as
 * its bounds and keeps object identity, so contains and remove match only the same instance.
 */
package quadtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class QuadTreeTest {

    private static final class Item implements QuadTree.Item2 {
        private final Point point;

        Item(double x, double y) {
            point = new Point(x, y);
        }

        @Override
        public Point getBounds() {
            return point;
        }
    }

    @Test
    public void queryFindsOnlyItemsInRangeAfterSplitting() {
        QuadTree tree = new QuadTree(0, 100, 0, 100);
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Item item = new Item(i, i);
            items.add(item);
            tree.add2(item);
        }
        // Bounds takes minX, maxX, minY, maxY; the diagonal points 10 to 20 inclusive give 11
        // hits, while 21 lies outside.
        Collection<?> found = tree.query(new Bounds(10, 20, 10, 20));
        assertEquals(11, found.size());
        assertTrue(found.contains(items.get(10)));
        assertTrue(found.contains(items.get(20)));
        assertFalse(found.contains(items.get(21)));
        // A query over the tree's full extent returns all 100 items.
        assertEquals(100, tree.query(new Bounds(0, 100, 0, 100)).size());
    }

    @Test
    public void pointsOutsideTheTreeAreDroppedAndRemoveFindsStoredItems() {
        QuadTree tree = new QuadTree(0, 10, 0, 10);
        Item outside = new Item(11, 5);
        Item inside = new Item(5, 5);
        tree.add2(outside);
        tree.add2(inside);
        // (11, 5) lies outside 0 to 10 on x, so only the inside item was stored, even though this
        // query is wider than the tree.
        assertEquals(1, tree.query(new Bounds(0, 20, 0, 20)).size());
        // remove reports false both for an item never stored and for one already removed.
        assertFalse(tree.remove(outside));
        assertTrue(tree.remove(inside));
        assertFalse(tree.remove(inside));
        assertTrue(tree.query(new Bounds(0, 10, 0, 10)).isEmpty());
    }
}
