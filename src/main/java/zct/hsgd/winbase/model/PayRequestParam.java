/*
 * Read-only parameters for starting a payment, built with the nested Builder. Its chained setters
 * fill the builder's own fields, and create() passes the builder to the private constructor, which
 * is the only way to get an instance. No field is required or checked, so any value never set
 * stays null. One builder can produce several instances, each taking the builder's values at the
 * moment create() is called.
 */
package zct.hsgd.winbase.model;

public class PayRequestParam {
    //商户订单号
    private String mOrderNo;
    //支付平台
    private String mPayPlatForm;
    //支付类型
    private String mPayType;

    private String mDealerId;

    private String mPayUrl;

    /**
     * Copies the builder's current values, so later calls on that builder do not change this
     * instance.
     */
    private PayRequestParam(Builder builder) {
       this.mOrderNo      = builder.mOrderNo;
       this.mPayPlatForm  = builder.mPayPlatForm;
       this.mPayType      = builder.mPayType;
       this.mDealerId     = builder.mDealerId;
       this.mPayUrl       = builder.mPayUrl;
    }

    public String getOrderNo(){
        return mOrderNo;
    }

    public String getPayPlatForm(){
        return mPayPlatForm;
    }

    public String getPayType(){
        return mPayType;
    }

    public String getDealerId(){  return mDealerId;  }

    public String getPayUrl(){
        return mPayUrl;
    }

    public static class Builder{
        //商户订单号
        private String mOrderNo;
        //支付平台
        private String mPayPlatForm;
        //支付类型
        private String mPayType;

        private String mDealerId;

        private String mPayUrl;

        public Builder orderNo(String orderNo){
            this.mOrderNo = orderNo;
            return this;
        }

        public Builder payPlatForm(String payPlatForm){
            this.mPayPlatForm = payPlatForm;
            return this;
        }

        public Builder payType(String payType){
            this.mPayType = payType;
            return this;
        }

        public Builder dealerId(String dealerId){
            this.mDealerId = dealerId;
            return this;
        }

        public Builder payUrl(String payUrl){
            this.mPayUrl = payUrl;
            return this;
        }

        /**
         * Each call returns a new instance and leaves the builder usable.
         */
        public PayRequestParam create(){
            return new PayRequestParam(this);
        }


    }
}
