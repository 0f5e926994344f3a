/*
 * Gathers route paths and argument keys as compile-time String and int constants in one interface,
 * so callers can name a screen or service by string. Top-level prefixes such as PLAYER or PAY hold
 * one segment, and most routes join a prefix to a name, giving paths like
 * "/player/LocalPlayerActivity" or, with a service segment, "/chat/service/IMModelServiceImpl".
 * Nested interfaces group these by feature and reuse the outer prefixes. Every value is a constant
 * expression, so the compiler folds each concatenation into one literal and copies it into the
 * code that uses it; changing a value means recompiling those users. Values without a leading
 * slash, such as the args_ and key_ names, are keys rather than paths.
 */
package com.pelvitec.movie.commonsdk.core;

/**
 * 描    述：统领全盘，未来有很多尚未确定的模块或者功能,一起放在这里
 */
public interface RouterHub {
    /**
     * Every field of an interface is implicitly public static final. Changing one of these
     * prefixes moves every route built from it. Routes that spell the same prefix as a literal,
     * such as PlayerComponent.PLAYER_BIZ_SERVICE or the MODULE_PAY entries, keep the old text.
     */
    String APP = "/app";
    String USER = "/user";
    String PLAYER = "/player";
    String CHAT = "/chat";
    String HOME ="/home";
    String LIVE = "/live";
    String PAY = "/pay";
    String SHARE = "/share";
    String COLLECT = "/collect";
    /**
     * The field name reads OPERAION, but the string is "/operation", and that string is what
     * OperationComponent's paths begin with.
     */
    String OPERAION = "/operation";
    String COMMUNITY = "/community";
    String RED_POINT = "/red";
    String SEARCH = "/search";
    String SERVICE = "/service";
    String GAME = "/game";
    String PERMISSION = "/permission";
    String UPLOAD = "/upload";
    String RESULT = "/result";

    /**
     * This prefix already has two segments, so IMG_SEARCH_RESULT_FRAGMENT comes out as
     * "/img/search/ImgSearchResultFragment", three segments deep.
     */
    String IMG_SEARCH = "/img/search";

    String CACHE = "/cache";

    String AGENT = "/agent";

    String LITTLE_VIDEO = "/little_video";

    String SVIDEO = "/svideo";

    String CONTENT = "/content";

    String UPDATE = "/update";

    String DIALOG = "/dialog";

    String FB = "/fb";

    String SYSTEM_SETTING = "/system_setting";

    /**
     * This value and the next have no leading slash and no prefix. They are used as plain key
     * text, not joined to a group like the paths around them.
     */
    String APP_MAIN_ACTIVITY_ARGS_ENTER_FIRST = "args_enter_first";

    String APP_MAIN_ACTIVITY_ARGS_IS_NEW_USER = "args_is_new_user";

    String ACTRESS = "/actress";

    String NET = "/net";

    String HOTFIX = "/hotfix";

    String SEARCH_LIKE = "/search_like";

    String AV = "/av";

    /**
     * PLAYER + "/LocalPlayerActivity" is a constant expression, folded at compile time to
     * "/player/LocalPlayerActivity". The next two are built the same way.
     */
    String APP_LOCAL_PLAYER = PLAYER + "/LocalPlayerActivity";
    String APP_CASET_SCREEN_TIPS = PLAYER + "/CastScreenTipsActivity";
    String APP_LONG_VIDEO_REVIEW_DETAIL = PLAYER + "/LongVideoDetailPlayerActivity";

    String APP_MAIN_ACTIVITY = APP + "/MainActivity";
    String APP_SPLASH_ACTIVITY = APP + "/SplashActivity";

    String APP_AV_MOVIE_ACTIVITY = APP+"/AvMovieListActivity";

    String APP_PLAYER = PLAYER + "/HPlayerActivity";

    String PAY_NEW_WALLET = PAY + "/WalletNewActivity";

    /**
     * APP_SEARCH ends in the same name as SEARCH_SEARCH further down, but the prefixes differ:
     * "/app/SearchNewFragment" versus "/search/SearchNewFragment". So they are two distinct paths.
     */
    String APP_CLASSIFY_FRAGMENT = APP + "/ClassifyFragment";
    String APP_SEARCH = APP + "/SearchNewFragment";
    String APP_SEARCH_ACTIVITY = APP + "/SearchActivity";
    String APP_SEARCH_RESULT_ACTIVITY = APP + "/SearchResultActivity";

    /**
     * It shares its last segment with PAY_CHARGE_RECORD, but the prefixes give
     * "/live/ChargeRecordActivity" versus "/pay/ChargeRecordActivity".
     */
    String LIVE_CHARGE_RECORD = LIVE + "/ChargeRecordActivity";

    /**
     * A nested interface sees the enclosing interface's fields by simple name, so COMMUNITY here
     * is RouterHub.COMMUNITY, "/community", and needs no qualifier.
     */
    interface CommunityComponent {
        String COMMUNITY_FRAGMENT = COMMUNITY + "/CommunityFragment";
        // 社区主页 - Activity
        String COMMUNITY_HOME_ACTIVITY = COMMUNITY + "/CommunityHomeActivity";
        // 社区--创作
        String COMMUNITY_PREVIEW_ACTIVITY = COMMUNITY + "/CommunityPreviewActivity";
        // 创作发布专业版界面 - Activity
        String COMMUNITY_POST_CONTENT_ACTIVITY = COMMUNITY +"/PostCommunityActivity";
        // 社区--创作活动选择入口
        String POST_RECOMMEND_ACTIVITY = COMMUNITY +"/PostRecommendActivity";
        // 社区标签详情 Activity
        String COMMUNITY_TAG_DETAIL_ACTIVITY = COMMUNITY +"/CommunityTagDetailActivity";
        // 帖子详情 Activity
        String COMMUNITY_DETAIL_ACTIVITY = COMMUNITY +"/CommunityDetailActivity";
        // 编辑帖子 - 最新列表
        String COMMUNITY_EDIT_LIST_POSTS = COMMUNITY +"/CommunityEditListFragment";

