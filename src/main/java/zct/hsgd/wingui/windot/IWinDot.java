package zct.hsgd.wingui.windot;

/**
 * Contract for a badge that shows a count; callers pass the count and each implementation decides
 * how to render it.
 */
public interface IWinDot {
    /**
     * 设置数目
     *
     * @param count count
     */
    void setWinCount(int count);
}
