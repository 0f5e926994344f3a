/*
 * Checks the event recorder's batch. postAllRecord returns everything recorded since the last call
 * and empties the record. A one-hour event added twice is kept once, and cancelling a process that
 * never started records nothing. A started process that is cancelled records a duration, and an
 * int parameter is stored as text.
 */
package com.pelvitec.movie.commonservice.operation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class EventOperationTest {

    @Test
    public void oneHourEventsCountOnceAndProcessesRecordTheirDuration() {
        EventOperation events = EventOperation.INSTANCE;
        // Drained first, so events left by other tests don't enter the count of three.
        events.postAllRecord();

        events.addOneHourEvent("visit_test");
        events.addOneHourEvent("visit_test");
        events.cancelProcessEvent("never_started");
        events.addProcessEvent("browse_test");
        events.cancelProcessEvent("browse_test");
        events.addEvent("click_ad", "resourceId", 7);

        List<EventOperation.Event> posted = events.postAllRecord();
        // There are three events: the visit with its duplicate dropped, the browse process and the
        // click. The duration reads "0", as no clock is advanced between add and cancel, and the
        // parameter 7 comes back as "7".
        assertEquals(3, posted.size());
        assertEquals("visit_test", posted.get(0).getKey());
        assertEquals("0", posted.get(1).getParams().get("duration"));
        assertEquals("7", posted.get(2).getParams().get("resourceId"));
        // A second drain right after the first finds nothing left.
        assertEquals(0, events.postAllRecord().size());
    }
}
