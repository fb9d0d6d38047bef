package com.syridex.zhaopin.event;

/**
 * Description 发送公司招聘职位,进行公司信息的判断与填充
 */

public class GetCompanyInfoEvent {
}
