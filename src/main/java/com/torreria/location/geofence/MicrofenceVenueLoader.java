/*
 * Fetches a venue, then looks up the products named by several ID lists in one web request and
 * returns them regrouped in the original list shape. load starts a VenueLoader and observes it;
 * the first non-null result removes the observer, and a loaded venue triggers loadProducts. The
 * lookup callback then builds a Response and hands it to the Callback. The product lists line up
 * by index with the lists given to the constructor, which is the shape
 * MicrofenceManager.addMicrofencesForDownloadedProducts takes.
 */
package com.torreria.location.geofence;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.torreria.PIContext;
import com.torreria.internal.repository.Resource;
import com.torreria.internal.repository.Status;
import com.torreria.internal.utils.LogUtils;
import com.torreria.maps.Venue;
import com.torreria.maps.VenueLoader;
import com.torreria.net2.PICall;
import com.torreria.products.LookupResult;
import com.torreria.products.Product;
import com.torreria.products.ProductDesc;
import com.torreria.products.ProductLookupResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a Venue and its products for the MicrofenceManager to create MicroFences from.
 */
public class MicrofenceVenueLoader {
    private static final String TAG = "MicrofenceVenueLoader";
    /**
     * Application context taken in the constructor; used for the repository, the web service and
     * the call.
     */
    private Context mContext;
    /**
     * One ProductDesc list per input ID list, in the same order and with the same sizes;
     * loadProducts relies on those sizes to split the flat lookup results.
     */
    private List<List<ProductDesc>> mProductDescLists;
    private PIContext mPIContext;
    /**
     * Set by load; if it is null, results are dropped.
     */
    private Callback mCallback;

    private VenueLoader mVenueLoader;

    public MicrofenceVenueLoader(Context context, PIContext piContext, List<List<String>> productIdLists) {
        mContext = context.getApplicationContext();
        mPIContext = piContext;
        mProductDescLists = new ArrayList<>();
        // Keeps the nesting, so list i of the result matches ID list i.
        for (List<String> productIds : productIdLists) {
            List<ProductDesc> productDescs = new ArrayList<>();
            for (String productId : productIds) {
                productDescs.add(ProductDesc.createWithProductId(productId));
            }
            mProductDescLists.add(productDescs);
        }
    }

    /**
     * Pairs the venue with one product list per ID list; a list is shorter than its ID list when
     * some lookups were not found.
     */
    public class Response {
        public final Venue venue;
        public final List<List<Product>> productLists;

        public Response(final Venue venue, final List<List<Product>> productLists) {
            this.venue = venue;
            this.productLists = productLists;
        }
    }

    /**
     * Each call replaces mCallback and mVenueLoader.
     */
    public void load(String venueUUID, Callback callback) {
        mCallback = callback;
        mVenueLoader = new VenueLoader(venueUUID, mPIContext.getVenueRepository(mContext), null, null,
                true);
        // observeForever needs no lifecycle owner, so the observer stays until finished removes
        // it.
        mVenueLoader.observeForever(mVenueLoadMediatorObserver);
    }

    private void loadProducts(Venue venue) {
        final List<List<Product>> productLists = new ArrayList<>();

        if (mProductDescLists != null) {
            final List<ProductDesc> productDescs = new ArrayList<>();

            // All IDs go into one lookup; with lists [a, b] and [c], the request holds a, b, c.
            for (List<ProductDesc> productDescList : mProductDescLists) {
                productDescs.addAll(productDescList);
            }
            // With no IDs, no lookup is made and the callback is not called.
            if (!productDescs.isEmpty()) {
                mPIContext.getWebservice(mContext)
                        .lookupProducts()
                        .venue(venue.getUUID())
                        .products(productDescs)
                        .build(mContext)
                        .executeAsync(new PICall.Callback<ProductLookupResponse>() {
                            @Override
                            public void onResponse(ProductLookupResponse response) {
                                final List<LookupResult> lookupResults = response.results;
                                // j walks the flat results while i and productIndex walk the
                                // nested lists; in the example, results 0 and 1 fill list 0 and
                                // result 2 fills list 1. This needs the response in request order,
                                // with one result per ID.
                                int j = 0;
                                for (int i = 0; i < mProductDescLists.size(); ++i)
                                {
                                    final List<Product> products = new ArrayList<>();
                                    for (int productIndex = 0;
                                         productIndex < mProductDescLists.get(i).size();
                                         ++productIndex, ++j)
                                    {
                                        final LookupResult lookupResult = lookupResults.get(j);
                                        // Products not found are skipped, so if b is missing, list
                                        // 0 is just [a].
                                        if (lookupResult.lookupStatus == LookupResult.LookupStatus.FOUND) {
                                            products.add(lookupResult.product);
                                        }
                                    }
                                    productLists.add(products);
                                }

                                if (mCallback != null) {
                                    mCallback.onVenue(new Response(venue, productLists));
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // A failure is only logged; the callback is not called.
                                Log.e(TAG, Log.getStackTraceString(t));
                            }
                        });
            }
        }
    }

    private void finished() {
        mVenueLoader.removeObserver(mVenueLoadMediatorObserver);
    }

    /**
     * Runs on each VenueLoader result; any non-null result, whatever its status, ends observation
     * through finished, so only the first is handled.
     */
    private Observer<Resource<Venue>> mVenueLoadMediatorObserver =
            resourceResult -> {
                if (resourceResult == null) {
                    return;
                }

                if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                    Log.d(TAG, "MicrofenceVenueLoader obsever result status = " + resourceResult.status);
                }

                if (resourceResult.status == Status.SUCCESS && resourceResult.data != null) {
                    // A venue that reports it is not loaded gets no product lookup.
                    if (resourceResult.data.isLoaded()) {
                        loadProducts(resourceResult.data);
                    }
                } else if (resourceResult.status == Status.ERROR) {
                    Log.e(TAG, "Unable to load venue", resourceResult.error);
                }

                finished();
            };

    public interface Callback {
        void onVenue(Response response);
    }
}
