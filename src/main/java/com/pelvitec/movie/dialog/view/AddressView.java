/*
 * Reads the province list from the assets and fills the three wheels, then keeps the current
 * province, city and area in fields. Those fields change only through select, which also writes
 * them into the title. A choice on one wheel cascades down: a province refills the city and area
 * wheels, and a city refills the area wheel. Listeners are attached before any items are set. The
 * OK button reports whatever the fields hold at that moment.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DeviceUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelvitec.movie.commonres.entity.AddressEntity;
import com.pelvitec.movie.commonres.entity.CityEntity;
import com.pelvitec.movie.commonres.widget.WheelView;
import com.pelvitec.movie.commonservice.dialog.service.AddressListener;
import com.pelvitec.movie.dialog.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Bottom sheet picking an address on three wheels (province, city, area) from the app's
 * province.json, as AddressDialog does: a new province selects its first city and area, a new
 * city its first area. OK hands the three names to the callback and closes; cancel only closes.
 */
public class AddressView extends BottomPopupView {

    private AddressListener mAddressListener;
    /**
     * The current choice; null until onCreate calls select, then always the three values last
     * passed to select.
     */
    private String province, city, area;
    /**
     * Looked up in onCreate before the first select, which writes to it.
     */
    private TextView tvTitle;

    public AddressView(@NonNull Context context) {
        super(context);
    }

    public void setOnCallBack(AddressListener addressListener) {
        this.mAddressListener = addressListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wvProvince = findViewById(R.id.wv_address_province);
        WheelView wvCity = findViewById(R.id.wv_address_city);
        WheelView wvArea = findViewById(R.id.wv_address_city_area);
        tvTitle = findViewById(R.id.tv_title);
        // Each wheel gets a third of the screen width; for example, a 1080 px wide screen gives
        // each wheel 360 px.
        int width = (int) (DeviceUtils.getScreenWidth(getContext()) / 3f);
        wvProvince.setWidth(width);
        wvCity.setWidth(width);
        wvArea.setWidth(width);
        // Throws IllegalStateException if the asset cannot be read; the list needs at least one
        // province because get(0) follows.
        List<AddressEntity> provinces = readProvinces();

        wvProvince.setOffset(2);
        wvProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener<AddressEntity>() {
            @Override
            public void onSelected(int selectedIndex, AddressEntity item) {
                // Assumes each province has at least one city and each city at least one area; an
                // empty list throws IndexOutOfBoundsException here.
                CityEntity first = item.getCity().get(0);
                select(item.getName(), first.getName(), first.getArea().get(0));
                wvCity.setItems(item.getCity());
                // Resetting to the first item keeps the lower wheels in step with the values just
                // passed to select.
                wvCity.setSeletion(0);
                wvArea.setItems(first.getArea());
                wvArea.setSeletion(0);
            }

            @Override
            public String setText(AddressEntity item) {
                return item != null ? item.getName() : "";
            }
        });
        wvCity.setOffset(2);
        wvCity.setOnWheelViewListener(new WheelView.OnWheelViewListener<CityEntity>() {
            @Override
            public void onSelected(int selectedIndex, CityEntity item) {
                // Keeps the province field and replaces only the city and the area.
                select(province, item.getName(), item.getArea().get(0));
                wvArea.setItems(item.getArea());
                wvArea.setSeletion(0);
            }

            @Override
            public String setText(CityEntity item) {
                return item != null ? item.getName() : "";
            }
        });
        wvArea.setOffset(2);
        wvArea.setOnWheelViewListener(new WheelView.OnWheelViewListener<String>() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Keeps province and city and replaces only the area.
                select(province, city, item);
            }

            @Override
            public String setText(String item) {
                return item;
            }
        });
        // The initial choice is made with an explicit select rather than left to the wheel
        // listeners, so the fields and title are set even before any wheel moves.
        AddressEntity firstProvince = provinces.get(0);
        CityEntity firstCity = firstProvince.getCity().get(0);
        wvProvince.setItems(provinces);
        wvCity.setItems(firstProvince.getCity());
        wvArea.setItems(firstCity.getArea());
        select(firstProvince.getName(), firstCity.getName(), firstCity.getArea().get(0));

        findViewById(R.id.tv_address_cancel).setOnClickListener(v -> dismiss());
        // If the wheels were never moved, the first province, city and area are reported.
        findViewById(R.id.tv_address_ok).setOnClickListener(v -> {
            if (mAddressListener != null) {
                mAddressListener.getAddress(province, city, area);
            }
            dismiss();
        });
    }

    /**
     * Updates the choice and the title together; the title joins the three names with single
     * spaces, as in "A B C".
     */
    private void select(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        tvTitle.setText(province + " " + city + " " + area);
    }

    private List<AddressEntity> readProvinces() {
        // try-with-resources closes the asset stream whether parsing succeeds or fails.
        try (InputStream in = getContext().getAssets().open("province.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The anonymous TypeToken keeps the generic list type so Gson builds AddressEntity
            // items.
            return new Gson().fromJson(json, new TypeToken<List<AddressEntity>>() {
            }.getType());
        } catch (Exception e) {
            // Any read or parse failure becomes an unchecked exception, which stops onCreate.
            throw new IllegalStateException("province.json cannot be read", e);
        }
    }
}
