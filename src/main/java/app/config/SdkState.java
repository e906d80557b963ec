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
}
