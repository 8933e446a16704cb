/*
 * Looks up products by id with a POST whose body lists the ids, while the venue and store ids are
 * written into the LookupURLBuilder and go into the URL. execute and executeImmediate each rebuild
 * the body from the current ids just before handing off to BasePITask, so ids changed after an
 * earlier run are sent on the next one.
 */
package com.torreria.net.tasks;

import com.torreria.net.EndpointType;
import com.torreria.net.requestor.PIError;
import com.torreria.products.LookupURLBuilder;
import com.torreria.products.ProductDesc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LookupTask builds the URL, does the http request, and parses the response for a product
 * look up request
 * @hide
 */
@Deprecated
public class LookupTask extends BasePITask {

    /**
     * Ids to look up, in the order given; each productIds call replaces the whole list.
     */
    private final ArrayList<String> mProductIds;

    public LookupTask(BasePITask.Callback callBack) {
        super(callBack, new LookupURLBuilder(EndpointType.LOOKUP));
        mProductIds = new ArrayList<>();
        if (callBack == null) {
            throw new IllegalArgumentException("Point Inside APICallBack bust not be null");
        }
    }

    public LookupTask (){
        super(new LookupURLBuilder(EndpointType.LOOKUP));
        mProductIds = new ArrayList<>();
    }

    /**
     * Turns each id into a ProductDesc and then into its JSON object. For example, ids "a" and "b"
     * give {"products":[{...},{...}]} with one object each, and an empty list gives
     * {"products":[]}. The verb is POST and the JSON text is the body, which BasePITask requires
     * for POST.
     */
    protected void prepareParams(){
        try {

            List<ProductDesc> products = new ArrayList<>();
            for (String id : mProductIds) {
                products.add(ProductDesc.createWithProductId(id));
            }

            JSONArray productArray = new JSONArray();
            for (ProductDesc product : products) {
                productArray.put(product.getAsJsonObject());
            }

            JSONObject postBody = new JSONObject().put("products", productArray);
            setRequestParams(new String[]{BasePITask.POST,postBody.toString()});

        } catch (JSONException e) {
            // On JSONException the request params are not replaced, so the run uses whatever
            // params were set before.
            e.printStackTrace();
        }
    }

    /**
     * Use {@link #executeImmediate()} for a blocking http request.
     */
    @Override
    public LookupTask execute() {
        prepareParams();
        super.execute();
        return this;
    }

    /**
     * This method does a blocking http request using the parameters set by this builder.
     * @return
     * @throws PIError
     */
    public JSONObject executeImmediate()throws PIError{
        prepareParams();
        return super.executeImmediate();
    }

    public BasePITask productIds(String ...productIds) {
        mProductIds.clear();
        Collections.addAll(mProductIds, productIds);
        return this;
    }

    public LookupTask productIds(Collection<String> productIds) {
        mProductIds.clear();
        mProductIds.addAll(productIds);
        return this;
    }

    public LookupTask venueId(String venueId) {
        ((LookupURLBuilder) getUrlBuilder()).mVenueUUID = venueId;
        return this;
    }

    public LookupTask storeId(String storeID) {
        ((LookupURLBuilder) getUrlBuilder()).mStoreID = storeID;
        return this;
    }
}
