/*
 * Point quadtree over a rectangular Bounds that stores items by the Point they report and answers
 * rectangular range queries. Items pile up in a leaf's set until it holds more than MAX_ITEMS; the
 * leaf then splits into four children one level deeper and hands its items down to them. Public
 * add2, remove and query check the root bounds or prune by intersection, then recurse through
 * private helpers that route by the node midpoint.
 */
package quadtree;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree {
	
	/**
	 * Anything stored in the tree; the single Point it returns decides which leaf it lands in.
	 */
	public interface Item2 {		
		public Point getBounds();
	}

	// a leaf holding more items than this is split into four quadrants
	private final static int MAX_ITEMS = 50;

	// leaves at this depth are never split
	private final static int MAX_DEPTH = 40;
	
	private final Bounds bounds;
	
	private final int depth;
	
	/**
	 * Null while this node is a leaf; once subdivide sets it, it holds four children and items is
	 * null.
	 */
	private List<QuadTree> children = null;

	private Set<Item2> items;
	
	public QuadTree(final double minX, final double maxX, final double minY, final double maxY) {
		this(new Bounds(minX, maxX, minY, maxY));
	}
	
	public QuadTree(final Bounds bounds) {
		this(bounds, 0);
	}
	
	private QuadTree(final double minX, final double maxX, final double minY, final double maxY, final int zoom) {
		this(new Bounds(minX, maxX, minY, maxY), zoom);
	}
	
	private QuadTree(final Bounds range, final int depth) {
		this.bounds = range;
		this.depth = depth;
	}
	
	/**
	 * Routing: low x and low y go to child 0, high x and low y to 1, low x and high y to 2, high x
	 * and high y to 3, where a coordinate equal to the midpoint counts as high; with bounds
	 * 0..100, point (50, 20) goes to child 1.
	 */
	private void insertAt(final double x, final double y, final Item2 item) {		
		if (children != null) {
			if (x < bounds.midX) {
				if (y < bounds.midY) {
					children.get(0).insertAt(x, y, item);
				}
				else {
					children.get(2).insertAt(x, y, item);
				}
			}
			else {
				if (y < bounds.midY) {
					children.get(1).insertAt(x, y, item);
				}
				else {
					children.get(3).insertAt(x, y, item);
				}
			}
		}
		else {
			// The set is created lazily; because it is a LinkedHashSet, an item equal to one
			// already stored is not added again.
			if (items == null) {
				items = new LinkedHashSet();
			}
			items.add(item);
			
			// check we need to subdivide
			if ((items.size() > MAX_ITEMS) && depth < MAX_DEPTH) {
				subdivide();
			}
		}		
	}
	
	/**
	 * Follows the same routing as insertAt, so an item is found only if its Point is unchanged
	 * since insertion; emptied leaves are never merged back.
	 */
	private boolean removeAt(final double x, final double y, final Item2 item) {		
		if (children != null) {
			if (x < bounds.midX) {
				if (y < bounds.midY) {
					return children.get(0).removeAt(x, y, item);
				}
				else {
					return children.get(2).removeAt(x, y, item);
				}
			}
			else {
				if (y < bounds.midY) {
					return children.get(1).removeAt(x, y, item);
				}
				else {
					return children.get(3).removeAt(x, y, item);
				}
			}
		}
		else {
			if (items == null) {
				return false;
			}
			
			final boolean result = items.remove(item);
			
			return result;
		}		
	}

	private void collectInRange(final Bounds range, final Collection result) {
		if (!bounds.intersects(range)) {
			return;
		}
		if (children != null) {
			for (final QuadTree child : children) {
				child.collectInRange(range, result);
			}
		}
		else if (items != null) {
			// When the whole leaf lies inside the range, every item does too, so the per-item test
			// is not needed.
			if (range.contains(bounds)) {
				// skip the containment check
				
				result.addAll(items);
			}
			else {
				for (final Item2 item : items) {
					if (range.contains(item.getBounds())) {
						result.add(item);
					}
				}
			}
		}
	}
	
	private void subdivide() {
		children = new ArrayList(4);
		
		children.add(new QuadTree(
				bounds.minX, bounds.midX, 
				bounds.minY, bounds.midY, depth + 1));
		
		children.add(new QuadTree(
				bounds.midX, bounds.maxX, 
				bounds.minY, bounds.midY, depth + 1));
		
		children.add(new QuadTree(
				bounds.minX, bounds.midX, 
				bounds.midY, bounds.maxY, depth + 1));
		
		children.add(new QuadTree(
				bounds.midX, bounds.maxX, 
				bounds.midY, bounds.maxY, depth + 1));

		// items is cleared before re-inserting so that insertAt, now seeing children set, routes
		// each item down instead of back into this node; a child that receives more than MAX_ITEMS
		// splits again.
		final Set<Item2> items = this.items;
		this.items = null;
		
		for (final Item2 item : items) {
			insertAt(item.getBounds().x, item.getBounds().y, item);
		}		
	}
	
	/**
	 * Items whose Point lies outside the root bounds are ignored without notice.
	 */
	public void add2(final Item2 item) { 
		final Point xy = item.getBounds();
		
		if (bounds.contains(xy.x, xy.y)) {
			insertAt(xy.x, xy.y, item);
		}
	}
	
	/**
	 * Drops every child and empties the root's own set, keeping the set object for reuse.
	 */
	public void clear() {
		children = null;
		
		if (items != null) {
			items.clear();
		}
	}
	
	public boolean remove(final Item2 item) {
		final Point xy = item.getBounds();
			
		if (bounds.contains(xy.x, xy.y)) {
			return removeAt(xy.x, xy.y, item);
		}
		else {
			return false;
		}
	}

	public Collection query(final Bounds range) {
		final Collection result = new ArrayList();
		
		collectInRange(range, result);
		
		return result;
	}

}
