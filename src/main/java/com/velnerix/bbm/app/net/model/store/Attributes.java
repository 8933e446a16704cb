/*
 * Groups the parts of a store record: click-and-collect data, opening times, stock, the store
 * itself and page content. It offers only getters; stock, click-and-collect and page content are
 * marked nullable, so callers must check them before use.
 */
package com.velnerix.bbm.app.net.model.store;

import androidx.annotation.Nullable;

import java.util.Collection;

public class Attributes {

    private BackendClickAndCollect clickAndCollect;
    private BackendOpeningTimes openingTimes;
    @Nullable
    private BackendStock stock;
    private BackendStore store;
    @Nullable
    private Collection<WcmsPage> wcmsContent;

    @Nullable
    public BackendClickAndCollect getClickAndCollect() {
        return clickAndCollect;
    }

    public BackendOpeningTimes getOpeningTimes() {
        return openingTimes;
    }

    @Nullable
    public BackendStock getStock() {
        return stock;
    }

    public BackendStore getStore() {
        return store;
    }

    @Nullable
    public Collection<WcmsPage> getWcmsContent() {
        return wcmsContent;
    }
}
