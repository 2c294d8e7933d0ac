/*
 * Holds fixed Date constants built with the deprecated Date constructor, which offsets the year
 * from 1900 and counts months from zero.
 */
package zct.hsgd.widget;

import java.util.Date;

public class ToastValidTime {
    static public Date Date2022_08_25 = new Date(2022-1900, 7, 25, 9, 0, 0);
    static public Date Date2022_08_27 = new Date(2022-1900, 7, 27, 9, 0, 0);
    static public Date DateChangeJson = new Date(2023-1900, 7, 15, 9, 0, 0);
    static public Date DateUploadToOSS = new Date(2022-1900, 8, 28, 9, 0, 0);

}
