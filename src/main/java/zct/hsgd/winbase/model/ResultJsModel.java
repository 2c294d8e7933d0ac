/*
 * Mutable holder for one result string, null until setResult is called.
 */
package zct.hsgd.winbase.model;

/**
 * js回调model
 */

public class ResultJsModel {

    private String mResult;

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }
}
