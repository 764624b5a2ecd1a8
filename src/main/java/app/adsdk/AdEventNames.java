package app.adsdk;

/**
 * adsdk事件名称列表
 *
 */

public class AdEventNames {
    
    /*-*********************************Splash********************************-*/
    /** 开屏加载 */
    public static final String RX_LOAD_SPLASH = "rx_load_splash",

    /** 开屏加载成功 */
    RX_LOAD_SPLASH_SUCCESS = "rx_load_splash_success",

    /** 开屏加载失败 */
    RX_LOAD_SPLASH_FAILURE = "rx_load_splash_failure",

    /** 开屏加载超时 */
    RX_LOAD_SPLASH_TIMEOUT = "rx_load_splash_timeout",

    /** 开屏就绪 */
    RX_SPLASH_READY = "rx_splash_ready",

    /** 开屏 SDK 就绪 */
    RX_SPLASH_SDK_READY = "rx_splash_sdk_ready",

    /** 开屏获取视图 */
    RX_SPLASH_GETVIEW = "rx_splash_getview",

    /** 开屏显示成功 */
    RX_SPLASH_SHOW_SUCCESS = "rx_splash_show_success",

    /** 开屏显示失败 */
    RX_SPLASH_SHOW_FAILURE = "rx_splash_show_failure",

    /** 开屏 点击 */
    RX_SPLASH_CLICK = "rx_splash_click",

    /** 开屏 曝光 */
    RX_SPLASH_NOTICE = "rx_splash_notice",

    /** 开屏跳转 成功 */
    RX_SPLASH_JUMP_SUCCESS = "rx_splash_jump_success",

    /** 开屏跳转 失败 */
    RX_SPLASH_JUMP_FAILURE = "rx_splash_jump_failure",

    /** 开屏 跳转 目标 成功 */
    RX_SPLASH_JUMP_TARGET_SUCCESS = "rx_splash_jump_target_success",

    /** 开屏 跳转 目标 失败 */
    RX_SPLASH_JUMP_TARGET_FAILURE = "rx_splash_jump_target_failure",

    /** 开屏 消失 */
    RX_SPLASH_DISMISS = "rx_splash_dismiss";
    
    
    
    /*-*********************************Inter********************************-*/
    
    /** 插屏加载 */
    public static final String RX_LOAD_INTER = "rx_load_inter",

    /** 插屏加载 成功 */
    RX_LOAD_INTER_SUCCESS = "rx_load_inter_success",

    /** 插屏加载 失败 */
    RX_LOAD_INTER_FAILURE = "rx_load_inter_failure",

    /** 插屏 预加载 */
    RX_PRE_LOAD_INTER = "rx_pre_load_inter",

    /** 插屏 预加载 成功 */
    RX_PRE_LOAD_INTER_SUCCESS = "rx_pre_load_inter_success",

    /** 插屏 预加载 失败 */
    RX_PRE_LOAD_INTER_FAILURE = "rx_pre_load_inter_failure",

    /** 插屏 展示 */
    RX_SHOW_INTER = "rx_show_inter",

    /** 插屏 展示 成功 */
    RX_SHOW_INTER_SUCCESS = "rx_show_inter_success",

    /** 插屏 展示 失败 */
    RX_SHOW_INTER_FAILURE = "rx_show_inter_failure",
    
    /** 插屏 暂停 */
    RX_INTER_PAUSE = "rx_inter_pause",
    
    /** 插屏 恢复 */
    RX_INTER_RESUME = "rx_inter_resume",

    /** 准备好了 */
    RX_INTER_ISREADY = "rx_inter_isReady",

    /** SDK 准备好了 */
    RX_INTER_SDK_ISREADY = "rx_inter_sdk_isReady",

    /** 展示成功 */
    RX_INTER_SHOWSUCCESS = "rx_inter_showsuccess",

    /** 展示失败 */
    RX_INTER_SHOWFAILURE = "rx_inter_showfailure",

    /** 展示进度 */
    RX_INTER_SHOWPROGRESS = "rx_inter_showprogress",

    /** 点击 */
    RX_INTER_CLICK = "rx_inter_click",

    /** 曝光 */
    RX_INTER_NOTICE = "rx_inter_notice",

    /** inter跳转成功 */
    RX_INTER_JUMP_SUCCESS = "rx_inter_jump_success",

