/*
 * ViewModel holding a LiveData of search text; search posts a key so observers of getLiveData
 * receive it on the main thread.
 */
package com.branelix.widget.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchKey extends ViewModel {
    private MutableLiveData<String> liveData = new MutableLiveData<>();


    public MutableLiveData<String> getLiveData() {
        return liveData;
    }


    public void search(String key) {
        liveData.postValue(key);
    }
}
