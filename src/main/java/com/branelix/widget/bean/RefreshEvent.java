/*
 * Has no fields, so an instance signals only by its type.
 */
package com.branelix.widget.bean;

import java.io.Serializable;

public class RefreshEvent implements Serializable {
}
