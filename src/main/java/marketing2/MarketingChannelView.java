/*
 * Registration view contract that receives a chosen marketing channel as three texts, a flag for
 * the secondary text and a PelvaZaInfo value.
 */
package marketing2;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.registration.RegistrationContract;

public interface MarketingChannelView extends RegistrationContract {
	void onMarketingChannelSelected(String groupText, String primaryText, String secondaryText, boolean enableSecondary, PelvaZaInfo pelvaZaInfo);
}
