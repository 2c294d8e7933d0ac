/*
 * Toast contract taking a string resource id or literal text.
 */
package zct.hsgd.wingui.winactivity;

public interface IShowToast
{
    public void showToast(int resId);
    
    public void showToast(String text);
}
