/*
 * Plain holder for a driver's name and phone, with no JSON annotations, so it is filled through
 * its setters.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

public class WinPojoDriverInfo {
    private String mDriverName;
    private String mDriverPhone;

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(String driverName) {
        this.mDriverName = driverName;
    }

    public String getDriverPhone() {
        return mDriverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.mDriverPhone = driverPhone;
    }
}
