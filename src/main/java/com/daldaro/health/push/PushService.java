package com.daldaro.health.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送自定义 Service，继承自 JCommonService
 */
public class PushService extends JCommonService {
}