    /** inter跳转失败 */
    RX_INTER_JUMP_FAILURE = "rx_inter_jump_failure",

    /** inter跳转目标成功 */
    RX_INTER_JUMP_TARGET_SUCCES = "rx_inter_jump_target_succes",

    /** inter跳转目标失败 */
    RX_INTER_JUMP_TARGET_FAILURE = "rx_inter_jump_target_failure",

    /** inter关闭 */
    RX_INTER_CLOSE = "rx_inter_close",

    /** inter结束卡 */
    RX_INTER_ENDCARD = "rx_inter_endcard";

    /*-*********************************Native********************************-*/
    
    /** 原生加载 */
    public static final String RX_LOAD_NATIVE = "rx_load_native",

    /** 原生加载失败 */
    RX_LOAD_NATIVE_FAILURE = "rx_load_native_failure",

    /** 原生加载超时 */
    RX_LOAD_NATIVE_TIMEOUT = "rx_load_native_timeout",

    /** 原生渲染成功 */
    RX_NATIVE_RENDER_SUCCESS = "rx_native_render_success",

    /** 原生渲染 */
    RX_NATIVE_RENDER = "rx_native_render",

    /** 原生曝光 */
    RX_NATIVE_NOTICE = "rx_native_notice",

    /** 原生加载成功 */
    RX_LOAD_NATIVE_SUCCESS = "rx_load_native_success",

    /** 原生 点击 */
    RX_NATIVE_CLICK = "rx_native_click",

    /** 原生 关闭 */
    RX_NATIVE_CLOSE = "rx_native_close",

    /** 原生 跳转 失败 */
    RX_NATIVE_JUMP_FAILURE = "rx_native_jump_failure",

    /** 原生 跳转 目标 成功 */
    RX_NATIVE_JUMP_TARGET_SUCCESS = "rx_native_jump_target_success",

    /** 原生 跳转 目标 失败 */
    RX_NATIVE_JUMP_TARGET_FAILURE = "rx_native_jump_target_failure",

    /** 原生渲染失败 */
    RX_NATIVE_RENDER_FAILURE = "rx_native_render_failure",

    /** 原生展示 */
    RX_NATIVE_SHOW = "rx_native_show",

    /** 原生跳转成功 */
    RX_NATIVE_JUMP_SUCCESS = "rx_native_jump_success",

    /** 原生图标 加载 */
    RX_LOAD_NATIVE_ICON = "rx_load_native_icon",

    /** 原生图标 加载 成功 */
    RX_LOAD_NATIVE_ICON_SUCCESS = "rx_load_native_icon_success",

    /** 原生图标 加载 失败 */
    RX_LOAD_NATIVE_ICON_FAILURE = "rx_load_native_icon_failure",

    /** 原生图标 加载 超时 */
    RX_LOAD_NATIVE_ICON_TIMEOUT = "rx_load_native_icon_timeout",

    /** 原生图标 点击 展示 */
    RX_NATIVE_ICON_CLICK_TO_SHOW = "rx_native_icon_click_to_show",

    /** 原生图标 点击 展示 成功 */
    RX_NATIVE_ICON_CLICK_TO_SHOW_SUCCESS = "rx_native_icon_click_to_show_success",

    /** 原生图标 点击 显示 失败 */
    RX_NATIVE_ICON_CLICK_TO_SHOW_FAILURE = "rx_native_icon_click_to_show_failure",

    /** 原生图标 跳转 成功 */
    RX_NATIVE_ICON_JUMP_SUCCESS = "rx_native_icon_jump_success",

    /** 原生图标 跳转 失败 */
    RX_NATIVE_ICON_JUMP_FAILURE = "rx_native_icon_jump_failure",

    /** 原生图标 跳转 目标 成功 */
    RX_NATIVE_ICON_JUMP_TARGET_SUCCESS = "rx_native_icon_jump_target_success",

    /** 原生图标 跳转 目标 失败 */
    RX_NATIVE_ICON_JUMP_TARGET_FAILURE = "rx_native_icon_jump_target_failure",

    /** 原生图标 关闭 */
    RX_NATIVE_ICON_ON_CLOSE = "rx_native_icon_on_close",

    /** 原生图标 换一换 */
    RX_NATIVE_ICON_ON_REFRESH = "rx_native_icon_on_refresh",

