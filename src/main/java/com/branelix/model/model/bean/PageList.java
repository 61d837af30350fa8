/*
 * Generic page wrapper that Gson fills from paged responses, with D as the item type.
 */
package com.branelix.model.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:分页
 */

public class PageList<D> implements Serializable {

    @SerializedName("totalRow")
    public String totalRow;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("currentPage")
    public int currentPage;
    /**
     * Initialized empty, so a response that omits pageList still yields a usable list.
     */
    @SerializedName("pageList")
    public List<D> pageList = new ArrayList<>();
}
