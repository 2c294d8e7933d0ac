/*
 * Opens PDFs through an optional module reached by reflection, in three forms: a file path, a file
 * path with a title, or a Uri. The static block binds three overloads of the same static method
 * name, told apart only by their parameter types. Each wrapper ignores a null path or Uri.
 * Otherwise it invokes its overload, and does nothing when that binding failed. Errors are logged
 * and swallowed.
 */
package zct.hsgd.component.libadapter.winpdf;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinpdfHelper {

    private static Class<?> pdfUtilHelper;
    private static Method sOpenPdf, sOpenPdfS, sOpenPdfU;

    static {
        try {
            pdfUtilHelper = Class.forName("zct.hsgd.wincrm.pdf.PdfUtil");
            if (pdfUtilHelper != null) {
                // Overloads are resolved by exact parameter lists. If the (Context, File) form is
                // missing, all three fields stay null because the later lookups never run.
                sOpenPdf = pdfUtilHelper.getMethod("openPdf", Context.class, File.class);
                sOpenPdfS = pdfUtilHelper.getMethod("openPdf", Context.class, File.class, String.class);
                sOpenPdfU = pdfUtilHelper.getMethod("openPdf", Context.class, Uri.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static void openPdfPath(Context context, String path) {
        if (path == null)
            return;
        try {
            if (sOpenPdf != null) {
                // The path string is wrapped in a File without checking that it exists; any such
                // check is left to the target.
                sOpenPdf.invoke(null, context, new File(path));
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }


    public static void openPdfPathWithTitle(Context context, String path, String title) {
        if (path == null)
            return;
        try {
            if (sOpenPdfS != null) {
                sOpenPdfS.invoke(null, context, new File(path), title);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }


    public static void openPdfUir(Context context, Uri mUri) {
        if (mUri == null)
            return;
        try {
            if (sOpenPdfU != null) {
                sOpenPdfU.invoke(null, context, mUri);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
}
