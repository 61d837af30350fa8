package com.branelix.model.model.bean;

import java.io.Serializable;

/**
 * Describe:司机发布运单返回参数
 */

public class DriverResponse implements Serializable {
}
