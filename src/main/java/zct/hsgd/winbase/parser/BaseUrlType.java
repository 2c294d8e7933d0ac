/*
 * Selects which NaviModel base URL NaviHelper.getBaseUrl returns; a type whose URL is empty falls
 * back to QUERY's.
 */
package zct.hsgd.winbase.parser;

/**
 * 类型描述： 获取不同模块BaseUrl
 */

public enum BaseUrlType {
    QUERY,
    SMSR,
    MESSAGE,
    ACT_ADDRESS,
    H5_ADDRESS,
    SEARCH_ADDRESS,
    ADDRESS1,
    ADDRESS2,
    ADDRESS3,
    ADDRESS4,
    ADDRESS5,
    ADDRESS6,
    ADDRESS7,
    ADDRESS8,
    ADDRESS9,
    SERVICE_ADDRESS,
    WEB_ADDRESS,
    LOGIN;
}
