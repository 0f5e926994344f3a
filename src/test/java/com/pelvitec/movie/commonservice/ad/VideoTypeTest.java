/*
 * Checks how VideoType turns per-quality stream addresses into playable entries, and how it picks
 * the entry to start with. The LABELS array gives the display names in quality order, and the
 * entries take resolutions 1 to 5 in that order: 480P is 2, 720P is 3, 1080P is 4 and Free is 5.
 * createVideoList reads sizes from a VideoSize, and choiceResolution picks from a list by a wanted
 * sharpness.
 */
package com.pelvitec.movie.commonservice.ad;

import static org.junit.Assert.assertEquals;

import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VideoTypeTest {

    /**
     * Names indexed by quality, lowest first; createVideoList takes each entry's name from here.
     */
    private static final String[] LABELS = {"360P", "480P", "720P", "1080P", "Free"};

    @Test
    public void listsQualitiesWithAnAddressLowestFirst() {
        VideoType type = new VideoType();
        type.setV480P("a.m3u8");
        type.setV1080P("c.m3u8");
        VideoSize size = new VideoSize();
        size.setV480P(10);

        // Only 480P and 1080P have addresses, so two entries come back, lowest first; the 480P
        // entry takes its size, 10, from the VideoSize.
        List<ResourceEntity> list = type.createVideoList(size, LABELS);

        assertEquals(2, list.size());
        assertEquals("480P", list.get(0).getName());
        assertEquals(2, list.get(0).getResolution());
        assertEquals(10, list.get(0).getSize());
        assertEquals("c.m3u8", list.get(1).getUrl());
        assertEquals(4, list.get(1).getResolution());
    }

    @Test
    public void emptyAddressesCountOnlyWhenTheSizeMapHasTheQuality() {
        VideoType type = new VideoType();
        // convertEmptyValue leaves the qualities with empty addresses. An empty address is listed
        // only when the size map has that quality, here 720P at 30, which gives one entry at
        // resolution 3.
        type.convertEmptyValue();
        VideoSize size = new VideoSize();
        size.setV720P(30);

        List<ResourceEntity> list = type.createVideoList(size, LABELS);

        assertEquals(1, list.size());
        assertEquals(3, list.get(0).getResolution());
        // A fresh VideoType, without convertEmptyValue, lists nothing even though the size map has
        // 720P.
        assertEquals(0, new VideoType().createVideoList(size, LABELS).size());
    }

    @Test
    public void choosesTheDefaultSharpnessElseTheBestQuality() {
        List<ResourceEntity> list = new ArrayList<>();
        list.add(new ResourceEntity("Free", "f", 0, 5));
        list.add(new ResourceEntity("360P", "a", 0, 1));
        list.add(new ResourceEntity("720P", "b", 0, 3));
        VideoType type = new VideoType();

        // "1" matches the 360P entry. "4" has no match, so the best non-free entry, 720P at 3, is
        // chosen over Free at 5, and null does the same.
        assertEquals(1, type.choiceResolution(list, "1"));
        assertEquals(3, type.choiceResolution(list, "4"));
        assertEquals(3, type.choiceResolution(list, null));
        // An empty list has nothing to choose, so the result is 0.
        assertEquals(0, type.choiceResolution(new ArrayList<>(), "1"));
        List<ResourceEntity> freeOnly = new ArrayList<>();
        freeOnly.add(new ResourceEntity("Free", "f", 0, 5));
        // When Free is the only entry it is the one chosen, even for an empty sharpness string.
        assertEquals(5, type.choiceResolution(freeOnly, ""));
    }
}
