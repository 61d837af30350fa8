/*
 * Model for the presenters. The request methods they call are inherited from PublicModel, and
 * construction only adds a MainApiService built through RetrofitClient.
 */
package com.branelix.main.model;

import com.branelix.model.RetrofitClient;
import com.branelix.model.model.PublicModel;

import javax.inject.Inject;

public class MainModel extends PublicModel {

    private final MainApiService apiService;

    @Inject
    public MainModel() {
        this.apiService = RetrofitClient.create(MainApiService.class);
    }

}
