package com.branelix.base.model;

/**
 * Marker for the model layer that presenters are paired with.
 */
public interface IModel {

}
