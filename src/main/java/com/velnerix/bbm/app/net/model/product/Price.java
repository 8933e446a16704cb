/*
 * Holds an amount excluding tax and an amount including tax as two mutable doubles. Each setter
 * changes one amount alone, and no tax rate links the two.
 */
package com.velnerix.bbm.app.net.model.product;

public class Price {
    private double amountExTax;
    private double amountIncTax;

    public Price(double amountExTax, double amountIncTax) {
        this.amountExTax = amountExTax;
        this.amountIncTax = amountIncTax;
    }

    public double getAmountExTax() {
        return amountExTax;
    }

    public void setAmountExTax(double amountExTax) {
        this.amountExTax = amountExTax;
    }

    public double getAmountIncTax() {
        return amountIncTax;
    }

    public void setAmountIncTax(double amountIncTax) {
        this.amountIncTax = amountIncTax;
    }
}
