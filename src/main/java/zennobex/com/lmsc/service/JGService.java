package zennobex.com.lmsc.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送Service
 */
public class JGService extends JCommonService {

}
