/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that Maven Central does not
 * serve): the callback that receives the device's ids when the service supports them.
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
