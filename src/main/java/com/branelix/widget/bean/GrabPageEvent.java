/*
 * Carries no data; its class alone identifies it wherever it is passed.
 */
package com.branelix.widget.bean;

import java.io.Serializable;

public class GrabPageEvent implements Serializable {
}