        // 求片列表
        String COMMUNITY_QUERY_POSTS = COMMUNITY +"/CommunityQueryPostsFragment";

        // 编辑帖子 - 最热列表，同一样式
        String COMMUNITY_EDIT_LIKE_LIST_POSTS = COMMUNITY +"/CommunityLikeEditFragment";
        // 编辑帖子
        String COMMUNITY_EDIT_POSTS = COMMUNITY +"/CommunityEditFragment";

        // 有求必应申请入口
        String COMMUNITY_APPLY_MOVIE_DETAIL_ACTIVITY = COMMUNITY + "/CommunityApplyMovieDetailActivity";
        // 申请求片成功入口
        String COMMUNITY_FUSH_MOVIE_ACTIVITY = COMMUNITY + "/FushMovieActivity";
        // 有求必应我的申请入口
        String COMMUNITY_MY_APPLY_MOVIE_ACTIVITY = COMMUNITY + "/MyApplyMovieMainActivity";

        // 一块钱相亲
        String COMMUNITY_ONE_DOLLAR_DATING_ACTIVITY = COMMUNITY + "/OneDollarDatingActivity";
        String COMMUNITY_ONE_DOLLAR_DATING_FRAGMENT = COMMUNITY + "/OneDollarDatingFragment";

        // 下注记录
        String COMMUNITY_INVEST_RECORD_ACTIVITY = COMMUNITY + "/InvestRecordActivity";
        // 我的投注
        String COMMUNITY_MY_INVEST_ACTIVITY = COMMUNITY + "/MyInvestActivity";

        // ---------------------------------- service start ----------------------------------
        String ARGS_COMMUNITY_POST_TYPE = "args_community_post_type";// 社区发帖类型，普通还是专业版
        String ARGS_COMMUNITY_DATA_SIZE = "args_community_data_size";// 社区更多列表数据
        String ARGS_COMMUNITY_POST_TAG_IDS = "args_community_post_tag_ids";// 活动分类id

        String ARGS_TITLE = "args_post_recommend_title";// 活动标题
        String ARGS_SBU_TITLE = "args_post_recommend_sub_title"; // 二级活动标题
        String ARGS_POST_VID = "args_post_recommend_vid"; // 活动id
        String ARGS_POST_VTYPE= "args_post_recommend_vtype"; // 二级活动类型
        /**
         * These two service routes have no "/service" segment, unlike ChatComponent's.
         * COMMUNITY_MODEL_SERVICE is therefore "/community/CommunityModelServiceImpl", only two
         * segments.
         */
        String COMMUNITY_MODEL_SERVICE = COMMUNITY + "/CommunityModelServiceImpl";
        String COMMUNITY_BIZ_SERVICE = COMMUNITY + "/CommunityBizServiceImpl";
    }

    /**
     * SHARE names both a String field and the empty nested interface further down. In an
     * expression the variable wins, so BIZ is "/share/service/ShareBizServiceImpl".
     */
    interface ShareComponent {
        String BIZ = SHARE + "/service/ShareBizServiceImpl";
        String MODEL = SHARE + "/service/ShareModelServiceImpl";
    }

    // 聊天 - chat
    interface ChatComponent {
        String CHAT_LIST_ACTIVITY = CHAT + "/ChatMainActivity";
        String CHAT_SESSION_ACTIVITY = CHAT + "/ChatActivity";

        String CHAT_ORDER_SESSION_ACTIVITY = CHAT + "/OrderChatActivity";
        /**
         * These are keys, not routes, so they carry no CHAT prefix.
         */
        String ARGS_CHAT_SESSION_FROM_UID = "args_chat_session_from_uid";
        String ARGS_ORDER_CHAT_SESSION_WORK_CODE = "args_order_chat_session_work_code";

        /**
         * With the "/service" segment added, these resolve to three-segment paths such as
         * "/chat/service/IMModelServiceImpl".
         */
        String CHAT_MODEL_SERVICE = CHAT + "/service/IMModelServiceImpl";
        String CHAT_BIZ_SERVICE = CHAT + "/service/IMBizServiceImpl";

        String CHAT_SOCKET_SERVICE = CHAT + "/service/SocketServiceImpl";
        String CHAT_MODEL_LF_SERVICE = CHAT + "/service/IMModelLfServiceImpl";
        /**
         * This service is built on CHAT, not RED_POINT, so its path begins "/chat/service/".
         * RedPointComponent's service begins "/red/service/".
         */
        String RED_BIZ_SERVICE = CHAT + "/service/RedBizServelImpl";


    }

    /**
     * Both LiveComponent and Live build on the "/live" prefix. The split only groups names; it
     * changes no path.
     */
    interface LiveComponent {
        String LIVE_MODEL_SERVICE = LIVE + "/service/LiveModelServiceImpl";
        String LIVE_BIZ_SERVICE = LIVE + "/service/LiveBizServiceImpl";

    }

    interface RedPointComponent {
        String RED_POINT_BIZ_SERVICE = RED_POINT + "/service/MessageBizServiceImpl";
    }

    interface Live {
        /**
         * This HOME is declared inside Live and hides the outer RouterHub.HOME ("/home") within
         * Live. The field itself is "/live/HLiveHomeFragment", and any unqualified HOME added to
         * Live would mean this value.
         */
        String HOME = LIVE + "/HLiveHomeFragment";

        String HOME_ACTIVITY = LIVE + "/HomeActivity";

