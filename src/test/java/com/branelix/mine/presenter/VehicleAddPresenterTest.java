/*
 * Drives VehicleAddPresenter's checks by calling addVehicle on a blank VehicleInfo. After each
 * expected toast it fills only the field that toast named, so every check is reached in turn. The
 * fill and expected arrays run in step: expected[i] is the message shown before fill[i] runs.
 */
package com.branelix.mine.presenter;

import com.branelix.model.model.bean.VehicleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.lastToast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VehicleAddPresenterTest {

    /** each submit names the first gap, in on-screen order; a zero weight counts as blank */
    @Test
    public void addVehicleNamesTheFirstMissingFieldInOrder() {
        // Both constructor arguments are null, and each submit in the loop is expected to stop at
        // a toast rather than go further.
        VehicleAddPresenter presenter = new VehicleAddPresenter(null, null);
        // v is the presenter's own object, so each fill made through it is seen by the next
        // addVehicle call.
        VehicleInfo v = presenter.getVehicleInfo();
        Runnable[] fill = {
                () -> v.plateNumber = "京A12345",
                () -> v.vehicleOwner = "张三",
                () -> v.vehicleType = "1",
                () -> v.plateColor = "2",
                () -> v.energyType = "3",
                () -> v.permittedWeight = 0.0,
                () -> v.permittedWeight = 4.5,
                () -> v.tonnage = 2.5,
                () -> v.length = 6.8,
                () -> v.useNature = "货运",
                () -> v.issuingAuthority = "北京市公安局",
                () -> v.registerDate = "2020-01-01",
                () -> v.issueDate = "2020-01-02",
                () -> v.vin = "LSVAA4182E2123456",
        };
        // There are fifteen messages for fourteen fills. Entries 5 and 6 both expect the weight
        // message, because fill[5] sets 0.0 and that must still be rejected. The last entry, the
        // road-transport number, is never filled.
        String[] expected = {"请填写车牌", "请填写车辆所有人", "请选择车辆类型", "请选择车牌颜色", "请选择车辆能源类型",
                "请填写核定载质量", "请填写核定载质量", "请填写车辆吨位", "请填写车辆车长", "请填写车辆使用性质",
                "请填写发证机关", "请选择注册日期", "请选择发证日期", "请填写车辆识别代码", "请填写道路运输证号"};
        for (int i = 0; i < expected.length; i++) {
            presenter.addVehicle();
            assertEquals("submit " + i, expected[i], lastToast());
            // At i = 14 fill has no entry, so the last submit is checked without filling anything
            // afterwards.
            if (i < fill.length) {
                fill[i].run();
            }
        }
    }
}
