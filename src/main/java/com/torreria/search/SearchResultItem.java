package com.torreria.search;

import com.torreria.PIMapDataType;

/** One search result of any kind; a {@link Visitor} handles each kind without instanceof. */
public interface SearchResultItem {

    PIMapDataType getType();

    String getId();

    void acceptVisitor(Visitor visitor);

    interface Visitor {
        void visitPlace(Place place);

        void visitProduct(Product product);

        void visitService(Service service);

        void visitDeal(Deal deal);

        void visitGate(Gate gate);

        void visitDepartment(Department department);
    }
}