        String MY_LIVE = LIVE + "/MyLiveInfoActivity";
    }

    interface PayComponent {
        String PAY_MODEL_SERVICE = PAY +"/service/PayModelServiceImpl";
    }

    interface SystemSettingComponent {
        String SYSTEM_SETTING_SERVICE = SYSTEM_SETTING + "/service/SystemSettingServiceImpl";
        String SYSTEM_SETTING_MODEL_SERVICE = SYSTEM_SETTING + "/service/SystemSettingModelServiceImpl";
    }

    /**
     * It is declared among the nested interfaces, but placement has no effect. RouterHub.PLAYER is
     * the same field as PLAYER, so this is "/player/ThrowingScreenActivity".
     */
    String APP_THROWING_SCREEN_PLAYER = RouterHub.PLAYER + "/ThrowingScreenActivity";

    interface NetComponent {
        /**
         * Unlike most service routes here, these names end in Service, not Impl. The path is still
         * the prefix plus "/service/" plus that name.
         */
        String NET_MODEL_SERVICE = NET + "/service/NetModelService";
        String NET_BIZ_SERVICE = NET + "/service/NetBizService";

    }

    /**
     * The nested interface has no members. In expressions such as SHARE_ACTIVITY_WEB further down,
     * SHARE still means the String "/share", since a variable obscures a type of the same name.
     */
    interface SHARE {
    }

    String COMMENT = "/comment";

    /**
     * COMMENT is declared just above, so this is "/comment/CommentModelServiceImpl". Like the
     * community services, it has no "/service" segment.
     */
    String COMMENT_MODEL_SERVICE = COMMENT + "/CommentModelServiceImpl";

    /**
     * LVideo.HOME_FRAGMENT holds the same string as LVideoComponent.LVIDEO_HOME_FRAGMENT,
     * "/little_video/LVideoFragment". Both names lead to one route, and changing one without the
     * other splits them.
     */
    interface LVideo {
        //视频主页
        String HOME_FRAGMENT = LITTLE_VIDEO + "/LVideoFragment";
        //热门排行页
        String LVIDEO_HOTRANK_FRAGMENT = LITTLE_VIDEO + "/LVHotRankFragment";
        //关注与粉丝列表
        String ATTENTION_AND_FAN = LITTLE_VIDEO + "/AttentionAndFanFragment";

        //热门话题
        String HOT_TOP_ACTIVITY = LITTLE_VIDEO + "/LVHotTopActivity";
        //我的 上传 上传信息
        String LVIDEO_UPINFO_ACTIVITY = LITTLE_VIDEO + "/UpInfoActivity";
        //移动端 长视频 r6
        String LVIDEO_LONG_REVIEW_ACTIVITY = LITTLE_VIDEO + "/ReviewLongVideoActivity";
        //自制视频列表
        String LVIDEO_LISTINFO_FRAGMENT = LITTLE_VIDEO + "/LVideoInfoListFragment";

        //自制长视频
        String LVIDEO_LONG_UP_FRAGMENT = LITTLE_VIDEO + "/UpLongVideoFragment";

        //自制a区社区等视频
        String LVIDEO_TITLELVIDEO_ACTIVITY = LITTLE_VIDEO + "/TitleLVideoActivity";
        //自制视频上传 需要先在上传信息页 填写标题 内容等
        String LVIDEO_UPLOAD_ACTIVITY = LITTLE_VIDEO + "/UploadLVideoActivity";
        //填写视频标签等
        String LVIDEO_SELECT_LABEL_ACTIVITY = LITTLE_VIDEO + "/SelectLabelActivity";
        //短视频封面主页
        String LVIDEO_WORKS_NEW_ACTIVITY = LITTLE_VIDEO + "/WorksListNewActivity";
        //短视频 我的作品列表
        String LVIDEO_WORKS_FRAGMENT = LITTLE_VIDEO + "/MyLVideoWorksFragment";
        //我的购买
        String LVIDEO_MY_PURCHASE_ACTIVITY = LITTLE_VIDEO + "/MyPurchaseFragment";

        //视频封面的信息页 可以新建封面
        String LVIDEO_INFO_ACTIVITY = LITTLE_VIDEO + "/LVideoInfoActivity";
        //视频封面页area A3区
        String LVIDEO_UPLOADLAREA_ACTIVITY = LITTLE_VIDEO + "/UploadLAreaActivity";
        //视频审核页 区
        String LVIDEO_REVIEW_ACTIVITY = LITTLE_VIDEO + "/ReviewLVideoActivity";

        //封面单个视频信息页  视频详情描述
        String LVIDEO_SINGLE_VIDEO_ACTIVITY = LITTLE_VIDEO + "/LVideoSingleVideoActivity";
        //等级中心
        String LVIDEO_LEVEL_CENTER_ACTIVITY = LITTLE_VIDEO + "/LevelCenterActivity";

        //视频做标引
        String LVIDEO_SELECT_PIC_ACTIVITY = LITTLE_VIDEO + "/SelectPicActivity";

        //原创声明
        String LVIDEO_EXPLANATION_ACTIVITY = LITTLE_VIDEO + "/UploadExplanationActivity";

        /**
         * Same string as SearchResultGroup.SEARCH_RESULT_SHORT_VIDEO,
         * "/little_video/SearchResultShortVideoFragment".
         */
        String LVIDEO_SEARCH_RESULT = LITTLE_VIDEO + "/SearchResultShortVideoFragment";

        //举报
        String LVIDEO_REPORT_ACTIVITY = LITTLE_VIDEO + "/ReportActivity";
        //做视频编辑
        String LVIDEO_SELECT_VIDEO_CUT_ACTIVITY = LITTLE_VIDEO + "/VideoCutActivity";
        //自己喜欢小视频
        String MY_LIKE_LVIDEO = LITTLE_VIDEO + "/MyLikeLVideoFragment";
        //精简视频
         String LVIDEO_SIMPLE_UI_PLAYER = LITTLE_VIDEO + "/SimpleUIShortPlayerActivity";

    }

