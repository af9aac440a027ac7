/*
 * Callback interface whose single method, onSelected, receives an AddressItem.
 */
package com.WelreVio.interfaces;

import com.WelreVio.model.customeraddress.AddressItem;

public interface SelectAddressListener {

    void onSelected(AddressItem addressItem);
}
