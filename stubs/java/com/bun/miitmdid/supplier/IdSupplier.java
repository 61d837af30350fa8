/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that Maven Central does not
 * serve): the source of the device's anonymous ids handed to IIdentifierListener.
 */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
