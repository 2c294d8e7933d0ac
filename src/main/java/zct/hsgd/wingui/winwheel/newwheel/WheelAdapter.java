package zct.hsgd.wingui.winwheel.newwheel;

/**
 * Items shown by a WheelView; the wheel draws each item's text form.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /**
     * Position of the item, or -1 when the adapter doesn't hold it.
     */
    int indexOf(T o);
}
