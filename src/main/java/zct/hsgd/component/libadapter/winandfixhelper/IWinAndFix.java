/*
 * Operations for loading, adding and replacing patch files, tracked by a patch version code.
 */
package zct.hsgd.component.libadapter.winandfixhelper;

public interface IWinAndFix {
    void init();

    void load();

    void add(final String patchFilePath);

    void removeAll();

    void addNewPatchAndRemoveOld(String newPatchFilePath, int patchVersionCode);

    int getCurrentPatchVersionCode();
}
