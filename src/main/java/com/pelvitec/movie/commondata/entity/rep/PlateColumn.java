/*
 * Moves a plate between screens as a Parcel and identifies it by plateId alone. Fields are written
 * and read in one fixed order, with booleans as 0/1 ints and the advert object as Gson JSON text.
 * Because equals and hashCode look only at the id, lists and sets treat two copies with different
 * names or flags as one plate, which PlateColumnManager's id lookups rely on.
 */
package com.pelvitec.movie.commondata.entity.rep;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;

/**
 * A home tab ("plate"): its id, name, kind of page (3 column, 4 uploaders, other a video flow, 110
 * an advert), whether the user may remove it (personality) and its page options. Plates are equal
 * when their ids are.
 */
public class PlateColumn implements Parcelable {
    private int plateId;
    private String plateName;
    private int plateType;
    private int contentType;
    /**
     * False marks a fixed plate, which PlateColumnManager always keeps on the home tabs; true lets
     * the user move it to "more".
     */
    private boolean personalityFlag;
    /**
     * PlateColumnManager treats a personality plate with the value 1 as a default home tab; any
     * other value sends it to the default "more" list.
     */
    private int presetFlag;
    private boolean supportSearch;
    private int isUpload;
    /**
     * Set by PlateColumnManager on "more" plates whose ids are not among the seen ones, and
     * carried through parcelling.
     */
    private boolean isNew;
    private PBootADs bootADs;

    public PlateColumn() {
    }

    protected PlateColumn(Parcel in) {
        plateId = in.readInt();
        plateName = in.readString();
        plateType = in.readInt();
        contentType = in.readInt();
        // Read back as 0/1 ints, so any stored value other than 1 restores false.
        personalityFlag = in.readInt() == 1;
        presetFlag = in.readInt();
        supportSearch = in.readInt() == 1;
        isUpload = in.readInt();
        isNew = in.readInt() == 1;
        // A null string means no advert object was written and restores null, so no JSON is
        // parsed.
        String ads = in.readString();
        bootADs = ads == null ? null : new Gson().fromJson(ads, PBootADs.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(plateId);
        dest.writeString(plateName);
        dest.writeInt(plateType);
        dest.writeInt(contentType);
        dest.writeInt(personalityFlag ? 1 : 0);
        dest.writeInt(presetFlag);
        dest.writeInt(supportSearch ? 1 : 0);
        dest.writeInt(isUpload);
        dest.writeInt(isNew ? 1 : 0);
        // The advert object goes in as JSON text, not as a nested parcelable; its reading side is
        // the Parcel constructor.
        dest.writeString(bootADs == null ? null : new Gson().toJson(bootADs));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlateColumn> CREATOR = new Creator<PlateColumn>() {
        @Override
        public PlateColumn createFromParcel(Parcel in) {
            return new PlateColumn(in);
        }

        @Override
        public PlateColumn[] newArray(int size) {
            return new PlateColumn[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Compares ids only: plate 7 named "A" equals plate 7 named "B". A null argument fails
        // instanceof and gives false.
        return o instanceof PlateColumn && ((PlateColumn) o).plateId == plateId;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal plates always hash alike.
        return plateId;
    }

    public int getPlateId() {
        return plateId;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isPersonalityFlag() {
        return personalityFlag;
    }

    public void setPersonalityFlag(boolean personalityFlag) {
        this.personalityFlag = personalityFlag;
    }

    public int getPresetFlag() {
        return presetFlag;
    }

    public void setPresetFlag(int presetFlag) {
        this.presetFlag = presetFlag;
    }

    public boolean isSupportSearch() {
        return supportSearch;
    }

    public void setSupportSearch(boolean supportSearch) {
        this.supportSearch = supportSearch;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public PBootADs getBootADs() {
        return bootADs;
    }

    public void setBootADs(PBootADs bootADs) {
        this.bootADs = bootADs;
    }
}
