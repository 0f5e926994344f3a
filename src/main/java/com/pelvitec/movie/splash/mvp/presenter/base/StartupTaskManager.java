/*
 * Singleton that coordinates the splash startup graph. init stores the startup type, loading view
 * and listener that each HTask copies in its constructor. initTaskStatus seeds a map from task
 * name to Boolean with false. config builds an alpha Project whose dependency edges order the
 * steps made by StartupTaskCreator. Tasks write their outcome into that map. When the project
 * finishes, start(OnTaskRunListener) checks whether every entry is true, then either reports
 * success or schedules another full run after a growing delay. checkLauncherTask sets chosen
 * entries back to false so the next run repeats those steps.
 */
package com.pelvitec.movie.splash.mvp.presenter.base;

import android.os.Handler;

import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.ITaskCreator;
import com.alibaba.android.alpha.OnProjectExecuteListener;
import com.alibaba.android.alpha.Project;
import com.alibaba.android.alpha.Task;
import com.common.use.util.NetworkUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.ActThemeTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.AdDataTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.BrandTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CRModeTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.ChannelInfoTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckDomainTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckHotfixTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckNetworkTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckPermissionTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckStartupTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CheckUninstall;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.CleanTempTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.FbInit;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.HomeModeTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.InitServiceTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.InstallLibraryTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.LiveInit;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.LoadAgentConfigTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.LoadCacheResTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.LoadLikedTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.LoadUserInfoTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.NoticeTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.PatternLockTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.RedBadgeTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.SourceDomainTask;
import com.pelvitec.movie.splash.mvp.presenter.startuptask.WalletActEntranceTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class StartupTaskManager {
    /**
     * Created lazily by the first getInstance call and never replaced afterwards.
     */
    private static StartupTaskManager instance;
    private IView loadingView;
    private StartupTaskListener startupTaskListener;

    /**
     * Stays 2 until init is called. HTask compares this value with 3 to decide whether a finished
     * step is skipped.
     */
    private int startupType = 2;
    /**
     * Raw map keyed by task name with Boolean values, so readers cast on get. HTask writes into it
     * through getStartupTaskRunStatusMap.
     */
    private Map startupTaskRunStatusMap = new HashMap<String, Boolean>();

    public static StartupTaskManager getInstance() {
        if (instance == null) {
            instance = new StartupTaskManager();
        }
        return instance;
    }

    /**
     * Call this before config or start, because each HTask copies the loading view and listener in
     * its constructor.
     */
    public void init(int type, IView iView, StartupTaskListener listener) {
        startupType = type;
        loadingView = iView;
        startupTaskListener = listener;
    }

    /**
     * Seeds the same 25 names that config adds to the project, all false. checkAllTaskStatus needs
     * every entry true, so each of these steps has to finish with success. Without this call the
     * map is empty and isExecTask skips every task.
     */
    public void initTaskStatus() {
        startupTaskRunStatusMap.clear();
        startupTaskRunStatusMap.put("pattern_lock_task", false);
        startupTaskRunStatusMap.put("check_permission_task", false);
        startupTaskRunStatusMap.put("check_network_task", false);
        startupTaskRunStatusMap.put("check_domain_task", false);
        startupTaskRunStatusMap.put("load_liked_task", false);
        startupTaskRunStatusMap.put("check_startup_task", false);
        startupTaskRunStatusMap.put("check_uninstall_task", false);
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("ad_data_task", false);
        startupTaskRunStatusMap.put("notice_task", false);
        startupTaskRunStatusMap.put("act_theme_task", false);
        startupTaskRunStatusMap.put("clean_temp_task", false);
        startupTaskRunStatusMap.put("init_service_task", false);
        startupTaskRunStatusMap.put("load_cache_res_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);
        startupTaskRunStatusMap.put("cr_mode_task", false);
        startupTaskRunStatusMap.put("red_badge_task", false);
        startupTaskRunStatusMap.put("install_library_task", false);
        startupTaskRunStatusMap.put("fb_init_task", false);
        startupTaskRunStatusMap.put("live_init_task", false);
    }

    /**
     * Types 1 to 4 are login, logout, register and account cancel, 6 is language change and 7 is
     * category switch. Any other value, including 5, changes nothing. These methods only change
     * map entries; nothing runs again until start is called.
     */
    public void checkLauncherTask(int launcherTaskType) {
        switch (launcherTaskType) {
            case 1: //登录
                loginLauncher();
                break;
            case 2: //登出
                logoutLauncher();
                break;
            case 3: //注册
                registerLauncher();
                break;
            case 4: //注销
                cancelAccountLauncher();
                break;
            case 6: //切换语言
                changeLanguageLauncher();
                break;
            case 7: //切换分类
                navSortLauncher();
                break;
        }
    }

    private void navSortLauncher() {

    }

    /**
     * Same resets as login, except that load_liked_task is left as it is even though the liked
     * cache is cleared.
     */
    private void registerLauncher() {
        LikeStatusManager.getInstance().clearAll();
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);

        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);
        resetSdkInitTask();
    }

    /**
     * Login, logout and account cancel all clear the liked cache and reset the same eight entries
     * plus the SDK init steps.
     */
    private void loginLauncher() {
        LikeStatusManager.getInstance().clearAll();
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);

        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);
        startupTaskRunStatusMap.put("load_liked_task", false);
        resetSdkInitTask();
    }

    private void logoutLauncher() {
        LikeStatusManager.getInstance().clearAll();
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);

        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);
        startupTaskRunStatusMap.put("load_liked_task", false);
        resetSdkInitTask();
    }

    private void cancelAccountLauncher() {
        LikeStatusManager.getInstance().clearAll();
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);

        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);
        startupTaskRunStatusMap.put("load_liked_task", false);
        resetSdkInitTask();
    }

    /**
     * Does not clear the liked cache, but also resets the ad, notice and activity theme steps.
     */
    private void changeLanguageLauncher() {
        startupTaskRunStatusMap.put("brand_task", false);
        startupTaskRunStatusMap.put("home_mode_task", false);

        startupTaskRunStatusMap.put("channel_info_task", false);
        startupTaskRunStatusMap.put("source_domain_task", false);
        startupTaskRunStatusMap.put("load_userinfo_task", false);
        startupTaskRunStatusMap.put("agent_config_task", false);
        startupTaskRunStatusMap.put("wallet_act_entrance_task", false);

        startupTaskRunStatusMap.put("ad_data_task", false);
        startupTaskRunStatusMap.put("notice_task", false);
        startupTaskRunStatusMap.put("act_theme_task", false);
        resetSdkInitTask();
    }

    /**
     * fb_init_task and live_init_task depend on brand, channel and user info steps in config, so
     * they are reset whenever those steps are.
     */
    private void resetSdkInitTask() {
        startupTaskRunStatusMap.put("fb_init_task", false);
        startupTaskRunStatusMap.put("live_init_task", false);
    }

    /**
     * Gives null when the key is absent; HTask.isNetStartup treats null the same as false.
     */
    public Boolean checkStartupTaskStatus() {
        if (startupTaskRunStatusMap == null) {
            return null;
        }
        return (Boolean) startupTaskRunStatusMap.get("check_startup_task");
    }

    /**
     * HashMap order is unspecified. The load_userinfo_task hook fires only when every status is
     * true, after the whole map has been checked. An empty map gives true. Values are unboxed, so
     * a null value throws.
     */
    private boolean checkAllTaskStatus() {
        boolean userInfoLoaded = false;
        Iterator<String> iterator = startupTaskRunStatusMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            boolean status = (Boolean) startupTaskRunStatusMap.get(key);
            if (status) {
                switch (key) {
                    case "load_userinfo_task":
                        userInfoLoaded = true;
                        break;
                }
            }
            if (!status) return false;
        }
        if (userInfoLoaded) {
            // On the success path these two startup-finish calls run here and then again in
            // onProjectFinish, so with load_userinfo_task true each one fires twice.
            SystemConfigMrg.INSTANCE.userDataInitFinish();
            SessionManager.getDefault().systemStartupFinish();
            SystemConfigMrg.INSTANCE.systemStartupFinish();
        }
        return true;
    }

    /**
     * Only registers a project with the caller's listener; nothing executes until start() is
     * called.
     */
    public void configProjectTask(OnProjectExecuteListener onProjectExecuteListener) {
        config(onProjectExecuteListener);
    }

    /**
     * Starts whatever projects config has added to the AlphaManager for the app context.
     */
    public void start() {
        AlphaManager.getInstance(AppManager.getAppManager().getApp()).start();
    }

    /**
     * Reset after a successful run, so it counts the finished runs of the current startup cycle
     * across retries.
     */
    private int runProjectTimes = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that first creates the singleton,
     * so delayed retries run on that thread.
     */
    private Handler runProjectHandler = new Handler();

    /**
     * Each call, including every retry, adds a new Project through config and starts it. The
     * anonymous listener keeps onTaskRunListener for later retries.
     */
    public void start(OnTaskRunListener onTaskRunListener) {
        Timber.tag("SSS").i("run project count: " + runProjectTimes);
        config(new OnProjectExecuteListener() {
            @Override
            public void onProjectStart() {

            }

            @Override
            public void onTaskStart(Task task) {

            }

            @Override
            public void onTaskFinish(String taskName) {

            }

            @Override
            public void onProjectFinish() {
                // The counter is increased before the check, so the first finished run of a cycle
                // counts as 1.
                runProjectTimes++;
                if (checkAllTaskStatus()) {
                    runProjectTimes = 0;
                    if (onTaskRunListener != null) {
                        onTaskRunListener.onProjectSuccessFinish();
                    }
                    SessionManager.getDefault().systemStartupFinish();
                    SystemConfigMrg.INSTANCE.systemStartupFinish();
                } else {
                    // Only the first failed run of a cycle notifies the caller. Later failures
                    // just schedule another run.
                    if (runProjectTimes == 1) {
                        if (onTaskRunListener != null) {
                            onTaskRunListener.onProjectOnceFailFinish();
                        }
                    }

                    // exponential backoff: 5s, 10s, 20s, 40s, 80s, capped at 60s
                    int maxRetryTime = 4;
                    long interval = 5000;
                    // Worked values: a third failed run gives n = 2, so the delay is 5000 * 4 =
                    // 20000 ms. A fifth or later failure gives n = 4, so the delay is 80000 ms,
                    // which Math.min then cuts to 60000 ms.
                    int n = Math.min(runProjectTimes - 1, maxRetryTime);
                    long delay = interval * (1L << n);

                    runProjectHandler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // While offline, the same runnable re-posts itself every 3
                                    // seconds without incrementing runProjectTimes. The next full
                                    // run therefore starts only once the network is connected.
                                    if (NetworkUtils.isConnected()) {
                                        start(onTaskRunListener);
                                    } else {
                                        runProjectHandler.postDelayed(this, 3000);
                                    }

                                }
                            },
                            Math.min(delay, 60000)
                    );
                }
            }
        });
        start();
    }

    /**
     * One creator instance is shared by every project that config builds.
     */
    private ITaskCreator mTaskCreator = new StartupTaskCreator(this);

    private class StartupTaskCreator implements ITaskCreator {
        private StartupTaskManager startupTaskManager;

        public StartupTaskCreator(StartupTaskManager instance) {
            startupTaskManager = instance;
        }

        /**
         * Maps a task name to a new task instance bound to this manager. A name without a case
         * returns null.
         */
        @Override
        public Task createTask(String taskName) {
            Task task = null;
            switch (taskName) {
                case "load_cache_res_task":
                    task = new LoadCacheResTask(startupTaskManager);
                    break;
                case "pattern_lock_task":
                    task = new PatternLockTask(startupTaskManager);
                    break;
                case "check_permission_task":
                    task = new CheckPermissionTask(startupTaskManager);
                    break;
                case "check_network_task":
                    task = new CheckNetworkTask(startupTaskManager);
                    break;
                case "check_domain_task":
                    task = new CheckDomainTask(startupTaskManager);
                    break;
                case "load_liked_task":
                    task = new LoadLikedTask(startupTaskManager);
                    break;
                case "check_startup_task":
                    task = new CheckStartupTask(startupTaskManager);
                    break;
                case "check_uninstall_task":
                    task = new CheckUninstall(startupTaskManager);
                    break;
                case "brand_task":
                    task = new BrandTask(startupTaskManager);
                    break;
                case "channel_info_task":
                    task = new ChannelInfoTask(startupTaskManager);
                    break;
                case "source_domain_task":
                    task = new SourceDomainTask(startupTaskManager);
                    break;
                case "ad_data_task":
                    task = new AdDataTask(startupTaskManager);
                    break;
                case "notice_task":
                    task = new NoticeTask(startupTaskManager);
                    break;
                case "act_theme_task":
                    task = new ActThemeTask(startupTaskManager);
                    break;
                case "clean_temp_task":
                    task = new CleanTempTask(startupTaskManager);
                    break;
                case "init_service_task":
                    task = new InitServiceTask(startupTaskManager);
                    break;
                case "load_userinfo_task":
                    task = new LoadUserInfoTask(startupTaskManager);
                    break;
                case "agent_config_task":
                    task = new LoadAgentConfigTask(startupTaskManager);
                    break;
                case "wallet_act_entrance_task":
                    task = new WalletActEntranceTask(startupTaskManager);
                    break;
                case "home_mode_task":
                    task = new HomeModeTask(startupTaskManager);
                    break;

                case "cr_mode_task":
                    task = new CRModeTask(startupTaskManager);
                    break;
                case "red_badge_task":
                    task = new RedBadgeTask(startupTaskManager);
                    break;
                case "install_library_task":
                    task = new InstallLibraryTask(startupTaskManager);
                    break;
                case "hotfix_task":
                    task = new CheckHotfixTask(startupTaskManager);
                    break;
                case "fb_init_task":
                    task = new FbInit(startupTaskManager);
                    break;
                case "live_init_task":
                    task = new LiveInit(startupTaskManager);
                    break;
            }
            return task;
        }
    }

    /**
     * Order built here: permission, pattern lock, network, domain and check_startup run as a
     * chain. Most steps then fan out after check_startup_task. install_library, check_uninstall
     * and cr_mode form their own chain. load_liked, agent_config and wallet entrance wait for
     * load_userinfo_task. fb_init waits for brand and user info, and live_init waits for channel
     * info, source domain, install library and user info. Each call adds a fresh Project to
     * AlphaManager.
     */
    private void config(OnProjectExecuteListener onProjectExecuteListener) {
        Project.Builder builder = new Project.Builder().withTaskCreator(mTaskCreator);
        builder.add("check_permission_task");
        builder.add("pattern_lock_task").after("check_permission_task");
        builder.add("check_network_task").after("pattern_lock_task");
        builder.add("check_domain_task").after("check_network_task");
        builder.add("check_startup_task").after("check_domain_task");
        builder.add("install_library_task").after("check_startup_task");
        builder.add("check_uninstall_task").after("install_library_task");
        builder.add("cr_mode_task").after("check_uninstall_task");
        builder.add("brand_task").after("check_startup_task");
        builder.add("channel_info_task").after("check_startup_task");
        builder.add("source_domain_task").after("check_startup_task");
        builder.add("home_mode_task").after("check_startup_task");
        builder.add("ad_data_task").after("check_startup_task");
        builder.add("notice_task").after("check_startup_task");
        builder.add("act_theme_task").after("check_startup_task");
        builder.add("load_userinfo_task").after("check_startup_task");
        builder.add("load_liked_task").after("load_userinfo_task");
        builder.add("agent_config_task").after("load_userinfo_task");
        builder.add("wallet_act_entrance_task").after("load_userinfo_task");
        builder.add("init_service_task").after("check_startup_task");
        builder.add("clean_temp_task").after("check_startup_task");
        builder.add("load_cache_res_task").after("check_startup_task");
        builder.add("red_badge_task").after("check_startup_task");
        builder.add("fb_init_task").after("brand_task","load_userinfo_task");
        builder.add("live_init_task").after("channel_info_task","source_domain_task","install_library_task","load_userinfo_task");

        // With a null listener the project runs without finish callbacks, so no retry or success
        // handling follows.
        if (onProjectExecuteListener != null) {
            builder.setOnProjectExecuteListener(onProjectExecuteListener);
        }
        Project project = builder.create();
        AlphaManager.getInstance(AppManager.getAppManager().getApp()).addProject(project);
    }

    public int getStartupType() {
        return startupType;
    }

    public IView getLoadingView() {
        return loadingView;
    }

    public StartupTaskListener getStartupTaskListener() {
        return startupTaskListener;
    }


    /**
     * Returns the field itself, not a copy, so HTask status writes land directly in the map that
     * checkAllTaskStatus reads.
     */
    public Map getStartupTaskRunStatusMap() {
        return startupTaskRunStatusMap;
    }

    public interface StartupTask {
    }

    /**
     * onProjectOnceFailFinish fires only when the first run of a startup cycle fails.
     */
    public interface OnTaskRunListener {
        /**
         * Called after a run in which every status entry is true, before the manager's own
         * systemStartupFinish calls.
         */
        void onProjectSuccessFinish();

        void onProjectOnceFailFinish();
    }
}
