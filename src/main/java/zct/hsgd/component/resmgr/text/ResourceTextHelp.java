/*
 * Returns one text field of a resource's data chosen by a type key: "resdesc", "sapcode",
 * "serialdesc" and "reslongdesc" map to getDesc, getSapCode, getSerialDesc and getLongDesc.
 */
package zct.hsgd.component.resmgr.text;

import android.text.TextUtils;

import zct.hsgd.component.resmgr.object.ResourceObject;

public class ResourceTextHelp {
    
    public static String getResourceTextByType(ResourceObject res,String textType){
        // Unmatched or null types return this empty string without touching res.
        String resultString = "";
        if(TextUtils.equals(textType,"resdesc")){
            resultString = res.getResData().getDesc();
        }else if(TextUtils.equals(textType,"sapcode")){
            resultString = res.getResData().getSapCode();
        }else if(TextUtils.equals(textType,"serialdesc")){
            resultString = res.getResData().getSerialDesc();
        }else if(TextUtils.equals(textType,"reslongdesc")){
            resultString = res.getResData().getLongDesc();
        }
        return resultString;
    }

}
