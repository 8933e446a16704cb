/*
 * Enumerates the account screen's sections in a fixed declaration order, each carrying an R.string
 * resource id for its title, which getTitle() returns unchanged for callers to resolve through
 * Android resources.
 */
package app.account2;

import com.velnerix.bbm.R;

import enums.EnumEntries;
import enums.EnumEntries2;

public enum AccountSection {
  ADDRESSES(R.string.account_addresses),
  CHANGE_PASSWORD(R.string.account_change_password),
  DATA_PREFERENCES(R.string.account_data_preferences),
  DELETE_ACCOUNT(R.string.account_delete_account),
  ;

  private static final EnumEntries<AccountSection> entries = EnumEntries2.enumEntries(values());

  private final int title;

  public final int getTitle() {
    return title;
  }

  private AccountSection(int title) {
    this.title = title;
  }
}