    interface LVideoComponent {
        /**
         * A key with no prefix, unlike the two paths after it.
         */
        String ARG_L_VIDEO_HAS_BACK = "arg_l_video_has_back";
        String LVIDEO_HOME_FRAGMENT = LITTLE_VIDEO + "/LVideoFragment";
        String LVIDEO_HOT_FRAGMENT = LITTLE_VIDEO + "/LVHotFragment";

    }

    /**
     * The routes here build on SVIDEO ("/svideo"). The last two add "/service", for example
     * "/svideo/service/SvOprateServiceImpl".
     */
    interface SVideoComponent {
        String SVIDEO_SORT_CLASSIFY_ACTIVITY = SVIDEO + "/SortClassifyActivity";
        String SVIDEO_MAIN_FRAGMENT = SVIDEO + "/ShortVideoMainFragment";
        String SVIDEO_VIDEO_FRAGMENT = SVIDEO + "/ShortVideoFragment";
        String SVIDEO_ATTENTIONLIST_FRAGMENT = SVIDEO + "/ShortAttentionListFragment";
        String SVIDEO_ATTENTIONDETAIL_FRAGMENT = SVIDEO + "/ShortAttentionDetailFragment";
        String SVIDEO_OPRATE_SERVICE = SVIDEO + "/service/SvOprateServiceImpl";
        String SUBSCRIBE_USER_SERVICE = SVIDEO + "/service/SubscribeUserServiceImpl";

    }

    /**
     * These sit on the outer interface but share SVideoComponent's prefix, so they join the same
     * "/svideo" group.
     */
    String SVIDEO_COLLECT_FRAGMENT = SVIDEO + "/SVideoCollectFragment";
    String SVIDEO_PLAYER_FRAGMENT = SVIDEO + "/SvPlayerFragment";
    String SVIDEO_SEARCH_FILTER_FRAGMENT = SVIDEO + "/SVideoSearchFilterFragment";
    String SVIDEO_SEARCH_RESULT_FRAGMENT = SVIDEO + "/SVideoSearchResultFragment";
    String SVIDEO_TYPE_CONTAINS_FRAGMENT = SVIDEO + "/SVideoTypeContainsFragment";

    /**
     * 主页模块
     */
    interface HomeComponent {
        /**
         * HomeComponent declares no HOME field of its own, so HOME here is the outer "/home". That
         * differs from Live, where HOME is redefined.
         */
        String HOME_GROUP_CHANNEL_FRAGMENT = HOME + "/PersonalChannelFragment";
        String NEWER_HOME_FRAGMENT = HOME + "/NewerHomeFragment";

        String HOME_FRAGMENT = HOME + "/HomeFragment";
        /**
         * This key has the same text as PlayerComponent.ARGS_VIDEO_ID, "args_video_id", so the two
         * names can be used in place of each other.
         */
        String ARGS_VIDEO_ID = "args_video_id";
        String ARGS_IS_THIRD_PARTY_VIDEO = "args_is_third_party_video";
        String ARGS_VODNUMBER = "args_vodnumber";
        String ARGS_FEMALE_LIST = "args_female_list";
        String ARGS_UP_INFO = "args_up_info";
        String ARGS_ISSUE_INFO = "args_issue_info";

        String ACTRESS_VIDEO_INFO_FRAGMENT = HOME + "/VideoInfoFragment";

        String HOME_GROUP_COLUMN_FLOW_FRAGMENT = HOME + "/ColumnFlowFragment";
        String HOME_GROUP_COLUMN_FRAGMENT = HOME +"/ColumnFragment";

        String HOME_GROUP_COLUMN_UP_FRAGMENT = HOME +"/ColumnUpFragment";

         String HOME_GROUP_MOREFLOW_FRAGMENT = HOME + "/GroupMoreflowFragment";
    }

    /**
     * 模块
     */
    interface UserComponent {
        /*******用户模块********/
        String USER_SERVICE = USER + "/service/UserServiceImpl";
        /**
         * USER_SERVICE and USER_NEW_SERVICE use the "/service" segment. USER_BOTTOM_BAR and
         * USER_MY_CUSTOMER_SERVICE do not, for example "/user/BottomBarActivity".
         */
        String USER_NEW_SERVICE = USER + "/service/UserNewServiceImpl";
        String USER_BOTTOM_BAR = USER + "/BottomBarActivity";
        String USER_MY_CUSTOMER_SERVICE = USER + "/MyCustomerServiceFragment";

        /**
         * 请求登录用户
         */
        int LOGIN_REQUEST_CODE = 0x811C;

        /**
         * 登录成功
         */
        int LOGIN_CONFIRM = 1;

        /**
         * 登录取消
         */
        int LOGIN_CANCEL = 0;

        /**
         * 登录带参key
         */
        String LOGIN_PARAMS_TOKEN = "login_params_token";

        /**
         * 登录带参key
         */
        String LOGIN_PARAMS_BRAND = "login_params_brand";

        /**
         * One route followed by two plain keys. Only the route carries the USER prefix.
         */
        String USER_RANK_LIST = USER + "/CreatorMostFragment";
        String ARGS_RANK_RANGE = "args_rank_range";
        String ARGS_RANK_TYPE = "args_rank_type";

        /**
         * The field name says setting, but the path points at "/user/ClearCacheActivity".
         */
        String USER_SETTING = USER + "/ClearCacheActivity";

    }

