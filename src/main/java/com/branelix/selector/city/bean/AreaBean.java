package com.branelix.selector.city.bean;

import java.io.Serializable;

/**
 * Area (county-level) node, the last level of the tree; a null id stands for "不限".
 */
public class AreaBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Never returns null, so concatenated map keys never contain "null" from a missing name.
     */
    public String getName() {
        return name==null?"":name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw name, so it is null when no name was set, unlike getName.
        return name;
    }
}
