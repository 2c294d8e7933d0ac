/*
 * Carries the flags and counts that MallLocalizeUtil.sendMessage reads: an order flag with its
 * count, an IM flag with its count, and an optional tag. Values are collected on the nested
 * Builder, whose setters return the builder for chaining. build copies them into a new instance,
 * and unset fields keep the defaults false, 0 and null.
 */
package zct.hsgd.component.common;

public class MessageBeanBuilder {
    public boolean order;
    public int cntNew;
    public boolean im;
    public int imNew;
    public String tag;

    /**
     * Private, so instances come only from Builder.build.
     */
    private MessageBeanBuilder(Builder builder) {
        this.order = builder.mOrder;
        this.cntNew = builder.mCntNew;
        this.im = builder.mIm;
        this.imNew = builder.mImNew;
        this.tag = builder.mTag;
    }

    public static class Builder {
        private boolean mOrder; //订单推送标识
        private int mCntNew; //订单推送数

        private boolean mIm; //IM消息标识
        private int mImNew; //IM推送数

        private String mTag; // 标签

        public Builder() {

        }

        public Builder setOrder(boolean order) {
            mOrder = order;
            return this;
        }

        public Builder setCntNew(int cntNew) {
            mCntNew = cntNew;
            return this;
        }

        public Builder setIm(boolean im) {
            mIm = im;
            return this;
        }

        public Builder setImNew(int imNew) {
            mImNew = imNew;
            return this;
        }


        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public MessageBeanBuilder build() {
            return new MessageBeanBuilder(this);
        }

    }
}
