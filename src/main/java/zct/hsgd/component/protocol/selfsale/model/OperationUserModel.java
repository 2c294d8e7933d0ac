/*
 * Wraps one flag, read through getBanOperationUser; as a boxed Boolean it is null until set.
 */
package zct.hsgd.component.protocol.selfsale.model;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * 运营人员是否被禁用的数据类
 */
public class OperationUserModel extends BaseListPojo {

    private Boolean isBanOperationUser;

    public Boolean getBanOperationUser() {
        return isBanOperationUser;
    }
}
