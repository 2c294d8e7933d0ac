package zct.hsgd.component.libadapter.alihelper;

/**
 * Progress and outcome of a payment started through a pay helper.
 */
public interface IPayResultCallback {

    /**
     * The payment is about to be requested.
     */
    void onPreExecute();

    /**
     * The background part of the request has ended (whatever its outcome).
     */
    void onPostBackGround();

    /**
     * @param msg            text to show to the user
     * @param isPaySuccess   true only when the order has been paid
     * @param interfaceError true when the pay service itself could not be reached or answered an
     *                       error, as opposed to a payment that was refused or cancelled
     */
    void payResult(String msg, boolean isPaySuccess, boolean interfaceError);
}