    /**
     * MainComponent holds only keys, no paths, so none of its values start with a slash.
     */
    interface MainComponent {
        /********************* 闪屏页 start ***************************/
        /********闪屏类型***********/
        String ARGS_LAUNCHER_TYPE = "args_launcher_type";

        /*****闪屏模块的事件key***/
        String KEY_TOUCH_MY_LIKE = "key_touch_my_like";
        /**
         * Each of these is a separate key string. Two of them sharing a value would make them
         * indistinguishable.
         */
        String KEY_TOUCH_LVIDEO = "key_touch_lvideo";
        String KEY_TOUCH_VIDEO_USER = "key_touch_video_user";
        String KEY_TOUCH_SEARCH = "key_touch_search";
        /********************* 闪屏页 end ***************************/
    }

    /**
     * CONTENT_BIZ_SERVICE and CONTENT_SERVICE sit directly under "/content", with no "/service"
     * segment.
     */
    interface ContentComponent {
        String CONTENT_BIZ_SERVICE =  CONTENT + "/ContentBizServiceImpl";
        String CONTENT_VIDEO_COLLECT = CONTENT + "/VideoCollectFragment";
        String CONTENT_COLLECT = CONTENT + "/MyCollectFragment";
        String CONTENT_SERVICE = CONTENT+"/ContentModelService";
    }

    interface PlayerComponent {
        String ARGS_VIDEO_DETAIL = "args_video_detail";
        String ARGS_VIDEO_OPEN_COMMENT = "args_video_open_comment";
        /**
         * Despite the field name, the key text is "args_video_open_comment_id". It starts like
         * ARGS_VIDEO_OPEN_COMMENT but is a separate key.
         */
        String ARGS_VIDEO_COMMENT_ID = "args_video_open_comment_id";

        String ARGS_VIDEO_PLAY_TYPE_ID = "args_video_play_type_id";
           String ARGS_VIDEO_IS_ACTIVITY = "args_video_is_activity";
        String ARGS_VIDEO_ADDRESS = "args_video_address";


        String PLAYER_SERVICE = PLAYER+"/service/PlayerService";
        String PLAYER_DETAIL_ACTIVITY = PLAYER+"/DetailPlayerActivity";

        /**
         * Written as a literal, yet it equals PLAYER + "/service/PlayerBizService". It will not
         * follow a change to PLAYER.
         */
        String PLAYER_BIZ_SERVICE =  "/player/service/PlayerBizService";
        String ARGS_VIDEO_ID = "args_video_id";

    }

    interface AgentComponent {
        /**
         * Both build on AGENT, giving "/agent/service/AgentSevice" and
         * "/agent/service/AgentModelSevice" exactly as spelled.
         */
        String AGRENT_SERVICE = AGENT+"/service/AgentSevice";
        String AGRENT_MODEL_SERVICE = AGENT+"/service/AgentModelSevice";
    }

    /**
     * Only CACHE_SERVICE has the "/service" segment. The others are two-segment paths such as
     * "/cache/MyCacheActivity".
     */
    interface CacheComponent {
        String CACHE_SERVICE = CACHE+"/service/CacheService";
        String CACHE_CACHE_RESULT = CACHE + "/SearchCacheResultActivity";
        String CACHE_CON_CURRENT = CACHE + "/ConCurrentActivity";
        String CACHE_FOLDER_DETAIL = CACHE + "/FolderDetailActivity";
        String CACHE_MY_CACHE = CACHE + "/MyCacheActivity";
    }

    /**
     * These literals begin with "/pay", the same text as PAY, but are not built from it.
     */
    interface MODULE_PAY {
        String PAY_SERVICE = "/pay/service/PayService";
        String PAY_PW_SERVICE = "/pay/service/PayPwServiceImpI";

        String PAY_GAME_PW_SERVICE = "/pay/service/PayGamePwServiceImpI";
    }

    /**
     * The two service routes add "/service"; the two screens do not, for example
     * "/game/SearchGameActivity".
     */
    interface GameComponent {
        String GAME_CENTER_HORIZONTAL = GAME+"/GameCenterHorizontalActivity";
        String GAME_CENTER_SEARCH = GAME+"/SearchGameActivity";
        String GAME_CENTER_MODEL_SERVICE = GAME+"/service/GameModelServiceImpl";
        String GAME_CENTER_BIZ_MODEL_SERVICE = GAME+"/service/GameBizModelServiceImpl";
    }

    interface FBComponent {
        String FB_BIZ_SERVICE =  FB+"/service/FBBizServiceImpl";
        /**
         * FB_FEEDBACK is also placed under "/service", giving "/fb/service/FeedBackHFragment".
         */
        String FB_FEEDBACK = FB+"/service/FeedBackHFragment";
    }

    interface CollectComponent {
        String COLLECT_SERVICE = COLLECT + "/service/CollectServiceImpl";
    }

    interface PermissionComponent{
        String PERMISSION_CHECK = PERMISSION + "/service/PermissionCheckServiceImpl";
    }

    interface UploadComponent{
        /**
         * Each entry in this group, the two Tips ones included, lives under "/upload/service/".
         */
        String UPLOAD_TIPS_SERVICE = UPLOAD+"/service/UploadTipsActivity";
        String UPLOAD_TIPS_PC_SERVICE = UPLOAD+"/service/UploadTipsPcActivity";
        String UPLOAD_SERVICE = UPLOAD+"/service/UploadServiceImpl";
        String UPLOAD_MANAGER_SERVICE = UPLOAD+"/service/UploadManagerServiceImpl";
        String UPLOAD_INFO_SERVICE = UPLOAD+"/service/UploadInfoServiceImpl";
        String UPLOAD_COMMUNITY_SERVICE = UPLOAD+"/service/UploadCommunityImpl";
        String UPLOAD_VIDEO_SERVICE = UPLOAD+"/service/UploadVideoServiceImpl";
        String UPLOAD_SELECT_PIC_SERVICE = UPLOAD+"/service/SelectPicServiceImpl";

