/*
 * Carries a name and an id, and lets Android pass them between screens as a Parcelable.
 * writeToParcel writes name then id with writeValue, and the Parcel constructor reads them back in
 * that same order, so the two methods must change together.
 */
package com.pelvitec.movie.commonservice.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class TypeBean implements Parcelable {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TypeBean() {
    }

    @SuppressWarnings("unchecked")
    protected TypeBean(Parcel in) {
        this.name = (String) in.readValue(getClass().getClassLoader());
        Integer v_id = (Integer) in.readValue(getClass().getClassLoader());
        // A null read maps to 0 here instead of throwing when it is unboxed into the int field.
        this.id = v_id == null ? 0 : v_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the static CREATOR field by name to rebuild instances; newArray only
     * allocates the array, so every slot starts out null.
     */
    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };
}
