/*
 * Interface with no methods; MainModel passes it to RetrofitClient.create.
 */
package com.branelix.main.model;

public interface MainApiService {

}
