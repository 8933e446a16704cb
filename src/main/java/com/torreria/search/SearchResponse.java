/*
 * Search response that groups results by kind (places, products, services, gates, deals,
 * departments), with a total count for each kind, plus the status and raw response text. Instances
 * are built through Builder, which leaves unset lists null and unset totals 0; the constructor
 * swaps null lists for empty ones. Getters return read-only views. getResults merges the chosen
 * kinds into one list by taking items from each kind in turn through IteratorIterator.
 */
package com.torreria.search;

import android.util.Log;

import com.torreria.PIMapDataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class SearchResponse {

    private static final String TAG = "SearchResponse";

    private final String rawResponse;
    private final String status;
    private final List<Place> places;
    private final List<Product> products;
    private final List<Service> services;
    private final List<Gate> gates;
    private final List<Deal> deals;
    private final List<Department> departments;
    /**
     * Totals are stored as given to the Builder and are not derived from the list sizes.
     */
    private final int placeTotalResults;
    private final int productTotalResults;
    private final int serviceTotalResults;
    private final int gateTotalResults;
    private final int dealTotalResults;
    private final int departmentTotalResults;

    /**
     * Round-robin merge of several iterators: it takes one item from each in turn until all are
     * drained. With places [P1, P2] and products [X1] it yields P1, X1, P2.
     */
    private static class IteratorIterator implements Iterator<SearchResultItem> {
        private LinkedList<Iterator<? extends SearchResultItem>> queue =
                new LinkedList<Iterator<? extends SearchResultItem>>();

        /**
         * Only iterators that still have items are queued, so an empty queue means the merge is
         * finished and hasNext is just a non-empty check.
         */
        private IteratorIterator(Iterator<? extends SearchResultItem>[] iterators) {
            for (int i = 0; i < iterators.length; ++i) {
                if (iterators[i].hasNext()) {
                    queue.add(iterators[i]);
                }
            }
        }

        @Override
        public SearchResultItem next() throws NoSuchElementException {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // Take the head iterator, consume one item, and put it back at the tail only if it has
            // more. Exhausted iterators drop out, which keeps the rotation even and the loop
            // finite.
            Iterator<? extends SearchResultItem> itr = queue.pop();
            SearchResultItem nextResult = itr.next();
            if (itr.hasNext()) {
                queue.add(itr);
            }
            return nextResult;
        }

        @Override
        public boolean hasNext() {
            return !queue.isEmpty();
        }
    }

    /**
     * Each setter returns the builder for chaining. build can be called again, and each response
     * then holds the same list objects, since lists are stored by reference, not copied.
     */
    public static final class Builder {
        private String rawResponse;
        private String status;
        private int placeTotalResults;
        private int productTotalResults;
        private int serviceTotalResults;
        private int gateTotalResults;
        private int dealTotalResults;
        private int departmentTotalResults;
        private List<Place> places;
        private List<Product> products;
        private List<Service> services;
        private List<Gate> gates;
        private List<Deal> deals;
        private List<Department> departments;

        public Builder rawResponse(String val) {
            rawResponse = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder placeTotalResults(int val) {
            placeTotalResults = val;
            return this;
        }

        public Builder productTotalResults(int val) {
            productTotalResults = val;
            return this;
        }

        public Builder serviceTotalResults(int val) {
            serviceTotalResults = val;
            return this;
        }

        public Builder gateTotalResults(int val) {
            gateTotalResults = val;
            return this;
        }

        public Builder dealTotalResults(int val) {
            dealTotalResults = val;
            return this;
        }

        public Builder departmentTotalResults(int val) {
            departmentTotalResults = val;
            return this;
        }

        public Builder places(List<Place> val) {
            places = val;
            return this;
        }

        public Builder products(List<Product> val) {
            products = val;
            return this;
        }

        public Builder services(List<Service> val) {
            services = val;
            return this;
        }

        public Builder gates(List<Gate> val) {
            gates = val;
            return this;
        }

        public Builder deals(List<Deal> val) {
            deals = val;
            return this;
        }

        public Builder departments(List<Department> val) {
            departments = val;
            return this;
        }

        public SearchResponse build() {
            return new SearchResponse(this);
        }
    }

    private SearchResponse(Builder builder) {
        rawResponse = builder.rawResponse;
        status = builder.status;
        placeTotalResults = builder.placeTotalResults;
        productTotalResults = builder.productTotalResults;
        serviceTotalResults = builder.serviceTotalResults;
        gateTotalResults = builder.gateTotalResults;
        dealTotalResults = builder.dealTotalResults;
        departmentTotalResults = builder.departmentTotalResults;
        // Null lists become empty ArrayLists so getters and getResults never meet null. Non-null
        // lists are kept as the same objects the caller passed in.
        places = (builder.places != null) ? builder.places : new ArrayList<Place>();
        products = (builder.products != null) ? builder.products : new ArrayList<Product>();
        services = (builder.services != null) ? builder.services : new ArrayList<Service>();
        gates = (builder.gates != null) ? builder.gates : new ArrayList<Gate>();
        deals = (builder.deals != null) ? builder.deals : new ArrayList<Deal>();
        departments = (builder.departments != null) ? builder.departments : new ArrayList<Department>();
    }

    public String getStatus() {
        return status;
    }

    public int getPlaceTotalResults() {
        return placeTotalResults;
    }

    public int getProductTotalResults() {
        return productTotalResults;
    }

    public int getServiceTotalResults() {
        return serviceTotalResults;
    }

    public int getGateTotalResults() {
        return gateTotalResults;
    }

    public int getDealTotalResults() {
        return dealTotalResults;
    }

    public int getDepartmentTotalResults() {
        return departmentTotalResults;
    }

    /**
     * unmodifiableList wraps the stored list without copying. Callers cannot change it through
     * this view, but later changes to the list given to the Builder still show.
     */
    public List<Place> getPlaces() {
        return Collections.unmodifiableList(places);
    }

    public List<Product> getProducts() {
        return Collections.unmodifiableList(products);
    }

    public List<Service> getServices() {
        return Collections.unmodifiableList(services);
    }

    public List<Gate> getGates() {
        return Collections.unmodifiableList(gates);
    }

    public List<Deal> getDeals() {
        return Collections.unmodifiableList(deals);
    }

    public List<Department> getDepartments() {
        return Collections.unmodifiableList(departments);
    }

    /**
     * Types are merged in the order given, one item per type per round. Repeating a type creates a
     * second iterator over the same list, so getResults(place, place) with places [A, B] returns
     * A, A, B, B.
     */
    public List<SearchResultItem> getResults(PIMapDataType... types) {
        // If no types are passed in, use the set of all of them
        if (types == null || types.length == 0) {
            // Default round order: place, product, service, deal, gate, department.
            types = new PIMapDataType[]{
                PIMapDataType.place,
                PIMapDataType.product,
                PIMapDataType.service,
                PIMapDataType.deal,
                PIMapDataType.gate,
                PIMapDataType.department,
            };
        }

        ArrayList<SearchResultItem> results = new ArrayList<SearchResultItem>();

        // Build the list of iterators corresponding to the types
        @SuppressWarnings("unchecked")
        Iterator<? extends SearchResultItem>[] itrs = (Iterator<? extends SearchResultItem>[])new Iterator[types.length];
        // The raw Iterator array above is cast because Java cannot create an array of a generic
        // type. Each slot is then filled with the iterator for the matching list.
        for (int i = 0; i < types.length; ++i) {
            switch (types[i]) {
                case department:
                    itrs[i] = departments.iterator();
                    break;
                case place:
                    itrs[i] = places.iterator();
                    break;
                case product:
                    itrs[i] = products.iterator();
                    break;
                case service:
                    itrs[i] = services.iterator();
                    break;
                case gate:
                    itrs[i] = gates.iterator();
                    break;
                case deal:
                    itrs[i] = deals.iterator();
                    break;
            }
        }

        // Drain the merge into a fresh list, so each call returns a new list in round-robin order.
        for (Iterator<SearchResultItem> itr = new IteratorIterator(itrs); itr.hasNext();) {
            results.add(itr.next());
        }

        // The returned list is read-only; its items are the same objects held in the per-type
        // lists.
        return Collections.unmodifiableList(results);
    }

    public String getRawResponse() {
        return rawResponse;
    }

    /**
     * Logs the raw response text at debug level under the class tag.
     */
    public void dumpResponse() {
        Log.d(TAG, rawResponse);
    }

}
