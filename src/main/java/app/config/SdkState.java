/*
 * Holds process-wide static settings and runtime flags that other classes read and write directly;
 * isInitialized reports cocosReady and nothing else.
 */
package app.config;

/**
 * 保存全局状态和配置的类
 */
public class SdkState {
    
    // 渠道名称
    public static String channelName = "";
    
    // 广告开关
    public static boolean adsEnabled = true;
    
    // 分析开关
    public static boolean analyticsEnabled = true;
    
    // 调试模式开关
    public static boolean debugEnabled = true;
    
    // 测试模式开关
    public static boolean testMode;

    // 游戏引擎(director)已初始化
    public static boolean cocosReady;

    // 主activity处于resume状态
    public static boolean foreground;

    // 网络是否可用
    public static boolean networkAvailable;

    // 游戏传来的用户ID
    public static String userId;

    /**
     * 游戏引擎是否已初始化
     */
    public static boolean isInitialized() {
        // Reflects only cocosReady, so whichever code sets that flag decides the result.
        return cocosReady;
    }
}
