package com.branelix.grab.presenter;

import com.branelix.base.LocalApi;
import com.branelix.grab.model.GrabModel;
import com.branelix.selector.city.bean.AreaBean;
import com.branelix.selector.city.bean.CityBean;
import com.branelix.selector.city.bean.ProvinceBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The order hall's query (G1) as the presenter builds it from the filters and the model sends it. */
@RunWith(RobolectricTestRunner.class)
public class GrabPresenterTest {
    private static final String HALL = "api/order/order-info/query-page-qd";
    private final LocalApi api = new LocalApi();

    @Before
    public void setUp() throws Exception {
        // An empty page, so the request completes and the test only looks at what was sent.
        api.reply(HALL, "{\"pageList\":[]}").start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private JsonObject sentQuery(GrabPresenter presenter) throws InterruptedException {
        // Asks for page 2, which comes back as currentPage "2". Errors are ignored because only
        // the request body is checked.
        presenter.getListData(2).subscribe(list -> { }, e -> { });
        RecordedRequest request = api.next();
        assertEquals(HALL, LocalApi.path(request));
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** each chosen region level is sent by its id, the vehicle filters as arrays, the search text as orderCode */
    @Test
    public void filtersBecomeTheQueryFields() throws Exception {
        // No view is passed: only the query the model sends is under test.
        GrabPresenter presenter = new GrabPresenter(null, new GrabModel());
        presenter.setOrderCode("DD2024");
        presenter.setStarProvince(province("440000"));
        presenter.setStarCity(city("440300"));
        presenter.setStarArea(area("440305"));
        // a province with "不限" below it: the unset levels have no id and narrow nothing
        presenter.setEndProvince(province("110000"));
        // A null id leaves endCity and endArea out of the query entirely; they are not sent as
        // empty values.
        presenter.setEndCity(city(null));
        presenter.setEndArea(area(null));
        presenter.setCarTypeList(new ArrayList<>(Arrays.asList("厢式货车", "平板")));
        presenter.setCarLengthList(new ArrayList<>(Arrays.asList("9.6")));

        JsonObject query = sentQuery(presenter);

        // Every value goes out as a string, and pageSize is 20 though it is never set.
        assertEquals("{\"currentPage\":\"2\",\"pageSize\":\"20\",\"orderCode\":\"DD2024\","
                        + "\"starProvince\":\"440000\",\"starCity\":\"440300\",\"starArea\":\"440305\","
                        + "\"endProvince\":\"110000\","
                        + "\"carTypeList\":[\"厢式货车\",\"平板\"],\"carLengthList\":[\"9.6\"]}",
                sorted(query).toString());
    }

    /** an empty search and emptied vehicle lists are left out, so the hall is not narrowed */
    @Test
    public void clearedFiltersSendOnlyThePage() throws Exception {
        GrabPresenter presenter = new GrabPresenter(null, new GrabModel());
        // Set and then emptied, so the test covers a list that was cleared, not one that was never
        // set.
        presenter.setCarTypeList(new ArrayList<>(Arrays.asList("平板")));
        presenter.setCarTypeList(new ArrayList<>());
        presenter.setCarLengthList(new ArrayList<>());
        presenter.setOrderCode("");

        JsonObject query = sentQuery(presenter);

        assertEquals("{\"currentPage\":\"2\",\"pageSize\":\"20\"}", sorted(query).toString());
    }

    /** the fields in the order the app declares them, for a readable comparison */
    private static JsonObject sorted(JsonObject query) {
        JsonObject out = new JsonObject();
        // Removes the listed fields from the query it is given, so that object is changed.
        for (String name : new String[]{"currentPage", "pageSize", "orderCode", "starProvince", "starCity",
                "starArea", "endProvince", "endCity", "endArea", "lat", "lon", "carTypeList", "carLengthList"}) {
            if (query.has(name)) {
                out.add(name, query.remove(name));
            }
        }
        // Only unlisted fields are left here. Any field the app adds unexpectedly is appended and
        // shows up in the comparison.
        for (String rest : query.keySet()) {
            out.add(rest, query.get(rest));
        }
        return out;
    }

    private static ProvinceBean province(String id) {
        ProvinceBean bean = new ProvinceBean();
        bean.setId(id);
        return bean;
    }

    private static CityBean city(String id) {
        CityBean bean = new CityBean();
        bean.setId(id);
        return bean;
    }

    private static AreaBean area(String id) {
        AreaBean bean = new AreaBean();
        bean.setId(id);
        return bean;
    }
}