    /** 原生图标 奖励 */
    RX_NATIVE_ICON_ON_REWARD = "rx_native_icon_on_reward";

    /*-*********************************RV********************************-*/
    
    /** 激励加载 */
    public static final String RX_LOAD_RV = "rx_load_rv",

    /** 激励加载 成功 */
    RX_LOAD_RV_SUCCESS = "rx_load_rv_success",

    /** 激励加载 失败 */
    RX_LOAD_RV_FAILURE = "rx_load_rv_failure",

    /** 激励预加载 */
    RX_PRE_LOAD_RV = "rx_pre_load_rv",

    /** 激励预加载 成功 */
    RX_PRE_LOAD_RV_SUCCESS = "rx_pre_load_rv_success",

    /** 激励预加载 失败 */
    RX_PRE_LOAD_RV_FAILURE = "rx_pre_load_rv_failure",

    /** 激励展示 */
    RX_SHOW_RV = "rx_show_rv",

    /** 激励展示 成功 */
    RX_SHOW_RV_SUCCESS = "rx_show_rv_success",

    /** 激励展示 失败 */
    RX_SHOW_RV_FAILURE = "rx_show_rv_failure",

    /** 准备好了 */
    RX_RV_ISREADY = "rx_rv_isReady",

    /** SDK 准备好了 */
    RX_RV_SDK_ISREADY = "rx_rv_sdk_isReady",

    /** 展示成功 */
    RX_RV_SHOWSUCCESS = "rx_rv_showsuccess",

    /** 展示失败 */
    RX_RV_SHOWFAILURE = "rx_rv_showfailure",

    /** 展示进度 */
    RX_RV_SHOWPROGRESS = "rx_rv_showprogress",

    /** 结束卡 */
    RX_RV_ENDCARD = "rx_rv_endcard",

    /** 点击 */
    RX_RV_CLICK = "rx_rv_click",

    /** 曝光 */
    RX_RV_NOTICE = "rx_rv_notice",

    /** 跳转成功 */
    RX_RV_JUMP_SUCCESS = "rx_rv_jump_success",

    /** 跳转失败 */
    RX_RV_JUMP_FAILURE = "rx_rv_jump_failure",

    /** 跳转目标成功 */
    RX_RV_JUMP_TARGET_SUCCES = "rx_rv_jump_target_succes",

    /** 跳转目标失败 */
    RX_RV_JUMP_TARGET_FAILURE = "rx_rv_jump_target_failure",

    /** 激励关闭 */
    RX_RV_CLOSE = "rx_rv_close",

    /** 激励关闭 提示 */
    RX_RV_CLOSE_DIALOG = "rx_rv_close_dialog",

    /** 激励关闭 确认 */
    RX_RV_CLOSE_CONFIRM = "rx_rv_close_confirm",

    /** 激励关闭 取消 */
    RX_RV_CLOSE_CANCLE = "rx_rv_close_cancle",

    /** 激励 暂停 */
    RX_RV_PAUSE = "rx_rv_pause",

    /** 激励 恢复 */
    RX_RV_RESUME = "rx_rv_resume",
    
    
    /** banner 加载 */
    RX_LOAD_BANNER = "rx_load_banner",

    /** banner 加载 成功 */
    RX_LOAD_BANNER_SUCCESS = "rx_load_banner_success",

    /** banner 加载 失败 */
    RX_LOAD_BANNER_FAILURE = "rx_load_banner_failure",

    /** banner 加载 超时 */
    RX_LOAD_BANNER_TIMEOUT = "rx_load_banner_timeout",

    /** banner 渲染 */
    RX_BANNER_RENDER = "rx_banner_render",

    /** banner 渲染 成功 */
    RX_BANNER_RENDER_SUCCESS = "rx_banner_render_success",

    /** banner 渲染 失败 */
    RX_BANNER_RENDER_FAILURE = "rx_banner_render_failure",

    /** banner 展示 */
    RX_BANNER_SHOW = "rx_banner_show",

    /** banner 展示 ADM */
    RX_BANNER_ADM_SHOW = "rx_banner_adm_show",

    /** banner 点击 */
    RX_BANNER_CLICK = "rx_banner_click",

    /** banner 曝光 */
    RX_BANNER_NOTICE = "rx_banner_notice",

