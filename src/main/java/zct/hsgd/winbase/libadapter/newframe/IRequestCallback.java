/*
 * Result listener for a request: success receives a typed ResponseData, failure an untyped one.
 */
package zct.hsgd.winbase.libadapter.newframe;

public interface IRequestCallback<T> {
    void onSuccessful(ResponseData<T> response);
    void onFailure(ResponseData response);
}
