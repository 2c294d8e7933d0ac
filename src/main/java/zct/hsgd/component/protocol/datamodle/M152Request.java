/*
 * Plain request holder for address management: operation type, customer id and the address entry,
 * each set separately with no validation.
 */
package zct.hsgd.component.protocol.datamodle;

/**
 * 配送地址管理(152)请求: 操作类型(新增/修改/删除)和要操作的地址.
 */
public class M152Request {

    private String mOpType;
    private String mCustomerId;
    /**
     * Holds the given AddressBook reference, so later edits to that object show here.
     */
    private AddressBook mAddress;

    public String getOpType() {
        return mOpType;
    }

    public void setOpType(String opType) {
        mOpType = opType;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public AddressBook getAddress() {
        return mAddress;
    }

    public void setAddress(AddressBook address) {
        mAddress = address;
    }
}