        String UPLOAD_CONVERSION_RENAME_SERVICE = UPLOAD+"/service/ConversionRenameServiceImpl";
    }

    interface OperationComponent{
        /**
         * Built on OPERAION, so each path starts "/operation/service/".
         */
        String OPERATION_BIZ_SERVICE = OPERAION+"/service/OperationBizServiceImpl";

        String EVENT_POINT_BIZ_SERVICE = OPERAION + "/service/EventPointServiceImpl";
        String EVENT_POINT_BIZ_NON_SERVICE = OPERAION + "/service/EventPointNonServiceImpl";
    }

    interface SearchComponent {

        /**
         * These build on SVIDEO, not SEARCH. SEARCH_RESULT_LV_FILTER holds the same string as
         * SearchResultGroup.SEARCH_RESULT_LONG_VIDEO.
         */
        String SEARCH_RESULT_LV_FILTER = SVIDEO + "/SearchResultLongVideoFilterFragment";
        String SEARCH_RESULT_LV = SVIDEO + "/SearchResultLongVideoFragment";
        String IMG_SEARCH_RESULT_FRAGMENT = IMG_SEARCH + "/ImgSearchResultFragment";
        String ARGS_IMG_PATH = "args_img_path";
                /**
                 * SEARCH_LIKE is "/search_like", a prefix separate from "/search", so this is
                 * "/search_like/service/SearchLikeService".
                 */
                String SEARCH_LIKE_SERVICE = SEARCH_LIKE + "/service/SearchLikeService";

    }

    interface DialogComponent {
        String POPUP_WINDOW_SERVICE = DIALOG +"/service/PopupWindowService";
    }

    /**
     * Gathers result routes from three prefixes. The short and long video entries repeat strings
     * defined in LVideo and SearchComponent.
     */
    interface SearchResultGroup {
        String SEARCH_RESULT_USER = USER + "/SearchResultUserFragment";
        String SEARCH_RESULT_SHORT_VIDEO = LITTLE_VIDEO + "/SearchResultShortVideoFragment";
        String SEARCH_RESULT_LONG_VIDEO = SVIDEO + "/SearchResultLongVideoFilterFragment";
    }

    interface LittleVideoComponent {

        /**
         * LVIDEO_SERVICE is declared further down in the outer interface. As a constant it is
         * folded in here whatever the order, giving "/lvideo/service/LVideoModelServiceImpl".
         */
        String LVIDEO_MODEL_SERVICE = LVIDEO_SERVICE + "/service/LVideoModelServiceImpl";
        String LVIDEO_SHARE_POST= LVIDEO_SERVICE + "/service/SharePostServiceImpl";
        String LVIDEO_DOWNLOAD_MODEL_SERVICE = LVIDEO_SERVICE + "/service/VideoDownloadServiceImpl";
        String LVIDEO_DATA_SERVICE = LVIDEO_SERVICE + "/service/VideoDataServiceImpl";

    }

    interface UpdateComponent {
        String UPDATE_SERVICE = UPDATE + "/service/UpdateService";
        String UPGRADE_SERVICE = UPDATE + "/service/UpgradeService";
    }

    interface ADComponent{
        /**
         * These literals begin with "/ad", the same text as the AD field below, but are not built
         * from it.
         */
        String FETCH_AD_SERVICE = "/ad/service/ADService";
        String FETCH_AD_MODEL_SERVICE = "/ad/service/ADModelService";
        String FETCH_NOTICE_SERVICE = "/ad/service/NoticeBizService";
        String FETCH_NOTICE_MESSAGE_SERVICE = "/ad/service/NoticeMessageBizService";
        String FETCH_MARQUEE_SERVICE = "/ad/service/MarqueeServiceImpl";
    }

    String AD = "/ad";

    interface HotfixComponent{

        /**
         * Resolves to "/hotfix/service/HotfixBizServiceImpl".
         */
        String BIZ_SERVICE = HOTFIX+"/service/HotfixBizServiceImpl";

    }


    /**
     * There are three login routes, "/user/LoginActivity", "/user/LoginNewActivity" and
     * "/user/LoginRegisterActivity" further down. Each name is a separate path.
     */
    String USER_LOGIN_ACTIVITY = USER + "/LoginActivity";
    String USER_LOGIN_NEW_ACTIVITY = USER + "/LoginNewActivity";
    String USER_HISTORY = USER + "/MyHistoryFragment";//历史
    String USER_MESSAGE = USER + "/MessageNewActivity";//消息
    /**
     * See APP_SEARCH: the same name under "/search" rather than "/app".
     */
    String SEARCH_SEARCH = SEARCH + "/SearchNewFragment";//搜索
    String USER_NEW_MESSAGE = USER + "/MessageActivity";//消息
    String USER_SYSTEM_ACTIVITY = USER + "/SystemActivity";//系统消息页面
    String USER_NEW_LOGIN_ACTIVITY = USER + "/LoginRegisterActivity";//仿pm登录
    String USER_REDEMPTION_CODE = USER + "/RedemptionCodeActivity";//兑换码入口
    String USER_QUESTION_DETAIL = USER + "/QuestionDetailActivity";

    String USER_STATE_NUM = USER + "/SearchStateNumActivity";//入口
    String USER_SIGNATURE =  USER + "/SignatureActivity";//入口

    //充值
    String PAY_VIP = PAY + "/VipBuyNewActivity";//新版领过充值屏蔽
    String PAY_VIP_NEW_FRAGMENT = PAY + "/VipBuyNewFragment";//vip页面
    String PAY_VIP_FRAGMENT = PAY + "/VipBuyFragment";//原始版本即旧版本vip页面
    String PAY_WALLET_FRAGMENT = PAY + "/WalletBuyFragment";//充币页面

