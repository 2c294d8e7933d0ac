package zct.hsgd.winarouter;

/**
 * It's a interface that can handle a exception after action is executed.
 */
public interface IReject {

    /**
     * Receives the failure reason when the action fails.
     */
    void call(Exception ex);
}