    /** banner 跳转 成功 */
    RX_BANNER_JUMP_SUCCESS = "rx_banner_jump_success",

    /** banner 跳转 失败 */
    RX_BANNER_JUMP_FAILURE = "rx_banner_jump_failure",
    
    /** banner 跳转 目标 成功 */
    RX_BANNER_JUMP_TARGET_SUCCESS = "rx_banner_jump_target_success",

    /** banner 跳转 目标 失败 */
    RX_BANNER_JUMP_TARGET_FAILURE = "rx_banner_jump_target_failure",

    /** banner 关闭 */
    RX_BANNER_CLOSE = "rx_banner_close",
    
    
    /*-*********************************Flow********************************-*/

    /** flow 创建 cb */
    RX_FLOW_CREATED_CB = "rx_flow_created_cb",
    /** created失败 */
    RX_FLOW_CREATED_ERROR = "rx_flow_created_error",

    /** 开始加载flow */
    RX_FLOW_LOAD = "rx_flow_load",

    /** 加载flow成功 */
    RX_FLOW_LOAD_SUCCESS = "rx_flow_load_success",

    /** 加载flow失败 */
    RX_FLOW_LOAD_FAILURE = "rx_flow_load_failure",

    /** 开始点击flow */
    RX_FLOW_CLICK = "rx_flow_click",

    /** 开始点击flow cb */
    RX_FLOW_CLICK_CB = "rx_flow_click_cb",

    /** 开始调用展示flow接口 */
    RX_FLOW_SHOW = "rx_flow_show",

    /** 调用展示flow接口 cb 成功 */
    RX_FLOW_SHOW_CB = "rx_flow_show_cb",

    /** 调用展示flow接口 cb 失败 */
    RX_FLOW_SHOW_FAILURE = "rx_flow_show_failure",

    /** 开始调用隐藏flow接口 */
    RX_FLOW_HIDE = "rx_flow_hide",

    /** 调用隐藏flow接口 cb */
    RX_FLOW_HIDE_CB = "rx_flow_hide_cb",

    /** flow闲置 */
    RX_FLOW_IDEL = "rx_flow_idel",

    /** 调用dismiss移除flow接口 cb */
    RX_FLOW_DISMISS_CB = "rx_flow_dismiss_cb",

    /** 调用dismiss移除flow接口 */
    RX_FLOW_DISMISS = "rx_flow_dismiss",

    /** 调用刷新flow接口 */
    RX_FLOW_REFRESH = "rx_flow_refresh",

    /** 调用刷新flow成功接口 */
    RX_FLOW_REFRESH_SUCCESS = "rx_flow_refresh_success",

    /** 调用刷新flow失败接口 */
    RX_FLOW_REFRESH_FAILURE = "rx_flow_refresh_failure",


    /*-*********************************Code********************************-*/

    CODE_100001 = "100001",

    CODE_100002 = "100002",

    CODE_100003 = "100003",

    CODE_100004 = "100004",

    CODE_100005 = "100005",

    CODE_100006 = "100006",

    CODE_100007 = "100007",

    CODE_100008 = "100008",

    CODE_100009 = "100009",

    CODE_100010 = "100010",

    CODE_100011 = "100011",

    CODE_100012 = "100012",

    CODE_100013 = "100013",

    CODE_100014 = "100014",

    CODE_100015 = "100015",

    CODE_100016 = "100016",

    CODE_100018 = "100018",

    CODE_100019 = "100019",

    CODE_100020 = "100020",

    CODE_100021 = "100021",

    CODE_100022 = "100022",

    CODE_100023 = "100023",

    CODE_100024 = "100024",

    CODE_100025 = "100025",
    
    CODE_100026 = "100026",

    CODE_100027 = "100027",

    CODE_100028 = "100028",

    CODE_100029 = "100029",

    CODE_100030 = "100030",

    CODE_100031 = "100031",

    CODE_100032 = "100032",

    CODE_110000 = "110000",

    CODE_110002 = "110002",

    CODE_110001 = "110001",
    
    CODE_200000 = "200000",

    /** 初始化 */
    RX_INIT = "rx_init",

    /** 初始化成功 */
    RX_INIT_SUCCESS = "rx_init_success",

    /** 初始化失败 */
    RX_INIT_FAILURE = "rx_init_failure";






}
