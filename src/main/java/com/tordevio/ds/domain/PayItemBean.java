package com.tordevio.ds.domain;

/**
 * 充值方式列表项，PayFragment 从 R.string.pay_list_data（JSON 数组）解析；解析结果未被使用
 */
public class PayItemBean {
}
