package zct.hsgd.component.protocol.datamodle;

/**
 * 邮寄信息
 */
public class PostAddress {
}
