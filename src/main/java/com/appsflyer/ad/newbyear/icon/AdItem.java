package com.appsflyer.ad.newbyear.icon;

public class AdItem {
    public String id;//id
    public String title;//标题
    public String subtitle;//副标题
    public String type;//类型
    public String category;//分类
    public String url = "";//地址
    public String extra;//附加参数
    public long durationSeconds;//播放时长
    public long limitSeconds;//展示间隔(秒)
    public int limitCount;//限制展示次数
}