    //vip套餐特权
    String PAY_VIP_RIGHTS = PAY + "/VipRightsActivity";

    /**
     * These pay screens are two-segment paths, for example "/pay/CashInOderNewActivity" as
     * spelled.
     */
    String PAY_CASHIN_ORDER = PAY + "/CashInOderNewActivity";
    String PAY_CHARGE_RECORD = PAY + "/ChargeRecordActivity";
    String PAY_HELP = PAY + "/RechargeHelpActivity";
    String PAY_LOU_FENG = PAY + "/LoufengPayActivity";
    String PAY_MODIF_YPAY_PASSWORD = PAY + "/ModifyPayPasswordActivity";
    String PAY_NOT_EXIST = PAY + "/NotExistActivity";
    String PAY_PASSWORD = PAY + "/ModifyPasswordActivity";
    String PAY_RECHARGE_RECORD = PAY + "/UploadRechargeRecordActivity";
    String PAY_WITHDRAW_CHECK = PAY + "/WithdrawCheckActivity";
    String PAY_WITHDRAW_TIPS = PAY + "/WalletWithdrawTipsActivity";
    String PAY_WITHDRAW_TUTORIALS = PAY + "/WalletTutorialsActivity";

    String SEARCH_RESULT = SEARCH + "/SearchResultNewFragment";//搜索搜索界面
    String SEARCH_CONTENT = SEARCH + "/SearchContentFragment";
    String SEARCH_FILTER = SEARCH + "/SearchFilterFragment";
    String SEARCH_SERVICE = SEARCH + "/SearchServiceImpl";

    /**
     * Uses the literal group "/common", the same one COMMON_WEB uses at the end, rather than any
     * prefix field.
     */
    String SHARE_PAY_HELPER = "/common/PayHelperActivity";

    String USER_BIND_INFO = USER + "/BindInfoActivity";

    /**
     * Two plain keys for search screens. They carry no prefix.
     */
    String ARG_SEARCH_TYPE = "arg_search_type";
    String ARG_SEARCH_INTO_LOCATION = "arg_search_into_location";

    /**
     * Two distinct int values, 1 and 2.
     */
    int VALUE_SEARCH_INTO_HOME = 1;
    int VALUE_SEARCH_INTO_LITTLE_VIDEO = 2;

    /**
     * As with ShareComponent, SHARE resolves to the String field, giving
     * "/share/ShareWebViewActivity".
     */
    String SHARE_ACTIVITY_WEB = SHARE + "/ShareWebViewActivity";//web 界面
    String SHARE_FRAGMENT_WEB = SHARE + "/ShareWebViewNewFragment";//web 界面

    String USER_SWITCH = USER + "/SwitchActivity";//账号管理
    String SHARE_NORMAL_ACTIVITY_WEB = SHARE + "/NormalWebViewActivity";//普通 web 界面
    String AGENT_INCOME = AGENT + "/AgentIncomeActivity";//我的代理收益页面

    /**
     * The game-center screens here build on AGENT, not GAME, so they live under "/agent".
     */
    String AGENT_GAME_CENTER = AGENT + "/GameCenterActivity";//游戏中心
    String AGENT_GAME_CENTER_K = AGENT + "/GameCenterKFragment";//游戏中心
    String AGENT_GAME_CENTER_NEW = AGENT + "/GameCenterNewFragment";//游戏中心
    String AGENT_GAME_CENTER_2 = AGENT + "/GameCenter2Fragment";//游戏中心-2
    String AGENT_GAME_CENTER_3 = AGENT + "/GameCenter3Fragment";//游戏中心-3

    String AGENT_GAME_CENTER_NEW_MAIN = AGENT + "/GameCenterNewMainActivity";//游戏中心总入口（多游戏）

    String AGENT_GAME_PROMOTIONS = AGENT + "/PromotionsActivity";//优惠活动
    String AGENT_GAME_ACTIVITY = AGENT + "/GameActivityDetailActivity";//优惠活动详情


    String PAY_PRIVILEGE_INTRO = PAY + "/PrivilegeIntroActivity";//特权详情 上传专用

    String USER_MAKE_MONEY = USER + "/MakeMoneyActivity";//赚钱页面
    String AGENT_QUOTA_CONVERSION = AGENT + "/QuotaConversionActivity";//额度转换
    String AGENT_UNIVERSAL_PROMOTION_MAIN = AGENT + "/UniversalPromotionMainFragment";//推广入口
    String AGENT_UNIVERSAL_PROMOTION_MAIN_ACTIVITY = AGENT + "/UniversalPromotionMainNewActivity";//推广入口
    String USER_MY_PROMOTION = USER + "/MypromotionActivity";//我的推广
    String USER_PROMOTION_VIP = USER + "/PromotionVipNewActivity";//推广
    String USER_PROMOTION_VIP_FRAGMENT = USER + "/PromotionVipNew1Fragment";
    String USER_PROMOTION_SHARE = USER + "/PromotionShareActivity";


    /**
     * "/lvideo" differs from LITTLE_VIDEO's "/little_video", so LittleVideoComponent's services
     * and the LVideo screens never share a path.
     */
    String LVIDEO_SERVICE = "/lvideo";//自制小视频组件

    /**
     * Resolves to "/search/SearchPartActivity".
     */
    String  SEARCH_RESULT_PART = SEARCH + "/SearchPartActivity";

