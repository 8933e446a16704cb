/*
 * Contract for importing products from a SearchProductsRequest, optionally with a barcode URI and
 * an entry method, reporting through ProductImportCallback or its richer
 * ProductImportEditCallback. ProductEntryMethod pairs each entry method with a readable analytics
 * name, and Defaults fills omitted optional arguments with null before delegating. Imports can be
 * cancelled through Cancelable2.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.net.URI;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.async.cancel.Cancelable2;

public interface ProductImportUseCase extends Cancelable2 {

    /**
     * Call to import a product.
     *
     * @param uri             a barcode URI, if available.
     * @param entryMethod     the method by which the product is being added
     */
    void importProduct(@NotNull SearchProductsRequest request, @NotNull ProductImportCallback callback, @Nullable URI uri, @Nullable ProductImportUseCase.ProductEntryMethod entryMethod);

    /**
     * Implementers of this callback also implement onLoading, onSuccess and onError from the
     * parent, alongside the validation, update, discard and warning outcomes.
     */
    public static interface ProductImportEditCallback extends ProductImportCallback {

        /**
         * meta, searchTerm and entryMethod may be null, as importProduct's entryMethod may.
         */
        void onValidated(@NotNull List<Product> products, @Nullable Meta meta, @Nullable String searchTerm, @Nullable ProductImportUseCase.ProductEntryMethod entryMethod);

        void onProductUpdated(@NotNull Product product, @Nullable String searchTerm);

        void onDiscard();

        void onWarning(@Nullable String message);
    }

    public static enum ProductEntryMethod {
        MANUAL_ENTRY("Manual Entry"),
        TYPEAHEAD_ENTRY("Typeahead Entry");

        private static final EnumEntries $ENTRIES;

        @NotNull
        private final String analyticsName;
        @NotNull
        public final String getAnalyticsName() {
            return this.analyticsName;
        }

        private ProductEntryMethod(String analyticsName) {
            this.analyticsName = analyticsName;
        }

        static {
            ProductEntryMethod[] $values = values();
            $ENTRIES = EnumEntriesKt.enumEntries($values);
        }
    }

    public static abstract class Defaults {
        /**
         * The mask marks omitted arguments by bit: 4 for uri, 8 for entryMethod. For instance,
         * $mask 12 nulls both, so importProduct(request, callback, u, m) becomes
         * importProduct(request, callback, null, null), while $mask 4 keeps entryMethod. A
         * non-null $handler throws before any work.
         */
        public static void importProduct(
                @NotNull ProductImportUseCase $super,
                @NotNull SearchProductsRequest request,
                @NotNull ProductImportUseCase.ProductImportCallback callback,
                @Nullable URI uri,
                @Nullable ProductEntryMethod entryMethod,
                int $mask,
                @Nullable Object $handler) {
            if ($handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target,"
                                + " function: execute");
            }
            if (($mask & 4) != 0) {
                uri = null;
            }

            if (($mask & 8) != 0) {
                entryMethod = null;
            }

            $super.importProduct(request, callback, uri, entryMethod);
        }
    }

    public static interface ProductImportCallback {

        void onLoading();

        /**
         * All three arguments may be null, so handlers must cope with a missing product list as
         * well as missing meta.
         */
        void onSuccess(@Nullable Meta meta, @Nullable List<Product> products, @Nullable ProductImportUseCase.ProductEntryMethod entryMethod);

        void onError();
    }
}
