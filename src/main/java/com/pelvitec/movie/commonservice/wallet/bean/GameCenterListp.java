/*
 * Carries a bookmark group of games, shaped like Bookmark but with gift entries and a select flag,
 * in a form Android can pass between screens or processes as a Parcelable. writeToParcel and the
 * protected Parcel constructor handle the fields in one fixed order, and CREATOR is what Android
 * calls to rebuild the object from that stream.
 */
package com.pelvitec.movie.commonservice.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelvitec.movie.commonservice.game.bean.GameGiftp;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameCenterListp implements Parcelable {
    private int id;
    private String bookmarkName;
    private String bookmarkIconUrl;
    private String platformCode;
    private List<Gamep> games;
    private List<GameGiftp> gameGiftp;
    private boolean select;

    public GameCenterListp() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public String getBookmarkIconUrl() {
        return bookmarkIconUrl;
    }

    public void setBookmarkIconUrl(String bookmarkIconUrl) {
        this.bookmarkIconUrl = bookmarkIconUrl;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public List<Gamep> getGames() {
        return games;
    }

    public void setGames(List<Gamep> games) {
        this.games = games;
    }

    public List<GameGiftp> getGameGiftp() {
        return gameGiftp;
    }

    public void setGameGiftp(List<GameGiftp> gameGiftp) {
        this.gameGiftp = gameGiftp;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bookmarkName);
        dest.writeString(bookmarkIconUrl);
        dest.writeString(platformCode);
        // writeValue tags each value with its type, writes each list element by its own type
        // (Gamep as a Serializable) and accepts a null list, which reads back as null.
        dest.writeValue(games);
        dest.writeValue(gameGiftp);
        // select travels as byte 1 or 0, and the constructor reads any non-zero byte back as true.
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @SuppressWarnings("unchecked")
    protected GameCenterListp(Parcel in) {
        // Reads follow writeToParcel exactly, int, three strings, two values, one byte; moving one
        // shifts every field after it.
        id = in.readInt();
        bookmarkName = in.readString();
        bookmarkIconUrl = in.readString();
        platformCode = in.readString();
        // The class's own loader lets readValue resolve the element classes; the cast is
        // unchecked, so a wrong element type shows only when an element is used.
        games = (List<Gamep>) in.readValue(getClass().getClassLoader());
        gameGiftp = (List<GameGiftp>) in.readValue(getClass().getClassLoader());
        select = in.readByte() != 0;
    }

    /**
     * Android looks this field up by the name CREATOR; newArray returns an array of nulls for the
     * system to fill.
     */
    public static final Creator<GameCenterListp> CREATOR = new Creator<GameCenterListp>() {
        @Override
        public GameCenterListp createFromParcel(Parcel source) {
            return new GameCenterListp(source);
        }

        @Override
        public GameCenterListp[] newArray(int size) {
            return new GameCenterListp[size];
        }
    };
}
