/*
 * Exposes a permission flag together with its type and code strings.
 */
package zct.hsgd.winbase.winif;

public interface IPermissionFacade {

    public boolean getPermission();

    public String getType();

    public String getCode();
}
