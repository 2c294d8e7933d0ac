/*
 * Orders contact models by their first pinyin string so that entries whose first character, after
 * upper-casing, is a letter A to Z come before all others. Two letter entries, or two non-letter
 * entries, are compared with String.compareTo on the unconverted pinyin, so letter case still
 * affects their order.
 */
package zct.hsgd.wingui.winlistview.utils;

import java.util.Comparator;

import zct.hsgd.wingui.winlistview.model.WinContactPersonModel;

public class WinPinyinComparatorUtils implements Comparator<WinContactPersonModel> {

	@Override
	public int compare(WinContactPersonModel lhs, WinContactPersonModel rhs) {
		 char c0 = lhs.getPersonFristPinYin().toUpperCase().charAt(0);  
         char c1 = rhs.getPersonFristPinYin().toUpperCase().charAt(0);  
	        if (((c0>='A')&&(c0<='Z')))  
	        {  
	            if (((c1>='A')&&(c1<='Z')))  
	            {  
	                return lhs.getPersonFristPinYin().compareTo(rhs.getPersonFristPinYin());  
	            }  
	            else  
	            {  
	                return -1;  
	            }  
	        }  
	        else  
	        { 
	            // Non-letters sort after letters; two non-letters compare by full pinyin string.
	            if (((c1>='A')&&(c1<='Z')))
	            {
	                return 1;
	            }
	            return lhs.getPersonFristPinYin().compareTo(rhs.getPersonFristPinYin());  
	        }  
		 
	}

}
