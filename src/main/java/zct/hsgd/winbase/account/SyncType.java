/*
 * Enum of sync kinds; it currently holds a single constant.
 */
package zct.hsgd.winbase.account;

public enum SyncType {
    SYNC_STRATEGY; //同步策略
}
