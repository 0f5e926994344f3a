/*
 * Checks the RankDataHelper singleton. convertRankInfoResult keeps only the LVideoPage items of a
 * mixed list and maps each one's id and title to a rank's id and name. getShortRankInfo(false)
 * returns the stored list itself, while the no-argument form returns a different list with the
 * same items.
 */
package com.pelvitec.movie.commonservice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RankDataHelperTest {

    @Test
    public void shortVideosBecomeRankEntries() {
        LVideoPage page = new LVideoPage();
        page.setId(5);
        page.setTitle("clip");
        List<Object> pages = new ArrayList<>();
        pages.add(page);
        // An item that is not a page, which the conversion must skip, leaving one rank.
        pages.add("not a page");

        List<RankInfo> ranks = RankDataHelper.INSTANCE.convertRankInfoResult(pages);

        assertEquals(1, ranks.size());
        assertEquals(5, ranks.get(0).getId());
        assertEquals("clip", ranks.get(0).getName());
    }

    @Test
    public void theShortRankListIsCopiedUnlessAskedNotTo() {
        List<LVideoPage> pages = new ArrayList<>();
        pages.add(new LVideoPage());
        RankDataHelper.INSTANCE.saveShortRankInfo(pages);

        List<LVideoPage> kept = RankDataHelper.INSTANCE.getShortRankInfo(false);
        // With false, the same list object comes back each time. The no-argument form returns
        // another list that still holds the one saved item.
        assertSame(kept, RankDataHelper.INSTANCE.getShortRankInfo(false));
        assertNotSame(kept, RankDataHelper.INSTANCE.getShortRankInfo());
        assertEquals(1, RankDataHelper.INSTANCE.getShortRankInfo().size());
    }
}
