/*
 * A checked exception that only carries a message and adds no state of its own beyond Exception.
 */
package zct.hsgd.winlocatearea.areas.pinyin4j.format.exception;

/**
 * 拼音输出选项组合异常
 */
public class BadHanyuPinyinOutputFormatCombination extends Exception {
    
    private static final long serialVersionUID = -8500822088036526862L;
    
    public BadHanyuPinyinOutputFormatCombination(String message) {
        super(message);
    }
 
}
