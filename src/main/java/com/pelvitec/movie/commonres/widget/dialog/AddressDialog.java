/*
 * Bottom sheet dialog for picking a province, city and district from three linked wheels. onCreate
 * sizes the window to full width at the bottom of the screen. initView then loads province.json
 * from assets into addressEntities, fills each wheel with the first entry's data and attaches the
 * listeners. Choosing a province resets the city and district wheels to that province's first
 * entries, and choosing a city resets the district wheel. Each change updates the province, city
 * and area fields and the title text. The OK button passes the three current names to the
 * CallBack.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.entity.AddressEntity;
import com.pelvitec.movie.commonres.entity.CityEntity;
import com.pelvitec.movie.commonres.widget.WheelView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddressDialog extends Dialog {
    public WheelView wvProvince;
    public WheelView wvCity;
    public WheelView wvArea;
    public TextView tvTile;

    public List<AddressEntity> addressEntities;
    /**
     * Initial values, replaced in initView by the first entries of the loaded data.
     */
    public String province = "北京市";
    public String city = "北京市";
    public String area = "东城区";
    CallBack onCallBack;

    public AddressDialog(@NonNull Context context) {
        super(context, R.style.dialog_wallet);
    }

    public void setOnCallBack(CallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        wvProvince = findViewById(R.id.wv_address_province);
        wvCity = findViewById(R.id.wv_address_city);
        wvArea = findViewById(R.id.wv_address_city_area);
        tvTile = findViewById(R.id.tv_title);
        tvTile.setText(getText());

        // Each wheel gets a third of the screen width; for example, 1080 px gives 360 px per
        // wheel.
        int widthWV = (int) (DeviceUtils.getScreenWidth(getContext()) / 3f);
        wvProvince.setWidth(widthWV);
        wvCity.setWidth(widthWV);
        wvArea.setWidth(widthWV);
        addressInfo();

        wvProvince.setOffset(2);
        wvProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener<AddressEntity>() {
            @Override
            public void onSelected(int selectedIndex, AddressEntity item) {
                province = item.getName();
                // Requires each province to have at least one city and each city at least one
                // area, because get(0) throws on an empty list.
                city = item.getCity().get(0).getName();
                area = item.getCity().get(0).getArea().get(0);
                wvCity.setItems(item.getCity());
                wvCity.setSeletion(0);
                wvArea.setItems(item.getCity().get(0).getArea());
                wvArea.setSeletion(0);
                tvTile.setText(getText());
            }

            @Override
            public String setText(AddressEntity item) {
                return item != null ? item.getName() : "";
            }
        });
        if (addressEntities != null) {
            wvProvince.setItems(addressEntities);
            province = addressEntities.get(0).getName();
        }

        wvCity.setOffset(2);
        wvCity.setOnWheelViewListener(new WheelView.OnWheelViewListener<CityEntity>() {
            @Override
            public void onSelected(int selectedIndex, CityEntity item) {
                city = item.getName();
                wvArea.setItems(item.getArea());
                wvArea.setSeletion(0);
                area = item.getArea().get(0);
                tvTile.setText(getText());
            }

            @Override
            public String setText(CityEntity item) {
                return item != null ? item.getName() : "";
            }
        });
        // Requires addressEntities to be loaded and non-empty; the first province's first city
        // fills the city and district wheels.
        wvCity.setItems(addressEntities.get(0).getCity());
        city = addressEntities.get(0).getCity().get(0).getName();

        wvArea.setOffset(2);
        wvArea.setOnWheelViewListener(new WheelView.OnWheelViewListener<String>() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                area = item;
                tvTile.setText(getText());
            }

            @Override
            public String setText(String item) {
                return item;
            }
        });

        wvArea.setItems(addressEntities.get(0).getCity().get(0).getArea());
        area = addressEntities.get(0).getCity().get(0).getArea().get(0);

        findViewById(R.id.tv_address_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_address_ok).setOnClickListener(v -> {
            // Without a callback the OK button does nothing and the dialog stays open.
            if (onCallBack != null) {
                onCallBack.onSelect(province, city, area);
                dismiss();
            }
        });
    }

    public void addressInfo() {
        try {
            InputStream in = getContext().getAssets().open("province.json");
            // available() is taken as the full size of the asset, and the whole file is read into
            // that buffer with a single read call.
            int available = in.available();
            byte[] buffer = new byte[available];
            in.read(buffer);
            in.close();
            String json = new String(buffer, "utf8");
            // The TypeToken keeps the generic element type, so Gson builds AddressEntity objects
            // instead of maps.
            addressEntities = new Gson().fromJson(json, new TypeToken<ArrayList<AddressEntity>>() {
            }.getType());
        } catch (Exception e) {
            // On failure the stack trace is printed and addressEntities keeps its previous value,
            // which is null on the first load.
            e.printStackTrace();
        }
    }

    public String getText() {
        // Title text built from the three fields; the defaults give 北京市 北京市 东城区.
        return this.province + " " + this.city + " " + this.area;
    }

    public interface CallBack {
        void onSelect(String province, String city, String area);
    }
}
