/*
 * Supplies one page of list data, chosen by page index, as an Observable.
 */
package com.branelix.base.list.group;

import io.reactivex.Observable;

import java.util.List;

public interface IListPresenter<D> {
    Observable<List<D>> getListData(int pageIndex);
}
