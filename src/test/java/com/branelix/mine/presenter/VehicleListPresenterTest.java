package com.branelix.mine.presenter;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class VehicleListPresenterTest {

    /** the vehicle list comes whole with page 1, so a load-more page adds nothing */
    @Test
    public void laterPagesAreEmpty() {
        // Built with null collaborators: page 2 is answered without fetching anything.
        VehicleListPresenter presenter = new VehicleListPresenter(null, null);
        // blockingFirst takes the page's single emission; it must be an empty list.
        assertTrue(presenter.getListData(2).blockingFirst().isEmpty());
    }
}
