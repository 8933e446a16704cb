/*
 * Gives list-row ids field names that differ from the ids themselves: for example, titleId holds
 * R.id.titleText and iconId holds R.id.icon.
 */
package resources;

/**
 * The view ids app.view.binding4.ListItemBinding looks up in a list row.
 */
public final class IdRes {
    public static final int titleId = com.velnerix.bbm.R.id.titleText;
    public static final int iconId = com.velnerix.bbm.R.id.icon;
    public static final int subtitleId = com.velnerix.bbm.R.id.subtitleText;
    public static final int actionIconId = com.velnerix.bbm.R.id.actionIcon;
    /**
     * dividerId is R.id.divider, also exposed as ViewIds.divider and
     * resources.ResourceIds.divider.
     */
    public static final int dividerId = com.velnerix.bbm.R.id.divider;
    public static final int priceId = com.velnerix.bbm.R.id.priceText;
    public static final int quantityId = com.velnerix.bbm.R.id.quantityText;

    private IdRes() {
    }
}
