package loyalty.card;

/**
 * The club card screen's layout (loyalty.view.ClubCardFragment2), written from its caller.
 */
public final class ClubCardLayouts {

    public static final int LAYOUT = com.velnerix.bbm.R.layout.loyalty_club_card;

    private ClubCardLayouts() {
    }
}