    /**
     * Resolves to "/user/CreatorMostListActivity". USER_RANK_LIST is the separate
     * "/user/CreatorMostFragment".
     */
    String USER_CREATOR_MOST = USER + "/CreatorMostListActivity";//创作排行榜
    String USER_CREATION_CENTER = USER + "/CreationCenterFragment";//创作中心
    String USER_CREATION_CENTER_NEW = USER + "/CreationCenterNewActivity";//创作中心
    String USER_MY_FRAGMENT = USER + "/MyNewFragment";//自己
    String USER_MY_FRAGMENT_PM = USER + "/MyFragmentNew";//自己
    String USER_EXCHANGE = USER + "/ExchangeFragment";//兑换

    //最新分类
    String ACTRESS_CLASSIFY_NEW_FRAGMENT =  ACTRESS + "/ActressClassifyNewFragment";
    //女优分类fragment
    String ACTRESS_CLASSIFY_FRAGMENT = ACTRESS + "/ActressClassifyFragment";
    // 女优分类收藏act
    String ACTRESS_CLASSIFY_DETAIL_ACTIVITY = ACTRESS + "/ActressDetailActivity";
    // 女优分类搜索  SearchActressActivity
    String ACTRESS_CLASSIFY_SEARCH_ACTIVITY = ACTRESS + "/SearchActressActivity";
    // 女优收藏
    String ACTRESS_COLLECT_FRAGMENT = ACTRESS + "/ActressCollectFragment";
    //最多播放
    String ACTRESS_MOST_PLAY =  ACTRESS + "/MostPlayFragment";
    // 女优信息fragment
    String ACTRESS_ACTRESS_INFO = ACTRESS + "/ActressInfoFragment";
    // 女优信息作品fragment
    String ACTRESS_ACTRESS_INTRO = ACTRESS + "/ActressIntroFragment";

   // 分类内所有最多播放
    String ACTRESS_CLASSIFY_ALL_DETAIL_ACTIVITY = ACTRESS + "/ActressInfoAllAvNewFragment";

    /**
     * Both build on SEARCH, giving two-segment paths under "/search".
     */
    String SEARCH_MCN_RESULT_ACTIVITY = SEARCH + "/SearchMcnResultActivity";
    String SEARCH_APPLY_MOVIE_ACTIVITY = SEARCH + "/ApplyMovieSearchActivity";
    //影片作品报告
    String SEARCH_COMMIT_ACTIVITY = SEARCH + "/SearchCommitQActivity";
    /**
     * Both use the literal "/smallweb" group, which has no prefix field.
     */
    String SMALL_WEB_ACTIVITY = "/smallweb/SmallWebActivity";
    String SMALL_WEB_MENU = "/smallweb/MiniAppletMenuFragment";

    /**
     * Names and paths differ in places. USER_EDITING_SKILL resolves to
     * "/user/EditingSillActivity", and only that string is matched.
     */
    String USER_EDITING_TOOLS = USER + "/EditingToolsActivity";
    String USER_EDITING_SKILL = USER + "/EditingSillActivity";
    String USER_MY_SEARCH_PROMOTION = USER + "/MySearchPromotionActivity";

    //软件反馈
    String USER_CONFIG = USER + "/FeedBackConfigActivity";
    /**
     * The feedback screens below are separate paths. For example, USER_FEEDBACK_DETAIL is
     * "/user/FeedBackDetailNewActivity" and USER_FEEDBACK_DETAIL_2 is
     * "/user/FeedBackDetail2Activity".
     */
    String USER_FEEDBACK_DETAIL_FRAGMENT = USER + "/FeedBackNewFragment";
    String USER_FEEDBACK_DETAIL = USER + "/FeedBackDetailNewActivity";
    String USER_FEEDBACK_DETAIL_2 = USER + "/FeedBackDetail2Activity";
    String USER_FEEDBACK_ORDER  = USER + "/FeedBackOrderActivity";
    String USER_FEEDBACK_ORDER_2 = USER + "/FeedBackOrder2Activity";
    String USER_FEEDBACK_HISTORY  = USER + "/FeedBackHistoryActivity";


    //模块间接口调用方式

    //反馈服务
    String USER_FEEDBACK_SERVICE_MODEL_SERVICEIMPL = USER+"/FeedBackvServiceModelServiceImpl";
    //头像服务
    String USER_AVATAR_SERVICE_MODEL_SERVICEIMPL = USER+"/AvatarModelServiceImpl";

    //userservice获取用户数据
    String USER_MODEL_SERVICE = USER + "/service/UserModelServiceImpl";

    //专线
    String USER_SDEDICATED_SERVICE_MODEL_SERVICEIMPL = USER+"/DedicatedServiceModelServiceImpl";
    //用户信息接口
    String USER_SERVICE_INFO = USER + "/service/UserInfoService";

    //修改头像界面
    String USER_AVATAR = USER + "/AvatarActivity";

    //修改信息界面
    String USER_MODEL_ACCOUNT_MANAGER = USER + "/AccountManagerListNewActivity";

    /**
     * Scan and identity screens sit under USER. The scan service just below has no "/service"
     * segment.
     */
    String USER_SCAN_LOGIN = USER + "/ScanLoginActivity";

    String USER_SCAN_IDENTIFY_CARD = USER + "/ScanIdentifyCardActivity";
    String USER_SHARE_ACCESS_PRIVILEGE = USER + "/ShareAccessPrivilegeActivity";
    //扫描模块
    String USER_SCAN_MODEL_SERVICEIMPL = USER+"/ScanModelServiceImpl";

    /**
     * Resolves to "/user/LoginConfirmActivity", separate from the login routes above.
     */
    String USER_LOGIN_CONFIRM = USER + "/LoginConfirmActivity";

    /**
     * Resolves to "/user/ShareQRActivity". COMMON_WEB below closes the interface under the literal
     * "/common" group.
     */
    String USER_SHARE_QR = USER + "/ShareQRActivity";
    //抽象
    String COMMON_WEB = "/common/NormalWebFragment";
}
