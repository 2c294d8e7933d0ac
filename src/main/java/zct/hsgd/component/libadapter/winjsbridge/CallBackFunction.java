/*
 * Single-method callback that receives a string of data.
 */
package zct.hsgd.component.libadapter.winjsbridge;

public interface CallBackFunction {
     void onCallBack(String data);
}
