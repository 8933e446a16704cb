/*
 * Supplies a fixed list of four account sections for injection, in this order: addresses, change
 * password, data preferences, then delete account.
 */
package com.velnerix.bbm.app.di;

import dagger.Provides;

import java.util.List;

import app.account2.AccountSection;

import org.jetbrains.annotations.NotNull;

public final class AccountSectionModule {
    @NotNull
    @Provides
    public final List<AccountSection> provideAccountSections() {
        // The array order is the list order that consumers receive.
        return kotlin.collections.CollectionsKt.listOf(new AccountSection[]{AccountSection.ADDRESSES, AccountSection.CHANGE_PASSWORD, AccountSection.DATA_PREFERENCES, AccountSection.DELETE_ACCOUNT});
    }
}
