/*
 * Checks the community response beans. A film request converted to a post keeps its id, like and
 * status, is marked as a film request and splits its comma-separated image set with the blank part
 * dropped. It counts as enabled until it is finished. A post with no pictures gives an empty list,
 * and message type 2 marks it as a video.
 */
package com.pelvitec.movie.commonservice.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;

import org.junit.Test;

public class CommunityBeanTest {

    @Test
    public void aMovieRequestBecomesAPostThatKeepsItsIdentity() {
        ApplyMoviePage request = new ApplyMoviePage();
        request.setId(12);
        request.setIsLike(1);
        request.setPostsStatus(2);
        // Three comma-separated parts, one of them blank: two images are expected, with "b.png"
        // second, so the blank part is not kept.
        request.setImgSet("a.png, ,b.png");

        PageResponse post = request.convertPageResponse();

        assertEquals(12, post.getId());
        assertEquals(1, post.isLike());
        assertEquals(2, post.getPostsStatus());
        assertTrue(post.isApplyMovie());
        assertEquals(2, post.getImageList().size());
        assertEquals("b.png", post.getImageList().get(1));
        // A request reads as enabled until setFinish(true), and then as disabled.
        assertTrue(request.isEnable());
        request.setFinish(true);
        assertFalse(request.isEnable());
    }

    @Test
    public void aPostWithoutPicturesHasAnEmptyList() {
        // A new post with no image set still gives a list, of size 0.
        PageResponse post = new PageResponse();
        assertEquals(0, post.getImageList().size());
        post.setPostsMsgType(2);
        assertTrue(post.isVideo());
    }
}
