/*
 * Wraps an app-pay response in one nested bean whose only value is out_trade_no. Callers read it
 * through getAlipay_trade_app_pay_response() and then getOut_trade_no(), and either call returns
 * null until its setter has run.
 */
package com.syridex.zhaopin.models;

public class AliPayResultModel {

    /**
     * The underscored name is kept as it stands, and the accessors use the same spelling.
     */
    private AliPayResultModel.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AliPayResultModel.AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AliPayResultModel.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {

        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }
}
