/*
 * Supplies five navigation items by position to an ItemsProvider consumer. getView builds each
 * item on first request, attaches a click handler and caches it, so later calls return the same
 * View. Position 2 is the basket view passed to the constructor rather than a new item. A click on
 * any item asks its NavigationView parent, if it has one, to select it.
 */
package bbm.browse.browse.view.navigationview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import bbm.browse.R;

import com.velnerix.bbm.app.view.navigationview.ItemsProvider;
import com.velnerix.bbm.app.view.navigationview.NavigationView;

public class NavigationItemAdapter implements ItemsProvider {

    private Context context;
    private BasketNavigationItemView basketView;
    /**
     * Cache of the created item views, keyed by positions 0 to 4. Entries are never removed.
     */
    private SparseArray<View> views;

    public NavigationItemAdapter(Context context, BasketNavigationItemView basketView) {
        this.context = context;
        this.basketView = basketView;

        views = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // Fixed at 5, which must stay in step with the cases in getView, whose default throws for
        // any other position.
        return 5;
    }

    @Override
    public View getView(int position) {
        View view = views.get(position);

        // Only a cache miss builds a view, so the click listener is set once per position. For
        // example, calling getView(2) twice returns the same basketView both times.
        if (view == null) {
            switch (position) {
                case 0:
                    view = createItemView(
                            R.id.nav_home, R.string.home_title,
                            R.drawable.ic_tab_home);
                    break;
                case 1:
                    view = createItemView(
                            R.id.nav_find, R.string.find_title,
                            R.drawable.ic_tab_find);
                    break;
                case 2:
                    view = basketView;
                    break;
                case 3:
                    view = createItemView(
                            R.id.nav_stores, R.string.stores_title,
                            R.drawable.ic_tab_stores);
                    break;
                case 4:
                    view = createItemView(
                            R.id.nav_account, R.string.account_title,
                            R.drawable.ic_tab_account);
                    break;
                default:
                    // Thrown before anything is cached, so an invalid position such as 5 leaves
                    // the cache unchanged.
                    throw new IllegalArgumentException("Unexpected item position (" + position + ")");
            }
            view.setOnClickListener((v) -> onItemClicked(v));
            views.put(position, view);
        }


        return view;
    }

    private static void onItemClicked(View view) {
        // The tab selection is wrapped in the enter and exit click callbacks
        com.b.a.c.a_2.a(view);
        // The closing no-argument call runs on both the normal and the exceptional path, and any
        // Throwable from selectTab is rethrown unchanged.
        try {
            selectTab(view);
            com.b.a.c.a_2.a();
            return;
        } catch (Throwable e) {
            com.b.a.c.a_2.a();
            throw e;
        }
    }

    private static void selectTab(final View view) {
        // A click on an item whose direct parent is not a NavigationView selects nothing.
        if (view.getParent() instanceof NavigationView) {
            ((NavigationView) view.getParent()).selectView(view);
        }
    }

    /**
     * Builds a new NavigationItemView with the given view id, string resource and drawable
     * resource. getView caches the result so it is built only once.
     */
    private NavigationItemView createItemView(final int id, final int text, final int imageRes) {
        NavigationItemView itemView = new NavigationItemView(context);
        itemView.setId(id);
        itemView.setText(text);
        itemView.setImage(imageRes);
        return itemView;
    }
}
