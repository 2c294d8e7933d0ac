/*
 * Contract for showing and hiding a network error page.
 */
package zct.hsgd.wingui.winactivity;

public interface INetworkErrorPage
{
    public void showNetworkError();

    public void hideNetworkError();
}
