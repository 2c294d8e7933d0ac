/*
 * Saves a contact by loading a contacts manager class by name, creating an instance and calling
 * its saveContact method by reflection. It then shows a toast telling the user whether the save
 * succeeded.
 */
package zct.hsgd.component.libadapter.wincontact;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.winlog.WinLog;

public class WinContactHelper {



    public static void saveContact(Context context, ContactInfo contactInfo){
        try {
            // The class, constructor and method are looked up again on every call; nothing is
            // cached.
            Class<?> contactsManager = Class.forName("zct.hsgd.wincrm.nousage.contact.ContactsManager");
            Constructor constructor = contactsManager.getConstructor();
            Object obj = constructor.newInstance();
            Method method = contactsManager.getMethod("saveContact", Context.class, ContactInfo.class);
            // The returned Object is unboxed to boolean; true shows the success message and false
            // the failure one.
            boolean success = (boolean) method.invoke(obj, context, contactInfo);
            if (success){
                WinToast.show(context, R.string.save_contact_succ);
            }else{
                WinToast.show(context, R.string.save_contact_fail);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
}
