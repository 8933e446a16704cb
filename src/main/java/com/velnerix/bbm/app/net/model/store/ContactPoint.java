/*
 * Holds one contact point's telephone number, set once at construction.
 */
package com.velnerix.bbm.app.net.model.store;

public class ContactPoint {

    private String telephone;

    public ContactPoint(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }
}
