/*
 * Tests two shared data managers. BadgeManager keeps red points on groups arranged in a parent
 * tree, and a group's count reflects the points in the groups below it. The PlateColumnManager
 * singleton splits the server's plates into shown tabs and a "more" list, keeps a plate the user
 * moved across, and flags plates that have not been seen before until handleNewData records them.
 */
package com.pelvitec.movie.commondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commondata.entity.PlateColumnManager;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Red points add up along their groups; the home tabs follow the server's plates and the user's edits. */
@RunWith(RobolectricTestRunner.class)
public class BadgeAndPlateTest {

    @Test
    public void aPointDeepDownLightsEveryGroupAbove() {
        // Tree from the calls: 1 is the root, with 2 under 1, 3 and 8 under 2, and 4 under 3. The
        // expected counts show that the second addCategory(4) adds nothing: group 3, whose only
        // child is 4, shows 1, and group 2 shows that 1 plus the 3 of group 8, which is 4.
        // Removing group 3 clears 4 as well, which leaves group 1 with the 3 from group 8. An
        // unknown group gives a count of 0, not null.
        BadgeManager badges = new BadgeManager();
        badges.addGroup(1, 1, 1);
        badges.addGroup(2, 1, 1);
        badges.addGroup(3, 2, 1);
        badges.addGroup(4, 3, 1);
        badges.addGroup(8, 2, 1);
        badges.addCategory(4);
        badges.addCategory(4);
        badges.addCategoryByCount(8, 3);
        assertEquals(1, badges.countByGroup(3).getCount());
        assertEquals(4, badges.countByGroup(2).getCount());
        badges.removeGroup(3);
        assertEquals(0, badges.countByGroup(4).getCount());
        assertEquals(3, badges.countByGroup(1).getCount());
        assertEquals(0, badges.countByGroup(99).getCount());
    }

    /**
     * Names the plate "p" plus its id, which is what getPlateMap is checked against.
     */
    private static PlateColumn plate(int id, boolean removable, int preset) {
        PlateColumn column = new PlateColumn();
        column.setPlateId(id);
        column.setPlateName("p" + id);
        column.setPersonalityFlag(removable);
        column.setPresetFlag(preset);
        return column;
    }

    private static List<Integer> ids(List<PlateColumn> list) {
        List<Integer> ids = new ArrayList<>();
        for (PlateColumn c : list) {
            ids.add(c.getPlateId());
        }
        return ids;
    }

    @Test
    public void homeTabsKeepUserChoicesAcrossServerUpdates() {
        // A singleton, so its state is shared by everything that runs in the same process.
        PlateColumnManager manager = PlateColumnManager.INSTANCE;
        List<PlateColumn> server = Arrays.asList(plate(1, false, 0), plate(2, true, 1), plate(3, true, 0));
        manager.savePlateColumnDefaultInfo(server);
        manager.handlePlateColumnData(server);
        manager.saveAllPlate(server);
        // Plate 1 cannot be removed and plate 2 has the preset flag, so both are shown as tabs;
        // plate 3 is removable and not preset, so it goes to "more".
        assertEquals(Arrays.asList(1, 2), ids(manager.fetchPlateColumnInfo()));
        assertEquals(Arrays.asList(3), ids(manager.fetchMorePlateColumnInfo()));
        assertEquals("p3", manager.getPlateMap().get(3));

        // Adding plate 3 to the tabs and removing it from "more" is how the user's move is
        // recorded.
        manager.addPlateColumnInfo(plate(3, true, 0));
        manager.removeMorePlateColumnInfo(plate(3, true, 0));
        assertEquals(Arrays.asList(1, 2, 3), ids(manager.fetchPlateColumnInfo()));

        List<PlateColumn> update = Arrays.asList(plate(1, false, 0), plate(3, true, 0), plate(4, true, 0));
        assertTrue(manager.isNewData(update));
        manager.handlePlateColumnData(update);
        // In the update, plate 2 is gone and is dropped from the tabs, plate 3 stays where the
        // user put it, and the new plate 4 goes to "more".
        assertEquals(Arrays.asList(1, 3), ids(manager.fetchPlateColumnInfo()));
        assertEquals(Arrays.asList(4), ids(manager.fetchMorePlateColumnInfo()));
        assertTrue(manager.fetchMorePlateColumnInfo().get(0).isNew());
        // Records the update as seen, so it is no longer new and plate 4 loses its new flag.
        manager.handleNewData(update);
        assertFalse(manager.isNewData(update));
        assertFalse(manager.fetchMorePlateColumnInfo().get(0).isNew());
    }
}
