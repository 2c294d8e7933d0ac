package zct.hsgd.winarouter;

/**
 *
 * It's a interface that can handle a data after action is executed.
 */
public interface IResolve<T> {

    /**
     * Receives the result when the action succeeds.
     */
    void call(T data);
}
