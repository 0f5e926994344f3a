/*
 * Parses a server JSON object into a PublicVideoPage with Gson, writes it into an Android Parcel
 * and reads it back. It then checks that the scalar fields, the tag list and both quality maps
 * come through and still feed VideoType.createVideoList.
 */
package com.pelvitec.movie.commonservice.content;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An uploader's video as the works list reads it from the server, handed to the long-video player
 * as a Parcelable: the player finds its id, name and the addresses of each quality.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicVideoPageTest {

    @Test
    public void aListedVideoReachesThePlayerWithItsQualities() {
        // The 720P address is empty but sizeMap has 720P, so two qualities are expected: 480P with
        // its address, and 720P with size 200.
        String json = "{\"id\":12,\"name\":\"Clip\",\"price\":5,\"rotate\":90,\"top\":1,"
                + "\"vodTagMaps\":[{\"id\":3,\"name\":\"tag\"}],"
                + "\"m3u8FormatMap\":{\"v480P\":\"http://h/480.m3u8\",\"v720P\":\"\"},"
                + "\"sizeMap\":{\"v480P\":100,\"v720P\":200}}";
        PublicVideoPage page = new Gson().fromJson(json, PublicVideoPage.class);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(page, 0);
        // The parcel is rewound before reading, since reading starts at the current position,
        // which is past the written data.
        parcel.setDataPosition(0);
        PublicVideoPage read = parcel.readParcelable(PublicVideoPage.class.getClassLoader());
        parcel.recycle();

        assertEquals(12, read.getId());
        assertEquals("Clip", read.getName());
        assertEquals(5, read.getPrice());
        assertEquals(90, read.getRotate());
        // The JSON value "top":1 is expected to read back as true.
        assertEquals(true, read.isTop());
        assertEquals("tag", read.getVodTagMaps().get(0).getName());
        // Only the order of these labels matters for which entries are built; their names are not
        // checked here.
        List<ResourceEntity> qualities = read.getM3u8FormatMap().createVideoList(read.getSizeMap(),
                new String[]{"360", "480", "720", "1080", "free"});
        assertEquals(2, qualities.size());
        assertEquals("http://h/480.m3u8", qualities.get(0).getUrl());
        assertEquals(200, qualities.get(1).getSize());
    }
}
