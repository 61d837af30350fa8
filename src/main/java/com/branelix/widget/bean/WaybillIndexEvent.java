/*
 * Serializable holder for a single public int index, given at construction.
 */
package com.branelix.widget.bean;

import java.io.Serializable;

public class WaybillIndexEvent implements Serializable {
    public int index;

    public WaybillIndexEvent(int index) {
        this.index = index;
    }
}
