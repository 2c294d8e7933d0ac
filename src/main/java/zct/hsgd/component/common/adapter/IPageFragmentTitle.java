package zct.hsgd.component.common.adapter;

/**
 * viewpager 的 title 也可以根据fragment获取
 */
public interface IPageFragmentTitle {
    /**
     * Return null or empty to let the adapter fall back to the fragment arguments.
     */
    String getFragmentTitle();
}
