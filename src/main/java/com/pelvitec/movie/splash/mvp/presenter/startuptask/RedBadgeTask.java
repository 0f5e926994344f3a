/*
 * Registers a fixed set of badge groups with the BadgeManager singleton at startup, then completes
 * successfully; no step here reports failure. Every call passes 1 as its third argument. Several
 * calls reuse an earlier first argument as their second, forming chains such as 303 to 301 to 300
 * to 2 to 1, and 205 to 203 to 202 to 201 to 2.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * 注册红点分组
 */
public class RedBadgeTask extends HTask {

    public RedBadgeTask(StartupTaskManager manager) {
        super("red_badge_task", manager);
    }

    @Override
    protected void init() {
        // Adds nothing beyond the base initialisation.
        super.init();
    }

    @Override
    protected void runTask() {
        super.runTask();
        initRedBadge();

    }

    private void initRedBadge() {
        // The value 1 is its own second argument here; 2 then refers to 1.
        Singleton.getSingleton(BadgeManager.class).addGroup(1, 1, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(2, 1, 1);

        // 401 to 405 use 3 as their second argument before 3 itself is registered on a later line.
        Singleton.getSingleton(BadgeManager.class).addGroup(401, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(402, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(403, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(404, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(405, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(3, 2, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(300, 2, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(201, 2, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(7, 2, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(8, 2, 1);

        Singleton.getSingleton(BadgeManager.class).addGroup(4, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(5, 3, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(6, 3, 1);
        // 301 refers to 300, registered above; 302 and 303 then refer to 301.
        Singleton.getSingleton(BadgeManager.class).addGroup(301, 300, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(302, 301, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(303, 301, 1);
        // 101 uses itself as its second argument, as 1 does.
        Singleton.getSingleton(BadgeManager.class).addGroup(101, 101, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(102, 101, 1);
        // 202 to 205 extend the chain that starts from 201, registered above with 2.
        Singleton.getSingleton(BadgeManager.class).addGroup(202, 201, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(203, 202, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(204, 203, 1);
        Singleton.getSingleton(BadgeManager.class).addGroup(205, 203, 1);
        // Reached synchronously once every group is added.
        finishSuccessTask();
    }

    @Override
    protected boolean isNetTask() {
        // Runs without network, like PatternLockTask, and shares its type value 2.
        return false;
    }

    @Override
    public int runTaskType() {
        return 2;
    }
}
