/*
 * Checks that the upload task written by one UploadServiceImpl outlives that instance: a second
 * instance created afterwards reads it back. Setting a second task replaces the first, so only one
 * remains. isUploadTask reads true while no task is stored and false once one is. deleteAllTask
 * called on one instance is seen by the other.
 */
package com.pelvitec.movie.uploadfilm.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upload in progress is kept (across a new service instance, as after a restart) until it is
 * deleted, one task at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceImplTest {

    @Test
    public void uploadTaskIsKeptUntilDeleted() {
        UploadServiceImpl service = new UploadServiceImpl();
        assertTrue(service.isUploadTask());
        assertEquals(0, service.getUploadTaskCount());

        UploadTask first = new UploadTask();
        first.setTitle("First film");
        service.setUploadTask(first);
        UploadTask second = new UploadTask();
        second.setTitle("Second film");
        second.setFromType(101);
        // After this second set, one task is left, the second one with its title and its fromType
        // of 101.
        service.setUploadTask(second);

        UploadServiceImpl afterRestart = new UploadServiceImpl();
        assertFalse(afterRestart.isUploadTask());
        assertEquals(1, afterRestart.getUploadTaskCount());
        assertEquals("Second film", afterRestart.getUploadTask().get(0).getTitle());
        assertEquals(101, afterRestart.getUploadTask().get(0).getFromType());

        afterRestart.deleteAllTask();
        assertTrue(service.isUploadTask());
    }
}
