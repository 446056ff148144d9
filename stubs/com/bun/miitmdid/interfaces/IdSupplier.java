/*
 * Stand-in for the MSA OAID SDK's id supplier (not served).
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
